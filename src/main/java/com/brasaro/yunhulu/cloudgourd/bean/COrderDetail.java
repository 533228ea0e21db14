/*
 * Data holder for an order detail with a dictionary id, an int amount, a remark, dictionary
 * descriptions and a list of DictInfo entries, exposed through plain getters and setters.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

public class COrderDetail extends BaseBean{

    private int id;
    private int dictId;
    private int amount;
    private String remark;
    /**
     * orderId (int) and orderid (String) are two separate fields whose names differ only in case;
     * setting one leaves the other unchanged.
     */
    private int orderId;
    private long createAt;
    private String dictBuzDescription;
    /**
     * dictBuzIds is a single String and dictBuzList is a list of DictInfo. This class keeps them
     * independent and does not split or join one into the other.
     */
    private String dictBuzIds;
    private String dictDescription;
    private String orderid;

    private String extendInfo;
    /**
     * quickFlg is an int flag that reads as 0 when never set, unlike the boolean isQuick in
     * BOrderPatentApplicationDetail.
     */
    private int quickFlg;
    private List<DictInfo> dictBuzList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDictId() {
        return dictId;
    }

    public void setDictId(int dictId) {
        this.dictId = dictId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getDictBuzIds() {
        return dictBuzIds;
    }

    public void setDictBuzIds(String dictBuzIds) {
        this.dictBuzIds = dictBuzIds;
    }

    public String getDictDescription() {
        return dictDescription;
    }

    public void setDictDescription(String dictDescription) {
        this.dictDescription = dictDescription;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getDictBuzDescription() {
        return dictBuzDescription;
    }

    public void setDictBuzDescription(String dictBuzDescription) {
        this.dictBuzDescription = dictBuzDescription;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public int getQuickFlg() {
        return quickFlg;
    }

    public void setQuickFlg(int quickFlg) {
        this.quickFlg = quickFlg;
    }

    /**
     * Returns the stored list itself, or null if none was set, so changes to the result change
     * this object.
     */
    public List<DictInfo> getDictBuzList() {
        return dictBuzList;
    }

    public void setDictBuzList(List<DictInfo> dictBuzList) {
        this.dictBuzList = dictBuzList;
    }
}
