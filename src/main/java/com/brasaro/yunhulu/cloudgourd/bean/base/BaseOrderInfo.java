/*
 * Collects the order detail fields that several order screens share, read-only through getters. It
 * covers ids and names, status text, channel, two extension columns, the creation time, the list
 * and paid amounts, packet counts, and the contract fields. ContractHelper.getContractStatus reads
 * contractStatus and pdfUrl together, turning them into one display state, so those two fields
 * must be read as a pair.
 */
package com.brasaro.yunhulu.cloudgourd.bean.base;

import com.brasaro.yunhulu.cloudgourd.bean.BaseBean;

/**
 * 订单详情公共字段
 */
public class BaseOrderInfo extends BaseBean {
    private String orderid;
    private String orderCode;
    private String subject;
    private String body;
    private String name;
    private String orderName;
    private String statusName;
    private String channel;
    private String extendColumn1;
    private String extendColumn2;
    private long createAt;
    /**
     * amount and actualAmount are both doubles; where they differ, actualAmount is the one named
     * as the amount actually paid.
     */
    private double amount;
    private double actualAmount;
    /**
     * packetNum and maxPacketNum are primitive ints, so absent values read as 0.
     */
    private int packetNum;
    private int maxPacketNum;
    // 合同状态: 0未签 1已签 2无合同; pdfUrl 非空且未签表示合同生成中
    private int contractStatus;
    /**
     * An empty or null value leaves a status 0 order as unsigned; any non-empty value turns that
     * same order into state 101 in ContractHelper.
     */
    private String pdfUrl;

    public String getOrderid() {
        return orderid;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getName() {
        return name;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getChannel() {
        return channel;
    }

    public String getExtendColumn1() {
        return extendColumn1;
    }

    public String getExtendColumn2() {
        return extendColumn2;
    }

    public long getCreateAt() {
        return createAt;
    }

    public double getAmount() {
        return amount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public int getPacketNum() {
        return packetNum;
    }

    public int getMaxPacketNum() {
        return maxPacketNum;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
