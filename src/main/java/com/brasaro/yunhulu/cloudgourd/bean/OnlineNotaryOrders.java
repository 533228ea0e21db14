/*
 * Holds the fields of one online notarization order: buyer, inviter, recipient and trademark
 * details, three amounts, several status codes with separate display names, picture lists, a send
 * map and timestamps in both numeric and string form. The getters return the very references the
 * setters received, so lists and the map handed in stay shared with the caller. Six fields have
 * initializers, and every other field starts null. No method reads one field to fill another, and
 * no call order is required.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;
import java.util.Map;

/**
 * Data holder for one online notarization order. Setters store values as given and never keep
 * related fields in sync. The three Double amounts are null until set, and no relation between
 * them is computed here.
 */
public class OnlineNotaryOrders extends BaseBean {

    /**
     * 订单id
     */
    private String orderid;
    /**
     * consumerId is a boxed Long, so it is null until set. Unboxing it, for example by assigning
     * it to a long, then throws NullPointerException. The same holds for every Long and Integer
     * field here that has no initializer.
     */
    private Long consumerId;
    private String consumername;
    private String fullName;
    private String cellphone;
    private String code;
    private Long inviteConsumerId;//邀请人id
    private String inviteConsumername;//邀请人名称
    private String inviteFullName;//邀请人名称
    private String inviteCellphone;//邀请人手机号
    /*实际花费*/
    private Double actualAmount;
    /**
     * 快递费用
     */
    private Double deliveryAmount;
    /*总价*/
    private Double amount;
    /**
     * status starts at 3 while statusName starts null. A new order therefore carries a status code
     * with no display name until setStatusName is called.
     */
    private Integer status = 3;
    private String statusName;
    /**
     * delFlg starts at 0. The class only stores this value, so nothing here hides or filters an
     * order when it changes.
     */
    private Integer delFlg = 0;
    private String payid;
    private String clientIp;
    /**
     * payTime is a Long that stays null until set. Unlike createAt and updateAt, it has no string
     * counterpart field.
     */
    private Long payTime;
    private String exif;
    private String pdfUrl;
    private String remark;
    private String imei;
    private String description;
    private String trademarkInfo;
    private String certificateno;
    /*是否认证 0否 1是*/
    private Integer isZz = 0;
    /**
     * orderTypeId and dictValueId are bare ids. No related object is held or looked up for them
     * here.
     */
    private Long orderTypeId;
    private Long dictValueId;
    private String orderCode;
    private String orderName;
    private Integer payType = 0;
    /*公证状态 0未公证*/
    private Integer lcStatus = 0;
    /**
     * The default name matches lcStatus 0 as the comment above lcStatus describes it. Calling
     * setLcStatus(1) alone still leaves getLcStatusName returning 未公证.
     */
    private String lcStatusName = "未公证";
    private String channel;
    /*收件人*/
    private Long recipientId;
    /**
     * The recipient fields are independent of recipientId. Setting the id loads no name, phone or
     * address, and setting those leaves the id as it was.
     */
    private String recipientName;
    private String recipientPhone;
    private String recipientAddress;
    private String operateName;
    /*送件状态*/
    private Integer sendStatus;
    private String sendno;
    /*商标状态 */
    private Integer trademarkStatus;
    /*类型*/
    private Integer trademarkType;
    /**
     * gzHolderId and the gzHolder object are stored separately. setGzHolder does not change
     * gzHolderId, so either one can be null while the other is set.
     */
    private Long gzHolderId;
    private Integer buyType;
    private String buyCardType;
    private String buyCardNo;
    private String buyName;
    private String sbname;
    private String sbzch;
    private String sbdjl;
    /**
     * These strings are independent of the createAt and updateAt Longs. For example, after
     * setCreateAt alone, getCreateAtStr still returns null, because no formatting happens here.
     */
    private String createAtStr;
    private String updateAtStr;

    /**
     * Map values are typed Object, so a reader must check the runtime type before casting. The map
     * passed to setSendMap is kept itself, so later changes to it show through getSendMap.
     */
    private Map<String, Object> sendMap;

    private OnlineNotaryHolder gzHolder;//商标所有权人信息
    /**
     * All three picture lists are null until set, so a caller must check for null before iterating
     * over any of them.
     */
    private List<OnlineNotaryOrdersPic> picList;//商标图片
    private List<OnlineNotaryOrdersPic> buyPicList;//购买人图片
    private List<OnlineNotaryOrdersPic> otherPicList;//附件图片
    private String url;

    /**
     * createAt and updateAt are boxed Longs, so they are null on a new order rather than 0.
     */
    private Long createAt;
    private Long updateAt;


