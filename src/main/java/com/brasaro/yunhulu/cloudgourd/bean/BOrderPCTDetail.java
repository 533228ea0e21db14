/*
 * Data holder for one order detail line, carrying ids, several double price and amount fields, a
 * country name and a description, with a plain getter and setter per field and no logic between
 * them.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class BOrderPCTDetail extends BaseBean{

    /**
     * The int ids read as 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int id;
    private int consumerId;
    private int countryId;
    private int dictTypeId;
    /**
     * Prices are doubles, so sums of them can show binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format them before display.
     */
    private double pctPrice;
    private double applyPrice;
    private double authorizePrice;
    /**
     * The patent, applier, inventor, agent, apply date and remark fields are typed Object, so they
     * hold whatever value was assigned. Callers must check the type before casting, or use
     * toString.
     */
    private Object patentName;
    private Object patentNo;
    private Object applier;
    private Object inventor;
    /**
     * Amount is a double here, unlike the int amount in COrderDetail.
     */
    private double amount;
    private int orderId;
    private Object agentId;
    private Object applyDate;
    /**
     * Stored as a long number, not as formatted text; formatting is left to the caller.
     */
    private long createAt;
    private Object remark;
    /**
     * The totals are set directly and are not computed here from pctPrice, applyPrice or
     * authorizePrice.
     */
    private double totalApplyPrice;
    private double totalAuthorizePrice;
    /**
     * Country name and description are the only String fields, and they are null when never set.
     */
    private String countryName;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(int consumerId) {
        this.consumerId = consumerId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getDictTypeId() {
        return dictTypeId;
    }

    public void setDictTypeId(int dictTypeId) {
        this.dictTypeId = dictTypeId;
    }

    public double getPctPrice() {
        return pctPrice;
    }

    public void setPctPrice(double pctPrice) {
        this.pctPrice = pctPrice;
    }

    public double getApplyPrice() {
        return applyPrice;
    }

    public void setApplyPrice(double applyPrice) {
        this.applyPrice = applyPrice;
    }

    public double getAuthorizePrice() {
        return authorizePrice;
    }

    public void setAuthorizePrice(double authorizePrice) {
        this.authorizePrice = authorizePrice;
    }

    public Object getPatentName() {
        return patentName;
    }

    public void setPatentName(Object patentName) {
        this.patentName = patentName;
    }

    public Object getPatentNo() {
        return patentNo;
    }

    public void setPatentNo(Object patentNo) {
        this.patentNo = patentNo;
    }

    public Object getApplier() {
        return applier;
    }

    public void setApplier(Object applier) {
        this.applier = applier;
    }

    public Object getInventor() {
        return inventor;
    }

    public void setInventor(Object inventor) {
        this.inventor = inventor;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Object getAgentId() {
        return agentId;
    }

    public void setAgentId(Object agentId) {
        this.agentId = agentId;
    }

    public Object getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Object applyDate) {
        this.applyDate = applyDate;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public double getTotalApplyPrice() {
        return totalApplyPrice;
    }

    public void setTotalApplyPrice(double totalApplyPrice) {
        this.totalApplyPrice = totalApplyPrice;
    }

    public double getTotalAuthorizePrice() {
        return totalAuthorizePrice;
    }

    public void setTotalAuthorizePrice(double totalAuthorizePrice) {
        this.totalAuthorizePrice = totalAuthorizePrice;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
