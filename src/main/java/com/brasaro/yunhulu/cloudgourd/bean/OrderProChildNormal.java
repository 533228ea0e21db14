/*
 * Holds one progress step as the server sends it in camelCase, read-only through getters.
 * OrderProcessNormal keeps a list of these. Its createAt is in seconds.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 订单进度（接口字段）：createAt 为秒
 */
public class OrderProChildNormal extends BaseBean {
    private int id;
    private long createAt;
    private int detailId;
    private int orderId;
    private String statusName;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getDetailId() {
        return detailId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
