/*
 * Describes one trademark category with its name, picture and a comma-separated list of class
 * numbers, plus a local selected flag for pickers.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 商标分类：groupTypes 为类别编号（逗号分隔）
 */
public class TMType extends BaseBean {
    /**
     * A single string such as "09,35,42"; split on commas to get the separate class numbers.
     */
    private String groupTypes;
    private String name;
    private String pic;
    /**
     * UI state only, changed through setSelected and false until set.
     */
    private boolean selected;

    public String getGroupTypes() {
        return groupTypes;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
