/*
 * Holds one order filter option: the label shown to the user, the status value sent to the server,
 * and whether the option is currently chosen.
 */
package com.brasaro.yunhulu.cloudgourd.entity;

/**
 * 订单筛选项：key 为显示名称，value 为提交的状态值
 */
public class OrderTypeBean {
    private String key;
    private String value;
    private boolean selected;

    /**
     * key and value are fixed here for the life of the object; only selected changes later.
     */
    public OrderTypeBean(String key, String value, boolean selected) {
        this.key = key;
        this.value = value;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this option's flag, so a caller that wants a single choice must clear the other
     * options itself.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
