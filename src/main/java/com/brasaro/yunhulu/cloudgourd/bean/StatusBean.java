/*
 * Holds a saleStatus string, a saleStatusName string and a selection flag, and setting one of them
 * leaves the others unchanged.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class StatusBean extends BaseBean {
    /**
     * A String here, while TM keeps saleStatus as an int, so matching the two needs a conversion.
     */
    private String saleStatus;
    private boolean isSelected;
    private String saleStatusName;

    public String getSaleStatusName() {
        return saleStatusName;
    }

    public void setSaleStatusName(String saleStatusName) {
        this.saleStatusName = saleStatusName;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
