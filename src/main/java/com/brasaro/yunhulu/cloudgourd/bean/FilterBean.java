/*
 * Filter tag whose name, count and group values are fixed by the constructor; only select is
 * mutable.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 类别筛选项：类别名称、结果数、类别编号("01".."45")
 */
public class FilterBean extends BaseBean {
    private String groupTypeName;
    /**
     * Stored as a string; an empty value makes ClassifyFilterAdapter show the name alone.
     */
    private String groupTypeSize;
    private String groupType;
    /**
     * Starts false; ClassifyFilterAdapter reads it to choose colour and background.
     */
    private boolean select;

    public FilterBean(String groupTypeName, String groupTypeSize, String groupType) {
        this.groupTypeName = groupTypeName;
        this.groupTypeSize = groupTypeSize;
        this.groupType = groupType;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public String getGroupTypeSize() {
        return groupTypeSize;
    }

    public String getGroupType() {
        return groupType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
