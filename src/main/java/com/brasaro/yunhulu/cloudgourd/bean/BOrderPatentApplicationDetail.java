/*
 * Data holder for a patent application order line with ids, patent and person names, official and
 * service prices, an amount, a quick flag, six technical description slots and dates. Each field
 * has a plain getter and setter, and none depends on another.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class BOrderPatentApplicationDetail extends BaseBean{

    /**
     * Unset int fields read as 0, so an id of 0 may also mean the value was never filled.
     */
    private int id;
    private int consumerId;
    private int dictBuzId;
    /**
     * dictTechId is an Object while the other dict ids are int, so it may be null or of any type.
     */
    private Object dictTechId;
    /**
     * Patent and person names are Strings and stay null until set.
     */
    private String patentName;
    private String patentNo;
    private String applier;
    private String inventor;
    private int dictReduceId;
    /**
     * officialPrice, servicePrice and amount are stored separately; amount is not computed here
     * from the two prices.
     */
    private double officialPrice;
    private double servicePrice;
    private double amount;
    /**
     * The accessors are named isQuick and setQuick, so accessor-based bean tools see a property
     * called quick while tools that read fields see isQuick. Keep both names in mind when
     * renaming.
     */
    private boolean isQuick;
    private int orderId;
    /**
     * The six techDesc fields are separate Object slots with no array or ordering logic; each
     * getter returns exactly what its setter stored.
     */
    private Object techDesc1;
    private Object techDesc2;
    private Object techDesc3;
    private Object techDesc4;
    private Object techDesc5;
    private Object techDesc6;
    /**
     * createAt is an Object here, unlike the long createAt in BOrderPCTDetail and COrderDetail, so
     * callers must check its type before reading a time from it.
     */
    private Object createAt;
    private Object applyDate;
    private int dictComboId;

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

    public int getDictBuzId() {
        return dictBuzId;
    }

    public void setDictBuzId(int dictBuzId) {
        this.dictBuzId = dictBuzId;
    }

    public Object getDictTechId() {
        return dictTechId;
    }

    public void setDictTechId(Object dictTechId) {
        this.dictTechId = dictTechId;
    }

    public String getPatentName() {
        return patentName;
    }

    public void setPatentName(String patentName) {
        this.patentName = patentName;
    }

    public String getPatentNo() {
        return patentNo;
    }

    public void setPatentNo(String patentNo) {
        this.patentNo = patentNo;
    }

    public String getApplier() {
        return applier;
    }

    public void setApplier(String applier) {
        this.applier = applier;
    }

    public String getInventor() {
        return inventor;
    }

    public void setInventor(String inventor) {
        this.inventor = inventor;
    }

    public int getDictReduceId() {
        return dictReduceId;
    }

    public void setDictReduceId(int dictReduceId) {
        this.dictReduceId = dictReduceId;
    }

    public double getOfficialPrice() {
        return officialPrice;
    }

    public void setOfficialPrice(double officialPrice) {
        this.officialPrice = officialPrice;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isQuick() {
        return isQuick;
    }

    public void setQuick(boolean quick) {
        isQuick = quick;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public Object getTechDesc1() {
        return techDesc1;
    }

    public void setTechDesc1(Object techDesc1) {
        this.techDesc1 = techDesc1;
    }

    public Object getTechDesc2() {
        return techDesc2;
    }

    public void setTechDesc2(Object techDesc2) {
        this.techDesc2 = techDesc2;
    }

    public Object getTechDesc3() {
        return techDesc3;
    }

    public void setTechDesc3(Object techDesc3) {
        this.techDesc3 = techDesc3;
    }

    public Object getTechDesc4() {
        return techDesc4;
    }

    public void setTechDesc4(Object techDesc4) {
        this.techDesc4 = techDesc4;
    }

    public Object getTechDesc5() {
        return techDesc5;
    }

    public void setTechDesc5(Object techDesc5) {
        this.techDesc5 = techDesc5;
    }

    public Object getTechDesc6() {
        return techDesc6;
    }

    public void setTechDesc6(Object techDesc6) {
        this.techDesc6 = techDesc6;
    }

    public Object getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Object createAt) {
        this.createAt = createAt;
    }

    public Object getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Object applyDate) {
        this.applyDate = applyDate;
    }

    public int getDictComboId() {
        return dictComboId;
    }

    public void setDictComboId(int dictComboId) {
        this.dictComboId = dictComboId;
    }
}
