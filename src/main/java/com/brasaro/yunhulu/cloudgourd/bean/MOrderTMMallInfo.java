/*
 * Extends BaseOrderInfo with fields for a trademark mall order: trademark number, group type and
 * name, time strings, contract and invite details, and int flags, each with a plain getter and
 * setter.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

public class MOrderTMMallInfo extends BaseOrderInfo{

    /**
     * createAtStr and updateAtStr hold times as text; nothing here parses them into numbers.
     */
    private String createAtStr;
    private String updateAtStr;
    /**
     * trademarkNo and groupType are Strings, so leading zeros and any separators are kept as
     * given.
     */
    private String trademarkNo;
    private String groupType;
    private String groupName;
    /**
     * The fields typed Object hold whatever value was assigned and are null by default. Callers
     * must check the type before casting, and calling toString on a null one throws.
     */
    private Object exif;
    private Object orderContractId;
    private Object imei;
    private Object ip;
    private Object serialNumberId;
    /**
     * mallTrademarkId is an int and reads as 0 when never set.
     */
    private int mallTrademarkId;
    /**
     * delFlg, isRelationContract and payType are int codes with no range check; any int is stored
     * as given.
     */
    private int delFlg;
    private int isRelationContract;
    /**
     * signContract and the invite fields are Object and independent of isRelationContract; setting
     * one does not change the other.
     */
    private Object signContract;
    private Object fullName;
    private Object inviteConsumername;
    private Object inviteConsumerId;
    private Object inviteFullName;
    private Object inviteCellphone;
    /**
     * payType reads as 0 when never set, so a 0 may also mean the value was never filled.
     */
    private int payType;

    public String getCreateAtStr() {
        return createAtStr;
    }

    public void setCreateAtStr(String createAtStr) {
        this.createAtStr = createAtStr;
    }

    public String getUpdateAtStr() {
        return updateAtStr;
    }

    public void setUpdateAtStr(String updateAtStr) {
        this.updateAtStr = updateAtStr;
    }

    public String getTrademarkNo() {
        return trademarkNo;
    }

    public void setTrademarkNo(String trademarkNo) {
        this.trademarkNo = trademarkNo;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Object getExif() {
        return exif;
    }

    public void setExif(Object exif) {
        this.exif = exif;
    }

    public Object getOrderContractId() {
        return orderContractId;
    }

    public void setOrderContractId(Object orderContractId) {
        this.orderContractId = orderContractId;
    }

    public Object getImei() {
        return imei;
    }

    public void setImei(Object imei) {
        this.imei = imei;
    }

    public Object getIp() {
        return ip;
    }

    public void setIp(Object ip) {
        this.ip = ip;
    }

    public Object getSerialNumberId() {
        return serialNumberId;
    }

    public void setSerialNumberId(Object serialNumberId) {
        this.serialNumberId = serialNumberId;
    }

    public int getMallTrademarkId() {
        return mallTrademarkId;
    }

    public void setMallTrademarkId(int mallTrademarkId) {
        this.mallTrademarkId = mallTrademarkId;
    }

    public int getDelFlg() {
        return delFlg;
    }

    public void setDelFlg(int delFlg) {
        this.delFlg = delFlg;
    }

    /**
     * Returns an int, not a boolean, so callers compare it to a number.
     */
    public int getIsRelationContract() {
        return isRelationContract;
    }

    public void setIsRelationContract(int isRelationContract) {
        this.isRelationContract = isRelationContract;
    }

    public Object getSignContract() {
        return signContract;
    }

    public void setSignContract(Object signContract) {
        this.signContract = signContract;
    }

    public Object getFullName() {
        return fullName;
    }

    public void setFullName(Object fullName) {
        this.fullName = fullName;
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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
