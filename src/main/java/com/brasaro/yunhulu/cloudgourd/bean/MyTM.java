/*
 * Holds one trademark record as plain fields behind getters and setters: an id, a trademark
 * number, many short-named string and int fields, sale and group codes with their names, flags,
 * prices, counters, a list of strings and two untyped values. No method derives one field from
 * another or checks a value, and no call order is needed. Primitive fields start at 0, 0.0 or
 * false, so an unset number reads the same as a stored zero. String, List and Object fields start
 * null.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

public class MyTM extends BaseBean {

    private int id;
    /**
     * createAt and updateTime are primitive longs, so both read 0 until set. No unit or format is
     * applied to them here.
     */
    private long createAt;
    private long updateTime;
    private String trademarkNo;
    private int fggq;
    private int fbgq;
    private String ftmchin;
    private String ftmeng;
    private String ftmpy;
    /**
     * fsqdate, fzcdate, fjzdate and fcsdate are plain Strings. Nothing parses or checks them, and
     * any text, including an empty string or null, is stored as given.
     */
    private String fsqdate;
    private String fzcdate;
    private String faddr;
    private String fdlzz;
    private String fbz;
    private String fsysp;
    private String fspzb;
    private String fjzdate;
    private String fcsdate;
    private int fzcq;
    private String fsblx;
    private String certificatePic;
    /**
     * consumerId is a primitive int, so it has no null state and an unset value reads as 0.
     */
    private int consumerId;
    private String picUrl;
    /**
     * saleStatus and statusName are set separately, and setSaleStatus leaves statusName unchanged,
     * so the two agree only if the caller sets both. groupType and groupName work the same way.
     */
    private int saleStatus;
    private String statusName;
    private String groupType;
    private String groupName;
    private String sqr;
    private boolean isHot;
    private boolean specialOffer;
    /**
     * price and expectPrice are primitive doubles that read 0.0 until set, while expectPrice2 is
     * an Object that stays null until set. A reader can tell an unset expectPrice2 from a stored
     * zero, but not an unset expectPrice.
     */
    private double price;
    private double expectPrice;
    private int pviews; // 浏览量
    private int buyNum;
    private boolean isCollection;
    private String showName;
    /**
     * smallClass keeps the list passed to setSmallClass, not a copy. getSmallClass returns that
     * same list, so a change made through either reference is seen through both.
     */
    private List<String> smallClass;
    /**
     * month is typed Object, so any value can be stored. A reader must check its runtime type
     * before casting, or a ClassCastException follows.
     */
    private Object month;

    private Object expectPrice2;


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

    public String getTrademarkNo() {
        return trademarkNo;
    }

    public void setTrademarkNo(String trademarkNo) {
        this.trademarkNo = trademarkNo;
    }

    public int getFggq() {
        return fggq;
    }

    public void setFggq(int fggq) {
        this.fggq = fggq;
    }

    public int getFbgq() {
        return fbgq;
    }

    public void setFbgq(int fbgq) {
        this.fbgq = fbgq;
    }

    public String getFtmchin() {
        return ftmchin;
    }

    public void setFtmchin(String ftmchin) {
        this.ftmchin = ftmchin;
    }

    public String getFtmeng() {
        return ftmeng;
    }

    public void setFtmeng(String ftmeng) {
        this.ftmeng = ftmeng;
    }

    public String getFtmpy() {
        return ftmpy;
    }

    public void setFtmpy(String ftmpy) {
        this.ftmpy = ftmpy;
    }

    public String getFsqdate() {
        return fsqdate;
    }

    public void setFsqdate(String fsqdate) {
        this.fsqdate = fsqdate;
    }

    public String getFzcdate() {
        return fzcdate;
    }

    public void setFzcdate(String fzcdate) {
        this.fzcdate = fzcdate;
    }

    public String getFaddr() {
        return faddr;
    }

    public void setFaddr(String faddr) {
        this.faddr = faddr;
    }

    public String getFdlzz() {
        return fdlzz;
    }

    public void setFdlzz(String fdlzz) {
        this.fdlzz = fdlzz;
    }

    public String getFbz() {
        return fbz;
    }

    public void setFbz(String fbz) {
        this.fbz = fbz;
    }

    public String getFsysp() {
        return fsysp;
    }

    public void setFsysp(String fsysp) {
        this.fsysp = fsysp;
    }

    public String getFspzb() {
        return fspzb;
    }

    public void setFspzb(String fspzb) {
        this.fspzb = fspzb;
    }

    public String getFjzdate() {
        return fjzdate;
    }

    public void setFjzdate(String fjzdate) {
        this.fjzdate = fjzdate;
    }

    public String getFcsdate() {
        return fcsdate;
    }

    public void setFcsdate(String fcsdate) {
        this.fcsdate = fcsdate;
    }

    public int getFzcq() {
        return fzcq;
    }

    public void setFzcq(int fzcq) {
        this.fzcq = fzcq;
    }

    public String getFsblx() {
        return fsblx;
    }

    public void setFsblx(String fsblx) {
        this.fsblx = fsblx;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSqr() {
        return sqr;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCertificatePic() {
        return certificatePic;
    }

    public void setCertificatePic(String certificatePic) {
        this.certificatePic = certificatePic;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(double expectPrice) {
        this.expectPrice = expectPrice;
    }

    public int getPviews() {
        return pviews;
    }

    public void setPviews(int pviews) {
        this.pviews = pviews;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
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

    /**
     * The accessors for the field isHot are named isHot and setHot, so JavaBeans introspection
     * names the property hot. A tool that reads fields sees a different name from one that reads
     * accessors.
     */
    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(boolean specialOffer) {
        this.specialOffer = specialOffer;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public List<String> getSmallClass() {
        return smallClass;
    }

    public void setSmallClass(List<String> smallClass) {
        this.smallClass = smallClass;
    }

    public Object getMonth() {
        return month;
    }

    public void setMonth(Object month) {
        this.month = month;
    }

    public Object getExpectPrice2() {
        return expectPrice2;
    }

    public void setExpectPrice2(Object expectPrice2) {
        this.expectPrice2 = expectPrice2;
    }

    /**
     * As with isHot, these accessors give the JavaBeans property name collection for the field
     * isCollection.
     */
    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }
}
