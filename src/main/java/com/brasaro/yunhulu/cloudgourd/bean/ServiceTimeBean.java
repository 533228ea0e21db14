/*
 * Describes one service option on offer. It carries descriptions, a price, a sold-out flag (1
 * means sold out), a service name id and a service time id. A local selected flag lets a picker
 * list mark the chosen option.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 上架服务项：服务类型(dictServiceNameId)与服务时长(dictServiceTimeId)，isSellOut 为 1 表示售罄
 */
public class ServiceTimeBean extends BaseBean {
    private String description;
    private String timeDescription;
    private double serviceAmount;
    private int isSellOut;
    private int dictServiceNameId;
    /**
     * Boxed Integer, unlike the int name id above, so it can be null when the option carries no
     * time id; unboxing it without a check would throw.
     */
    private Integer dictServiceTimeId;
    /**
     * Not part of the server data in shape, only toggled through setSelected; it starts false for
     * every new instance.
     */
    private boolean selected;

    public String getDescription() {
        return description;
    }

    public String getTimeDescription() {
        return timeDescription;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public int getDictServiceNameId() {
        return dictServiceNameId;
    }

    public Integer getDictServiceTimeId() {
        return dictServiceTimeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
