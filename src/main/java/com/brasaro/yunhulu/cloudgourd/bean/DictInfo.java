/*
 * Dictionary entry with constructors for empty, value/name and local icon entries. Only selected
 * can change after construction.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import androidx.annotation.DrawableRes;

/**
 * 字典项。本地构造的入口项用 id 存图标资源 id
 */
public class DictInfo extends BaseBean {
    private int id;
    private String name;
    private String description;
    private String dictValue;
    private String remark;
    private String exif;
    /**
     * Client-side selection flag read by FlowCheckAdapter; false on creation.
     */
    private boolean selected;

    public DictInfo() {
    }

    /**
     * Leaves description empty, so FlowCheckAdapter labels such entries by name.
     */
    public DictInfo(String dictValue, String name) {
        this.dictValue = dictValue;
        this.name = name;
    }

    /**
     * Here id holds a drawable resource, not a server id, so the two meanings must not be mixed.
     */
    public DictInfo(@DrawableRes int id, String description, String name, String remark) {
        this.id = id;
        this.description = description;
        this.name = name;
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getRemark() {
        return remark;
    }

    public String getExif() {
        return exif;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
