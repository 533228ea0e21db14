/*
 * Holds one order record as plain mutable state, where each getter and setter reads or writes its
 * field directly, with no validation, defaults or derived values. Amounts, status codes,
 * timestamps, contract data, buyer contact details and account login strings sit side by side, so
 * an instance carries whatever subset a caller fills in. Fields left unset keep Java defaults: 0
 * for numbers, false for booleans and null for String and Object fields. The isShow and isOffline
 * fields each have two accessor pairs that share one storage slot.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.framework.modle.BaseBean;

public class Order extends BaseBean {


    /**
     * An int, so an absent consumer reads as 0 rather than null, and 0 cannot be told apart from
     * an unset value.
     */
    private int consumerId;
    private String orderid;
    /**
     * Declared as Object, like channel, cardNo, payTime, contractData, finishTime and nickname, so
     * it keeps whatever runtime type the caller or a deserializer supplied. Readers must check the
     * type or cast before using it.
     */
    private Object payid;
    private int ordertype;
    private Object channel;
    /**
     * The three amounts are independent doubles, and no setter derives actualAmount from amount
     * and reductionAmount, so each must be set by whoever fills the order. As doubles they carry
     * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    private double actualAmount;
    private double reductionAmount;
    private String clientIp;
    private String subject;
    private String body;
    /**
     * Stored apart from statusName and contractStatus, so setStatus leaves the name and the
     * contract status unchanged.
     */
    private int status;
    /**
     * A primitive long that reads 0 until set, while payTime and finishTime are Object, so the
     * time values in this bean do not share one type.
     */
    private long createAt;
    private Object cardNo;
    private int buycount;
    private String statusName;
    private String orderCode;
    private String detail;
    private Object payTime;
    /**
     * No check ties packetNum to maxPacketNum, so a packetNum larger than maxPacketNum is stored
     * as given.
     */
    private int packetNum;
    private int maxPacketNum;
    /**
     * Read and written by isShow()/setShow and by isIsShow()/setIsShow, so a value set through
     * either pair is seen by both.
     */
    private boolean isShow;
    private String orderName;

    private Object contractData;
    private Object finishTime;
    private Object nickname;
    private String cellphone;
    private String consumername;
    private int templateId;
    /**
     * 扩展字段1
     */
    private String extendColumn1;
    /**
     * 扩展字段2
     */
    private String extendColumn2;
    /**
     * 合同pdf路径
     */
    private String pdfUrl;
    /**
     * An int kept separately from status, and it defaults to 0 when the order has no contract
     * value set.
     */
    private int contractStatus;
    /**
     * Shared by isOffline()/setOffline and isIsOffline()/setIsOffline, and false until one of the
     * setters runs.
     */
    private boolean isOffline;
    /**
     * 申请人
     */
    private String applier;

    private String trademarkNo;

    public String getTrademarkNo() {
        return trademarkNo;
    }

    public void setTrademarkNo(String trademarkNo) {
        this.trademarkNo = trademarkNo;
    }

    /**
     * groupType is declared further down, and Java lets a method use a field declared later in the
     * class body.
     */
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

    private String groupType;
    private String groupName;
    /**
     * Returns the same field as isIsShow(), so all four isShow accessors observe one value.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Returns the same field as isIsOffline(), so either getter reflects the last write through
     * setOffline or setIsOffline.
     */
    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    /**
     * Plain String fields with ordinary accessors, so getEasemobPassword returns exactly the
     * string last passed to its setter.
     */
    private String easemobConsumername;
    private String easemobPassword;


    public String getEasemobConsumername() {
        return easemobConsumername;
    }

    public void setEasemobConsumername(String easemobConsumername) {
        this.easemobConsumername = easemobConsumername;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }

    public void setEasemobPassword(String easemobPassword) {
        this.easemobPassword = easemobPassword;
    }


    /**
     * id is declared below as an int, so this getter returns 0 for an order whose id was never
     * set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public int getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(int consumerId) {
        this.consumerId = consumerId;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public Object getPayid() {
        return payid;
    }

    public void setPayid(Object payid) {
        this.payid = payid;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public Object getChannel() {
        return channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public double getReductionAmount() {
        return reductionAmount;
    }

    public void setReductionAmount(double reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public Object getCardNo() {
        return cardNo;
    }

    public void setCardNo(Object cardNo) {
        this.cardNo = cardNo;
    }

    public int getBuycount() {
        return buycount;
    }

    public void setBuycount(int buycount) {
        this.buycount = buycount;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    /**
     * A second getter over isShow, giving the same result as isShow().
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public Object getContractData() {
        return contractData;
    }

    public void setContractData(Object contractData) {
        this.contractData = contractData;
    }

    public Object getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Object finishTime) {
        this.finishTime = finishTime;
    }

    public Object getNickname() {
        return nickname;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getConsumername() {
        return consumername;
    }

    public void setConsumername(String consumername) {
        this.consumername = consumername;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getExtendColumn1() {
        return extendColumn1;
    }

    public void setExtendColumn1(String extendColumn1) {
        this.extendColumn1 = extendColumn1;
    }

    public String getExtendColumn2() {
        return extendColumn2;
    }

    public void setExtendColumn2(String extendColumn2) {
        this.extendColumn2 = extendColumn2;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    /**
     * A second getter over isOffline, giving the same result as isOffline().
     */
    public boolean isIsOffline() {
        return isOffline;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * name is declared below and is separate from orderName and consumername, and none of the
     * getters falls back to another when its own field is null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;


    public String getApplier() {
        return applier;
    }

    public void setApplier(String applier) {
        this.applier = applier;
    }

    public int getPacketNum() {
        return packetNum;
    }

    public void setPacketNum(int packetNum) {
        this.packetNum = packetNum;
    }

    public int getMaxPacketNum() {
        return maxPacketNum;
    }

    public void setMaxPacketNum(int maxPacketNum) {
        this.maxPacketNum = maxPacketNum;
    }

    /**
     * No setter but setUpdateAt assigns this field, so it stays 0 until that setter is called.
     */
    private long updateAt;

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }
}
