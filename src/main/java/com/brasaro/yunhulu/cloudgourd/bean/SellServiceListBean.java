/*
 * Holds one selectable service option made of dictId and dictValue, an isSy string, a description,
 * a nested list of ServiceTimeBean entries and a selection flag, each reached through plain
 * accessors.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

public class SellServiceListBean extends BaseBean {

    /**
     * Boxed Integer, like imageBeautifyPrice, so it can be null, and unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer dictId;
    private String dictValue;
    private String isSy;
    private String description;
    /**
     * setList stores the caller's list reference and getList returns that same reference, so
     * changes made through either side are shared. The field is null until set.
     */
    private List<ServiceTimeBean> list;
    /**
     * Exposed as isSelected()/setSelected and false by default, and each instance holds its own
     * flag.
     */
    private boolean isSelected;
    private Integer imageBeautifyPrice;

    public Integer getDictId() {
        return dictId;
    }

    public void setDictId(Integer dictId) {
        this.dictId = dictId;
    }

    public Integer getImageBeautifyPrice() {
        return imageBeautifyPrice;
    }

    public void setImageBeautifyPrice(Integer imageBeautifyPrice) {
        this.imageBeautifyPrice = imageBeautifyPrice;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getIsSy() {
        return isSy;
    }

    public void setIsSy(String isSy) {
        this.isSy = isSy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ServiceTimeBean> getList() {
        return list;
    }

    public void setList(List<ServiceTimeBean> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
