/*
 * Holds a certificate id, a certificate URL and a Boolean flag, each stored and returned through
 * plain accessors with no checks.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class OnlineNotary extends BaseBean {

    private String trademarkCertId;
    private String trademarkCertUrl;
    private Boolean isAddImg;

    public String getTrademarkCertId() {
        return trademarkCertId;
    }

    public void setTrademarkCertId(String trademarkCertId) {
        this.trademarkCertId = trademarkCertId;
    }

    public String getTrademarkCertUrl() {
        return trademarkCertUrl;
    }

    public void setTrademarkCertUrl(String trademarkCertUrl) {
        this.trademarkCertUrl = trademarkCertUrl;
    }

    /**
     * Returns the boxed Boolean, which is null until setAddImg is called, so unboxing it in a
     * condition without a null check throws NullPointerException.
     */
    public Boolean getAddImg() {
        return isAddImg;
    }

    public void setAddImg(Boolean addImg) {
        isAddImg = addImg;
    }


}
