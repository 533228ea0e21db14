/*
 * Holds one trademark listing as an entry for the library's sectioned list adapter. By extending
 * SectionEntity, an instance is either a header row or an ordinary item, and Serializable lets it
 * pass through Java serialization. Besides the header flag and text kept by the superclass, it
 * carries registration fields, picture URLs, several price values, integer codes and timestamps,
 * each with a plain getter and setter that does no checking. Prices mix primitive and boxed types,
 * so some can be null while others default to 0.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class TM extends SectionEntity<TM> implements Serializable {

    private int id;
    private String trademarkNo;
    /**
     * A String here, whereas QueryTMFlow holds fggq as an int.
     */
    private String fggq;
    private String fsqdate;
    private String fzcdate;
    private String faddr;
    private String fdlzz;
    private String fjzdate;
    private String fcsdate;
    private String fsblx;
    private String sqr;
    private String picUrl;
    private String certificatePic;
    private String statusName;
    /**
     * setSmallClass keeps the caller's list reference and getSmallClass returns it, so edits
     * through either are shared. The field is null until set.
     */
    private List<String> smallClass;
    /**
     * Primitive doubles, like price and myExpectPrice, so an unset price reads 0.0 and cannot
     * express absence.
     */
    private double expectPrice;
    /**
     * officialAmount and coverAmount are Long and floorAmount is Double, so each can be null. For
     * example, writing long a = tm.getOfficialAmount() on a bean with no official amount set
     * throws NullPointerException during unboxing.
     */
    private Long officialAmount;
    private Long coverAmount;
    private Double floorAmount;
    private double price;
    private String otherGroup;
    private String groupType;
    /**
     * isHot, specialOffer, delFlg and priceStatus are ints that this class stores as given, with
     * no meaning attached to particular values, and they default to 0.
     */
    private int isHot;
    private int specialOffer;
    private int delFlg;
    private int priceStatus;
    private String groupName;
    private boolean isSelected;
    private String designPic;
    private String showName;
    private double myExpectPrice;
    private int entrust;
    private long updateAt;
    private long createAt;
    private int consumerId;
    /**
     * An int here, while StatusBean holds saleStatus as a String.
     */
    private int saleStatus;

    /**
     * overseasTrademark, residualBid, goodBid, specialSale and seckill are independent ints that
     * default to 0.
     */
    private int overseasTrademark;
    private int residualBid;
    private int goodBid;
    private int specialSale;
    private int seckill;

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(int consumerId) {
        this.consumerId = consumerId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public int getSeckill() {
        return seckill;
    }

    public void setSeckill(int seckill) {
        this.seckill = seckill;
    }

    public int getSpecialSale() {
        return specialSale;
    }

    public void setSpecialSale(int specialSale) {
        this.specialSale = specialSale;
    }

    public int getGoodBid() {
        return goodBid;
    }

    public void setGoodBid(int goodBid) {
        this.goodBid = goodBid;
    }

    public int getResidualBid() {
        return residualBid;
    }

    public void setResidualBid(int residualBid) {
        this.residualBid = residualBid;
    }

    public int getOverseasTrademark() {
        return overseasTrademark;
    }

    public void setOverseasTrademark(int overseasTrademark) {
        this.overseasTrademark = overseasTrademark;
    }

    public String getDesignPic() {
        return designPic;
    }

    public void setDesignPic(String designPic) {
        this.designPic = designPic;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public double getMyExpectPrice() {
        return myExpectPrice;
    }

    public void setMyExpectPrice(double myExpectPrice) {
        this.myExpectPrice = myExpectPrice;
    }

    public int getEntrust() {
        return entrust;
    }

    public void setEntrust(int entrust) {
        this.entrust = entrust;
    }

    /**
     * Delegates to the two-argument constructor, so every instance goes through the SectionEntity
     * constructor. Passing false with an empty header makes the entry an ordinary item, not a
     * header.
     */
    public TM(){
        this(false,"");
    }
    /**
     * Hands both values to SectionEntity, which keeps the header flag and the header text. All
     * listing fields stay at their defaults until their setters run.
     */
    public TM(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTrademarkNo() {
        return trademarkNo;
    }

    public void setTrademarkNo(String trademarkNo) {
        this.trademarkNo = trademarkNo;
    }

    public String getFggq() {
        return fggq;
    }

    public void setFggq(String fggq) {
        this.fggq = fggq;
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

    public String getFsblx() {
        return fsblx;
    }

    public void setFsblx(String fsblx) {
        this.fsblx = fsblx;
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

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(double expectPrice) {
        this.expectPrice = expectPrice;
    }

    public int getPriceStatus() {
        return priceStatus;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    public Long getOfficialAmount() {
        return officialAmount;
    }

    public void setOfficialAmount(Long officialAmount) {
        this.officialAmount = officialAmount;
    }

    public Long getCoverAmount() {
        return coverAmount;
    }

    public void setCoverAmount(Long coverAmount) {
        this.coverAmount = coverAmount;
    }

    public Double getFloorAmount() {
        return floorAmount;
    }

    public void setFloorAmount(Double floorAmount) {
        this.floorAmount = floorAmount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getOtherGroup() {
        return otherGroup;
    }

    public void setOtherGroup(String otherGroup) {
        this.otherGroup = otherGroup;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(int specialOffer) {
        this.specialOffer = specialOffer;
    }

    public int getDelFlg() {
        return delFlg;
    }

    public void setDelFlg(int delFlg) {
        this.delFlg = delFlg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getSmallClass() {
        return smallClass;
    }

    public void setSmallClass(List<String> smallClass) {
        this.smallClass = smallClass;
    }

    /**
     * Paired with setSelected and false by default, and each instance keeps its own flag.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * TM declares no header field, so this returns the header inherited from SectionEntity, which
     * is the empty string for instances built by the no-argument constructor.
     */
    public String getHeader() {
        return header;
    }
}
