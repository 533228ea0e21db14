/*
 * Carries one record tying a consumer id and a mall id to an expected price and a month count,
 * plus creation and update times and two groups of contact fields, one plain and one prefixed
 * invite. Every field is read and written directly by its getter and setter without checks. Many
 * fields are typed Object, so their values keep whatever runtime type the caller or deserializer
 * supplied, and readers must check the type before use.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 买家商标预期实体
 */
public class TMBuyer extends BaseBean {

    private int id;
    /**
     * createAt is a long and createAtStr a String, while updateAt and updateAtStr are both Object.
     * The numeric and string forms are set separately, and nothing keeps them in step.
     */
    private long createAt;
    private Object updateAt;
    private String createAtStr;
    private Object updateAtStr;
    private int consumerId;
    /**
     * An int that reads 0 until set, so a record without a mall cannot be told apart from mall id
     * 0.
     */
    private int mallId;
    /**
     * A primitive double, so an absent expected price reads 0.0 and is subject to binary rounding.
     */
    private double expectPrice;
    /**
     * No range check is applied, so values such as 0 or 13 are stored as given.
     */
    private int month;
    private Object remark;
    /**
     * Object here, whereas Order and TM hold trademarkNo as a String, so code that moves it
     * between beans must convert it.
     */
    private Object trademarkNo;
    private String consumername;
    private Object fullName;
    private Object cellphone;
    private Object consumerCreateAt;
    /**
     * All invite fields are Object and null until set. inviteConsumerId is Object while consumerId
     * is an int, so comparing the two needs a cast or conversion first.
     */
    private Object inviteConsumername;
    private Object inviteConsumerId;
    private Object inviteFullName;
    private Object inviteCellphone;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public Object getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Object updateAt) {
        this.updateAt = updateAt;
    }

    public String getCreateAtStr() {
        return createAtStr;
    }

    public void setCreateAtStr(String createAtStr) {
        this.createAtStr = createAtStr;
    }

    public Object getUpdateAtStr() {
        return updateAtStr;
    }

    public void setUpdateAtStr(Object updateAtStr) {
        this.updateAtStr = updateAtStr;
    }

    public int getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(int consumerId) {
        this.consumerId = consumerId;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(double expectPrice) {
        this.expectPrice = expectPrice;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getTrademarkNo() {
        return trademarkNo;
    }

    public void setTrademarkNo(Object trademarkNo) {
        this.trademarkNo = trademarkNo;
    }

    public String getConsumername() {
        return consumername;
    }

    public void setConsumername(String consumername) {
        this.consumername = consumername;
    }

    public Object getFullName() {
        return fullName;
    }

    public void setFullName(Object fullName) {
        this.fullName = fullName;
    }

    public Object getCellphone() {
        return cellphone;
    }

    public void setCellphone(Object cellphone) {
        this.cellphone = cellphone;
    }

    public Object getConsumerCreateAt() {
        return consumerCreateAt;
    }

    public void setConsumerCreateAt(Object consumerCreateAt) {
        this.consumerCreateAt = consumerCreateAt;
    }

    public Object getInviteConsumername() {
        return inviteConsumername;
    }

    public void setInviteConsumername(Object inviteConsumername) {
        this.inviteConsumername = inviteConsumername;
    }

    public Object getInviteConsumerId() {
        return inviteConsumerId;
    }

    public void setInviteConsumerId(Object inviteConsumerId) {
        this.inviteConsumerId = inviteConsumerId;
    }

    public Object getInviteFullName() {
        return inviteFullName;
    }

    public void setInviteFullName(Object inviteFullName) {
        this.inviteFullName = inviteFullName;
    }

    public Object getInviteCellphone() {
        return inviteCellphone;
    }

    public void setInviteCellphone(Object inviteCellphone) {
        this.inviteCellphone = inviteCellphone;
    }
}