    /**
     * Runs only the field initializers. A new order has status 3, delFlg 0, isZz 0, payType 0,
     * lcStatus 0, lcStatusName 未公证, and null in every other field.
     */
    public OnlineNotaryOrders() {
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public Long getGzHolderId() {
        return gzHolderId;
    }

    public void setGzHolderId(Long gzHolderId) {
        this.gzHolderId = gzHolderId;
    }

    /**
     * Returns the stored Double, which may be null. An expression such as getAmount() +
     * getDeliveryAmount() throws NullPointerException if either amount was never set.
     */
    public Double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(Double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public Double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(Double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    /**
     * Returns 3 on a fresh order even when no status was ever set, because of the field
     * initializer.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts null as well as any Integer. After setStatus(null), getStatus returns null rather
     * than the default 3.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Integer getDelFlg() {
        return delFlg;
    }

    public void setDelFlg(Integer delFlg) {
        this.delFlg = delFlg;
    }

    public String getExif() {
        return exif;
    }

    public void setExif(String exif) {
        this.exif = exif;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns 0 on a fresh order. The comment above isZz names the values 0 and 1, but setIsZz
     * accepts any Integer, including null.
     */
    public Integer getIsZz() {
        return isZz;
    }

    public void setIsZz(Integer isZz) {
        this.isZz = isZz;
    }

    public String getTrademarkInfo() {
        return trademarkInfo;
    }

    public void setTrademarkInfo(String trademarkInfo) {
        this.trademarkInfo = trademarkInfo;
    }

    public Long getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Long orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public Long getDictValueId() {
        return dictValueId;
    }

    public void setDictValueId(Long dictValueId) {
        this.dictValueId = dictValueId;
    }

    public Integer getLcStatus() {
        return lcStatus;
    }

    /**
     * Changes only lcStatus. lcStatusName keeps its previous value until setLcStatusName is
     * called.
     */
    public void setLcStatus(Integer lcStatus) {
        this.lcStatus = lcStatus;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLcStatusName() {
        return lcStatusName;
    }

    public void setLcStatusName(String lcStatusName) {
        this.lcStatusName = lcStatusName;
    }

    public Long getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(Long recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    /**
     * sendStatus has no initializer, so unlike the other status fields it is null until this
     * setter runs.
     */
    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendno() {
        return sendno;
    }

    public void setSendno(String sendno) {
        this.sendno = sendno;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

    public Integer getTrademarkStatus() {
        return trademarkStatus;
    }

    public void setTrademarkStatus(Integer trademarkStatus) {
        this.trademarkStatus = trademarkStatus;
    }

    public Integer getTrademarkType() {
        return trademarkType;
    }

    public void setTrademarkType(Integer trademarkType) {
        this.trademarkType = trademarkType;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public String getBuyCardType() {
        return buyCardType;
    }

    public void setBuyCardType(String buyCardType) {
        this.buyCardType = buyCardType;
    }

    public String getBuyCardNo() {
        return buyCardNo;
    }

    public void setBuyCardNo(String buyCardNo) {
        this.buyCardNo = buyCardNo;
    }

    public String getBuyName() {
        return buyName;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public String getSbname() {
        return sbname;
    }

    public void setSbname(String sbname) {
        this.sbname = sbname;
    }

    public String getSbzch() {
        return sbzch;
    }

    public void setSbzch(String sbzch) {
        this.sbzch = sbzch;
    }

    public String getSbdjl() {
        return sbdjl;
    }

    public void setSbdjl(String sbdjl) {
        this.sbdjl = sbdjl;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this order's
     * picture list.
     */
    public List<OnlineNotaryOrdersPic> getPicList() {
        return picList;
    }

    public void setPicList(List<OnlineNotaryOrdersPic> picList) {
        this.picList = picList;
    }

    public List<OnlineNotaryOrdersPic> getBuyPicList() {
        return buyPicList;
    }

    public void setBuyPicList(List<OnlineNotaryOrdersPic> buyPicList) {
        this.buyPicList = buyPicList;
    }

    public List<OnlineNotaryOrdersPic> getOtherPicList() {
        return otherPicList;
    }

    public void setOtherPicList(List<OnlineNotaryOrdersPic> otherPicList) {
        this.otherPicList = otherPicList;
    }

    public OnlineNotaryHolder getGzHolder() {
        return gzHolder;
    }

    /**
     * Stores only the holder object. gzHolderId is left unchanged.
     */
    public void setGzHolder(OnlineNotaryHolder gzHolder) {
        this.gzHolder = gzHolder;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public Integer getPayType() {
        return payType;
    }

    /**
     * payType starts at 0, and any Integer or null is accepted here.
     */
    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getConsumername() {
        return consumername;
    }

    public void setConsumername(String consumername) {
        this.consumername = consumername;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getInviteConsumername() {
        return inviteConsumername;
    }

    public void setInviteConsumername(String inviteConsumername) {
        this.inviteConsumername = inviteConsumername;
    }

    public Long getInviteConsumerId() {
        return inviteConsumerId;
    }

    public void setInviteConsumerId(Long inviteConsumerId) {
        this.inviteConsumerId = inviteConsumerId;
    }

    public String getInviteFullName() {
        return inviteFullName;
    }

    public void setInviteFullName(String inviteFullName) {
        this.inviteFullName = inviteFullName;
    }

    public String getInviteCellphone() {
        return inviteCellphone;
    }

    public void setInviteCellphone(String inviteCellphone) {
        this.inviteCellphone = inviteCellphone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored map itself, or null if setSendMap was never called.
     */
    public Map<String, Object> getSendMap() {
        return sendMap;
    }

    public void setSendMap(Map<String, Object> sendMap) {
        this.sendMap = sendMap;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public Long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }

    public String getCreateAtStr() {
        return createAtStr;
    }

    /**
     * Stores the text as given. Nothing checks that it matches createAt.
     */
    public void setCreateAtStr(String createAtStr) {
        this.createAtStr = createAtStr;
    }

    public String getUpdateAtStr() {
        return updateAtStr;
    }

    public void setUpdateAtStr(String updateAtStr) {
        this.updateAtStr = updateAtStr;
    }
}
