/*
 * Describes one signed contract for listing, read-only: id, contract name, order number, status
 * text and signing time in seconds.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 已签合同：合同名称、订单号、状态，createAt 为签署时间（秒）
 */
public class ReadySignElectronic extends BaseBean {
    private int id;
    private String name;
    private String orderno;
    private String statusName;
    /**
     * Seconds since the epoch; multiply by 1000 for millisecond-based formatting.
     */
    private long createAt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getStatusName() {
        return statusName;
    }

    public long getCreateAt() {
        return createAt;
    }
}
