/*
 * Holds one service order's body text, order id and creation time in seconds, read-only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 服务订单：createAt 为秒
 */
public class UnitServiceOrder extends BaseBean {
    private String body;
    private String orderid;
    private long createAt;

    public String getBody() {
        return body;
    }

    public String getOrderid() {
        return orderid;
    }

    public long getCreateAt() {
        return createAt;
    }
}
