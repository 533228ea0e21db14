/*
 * Carries five int counters read and written through plain accessors. Each counter starts at 0,
 * and none is computed from the others.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 商铺分类统计数量
 */
public class StatisticNum extends BaseBean {

    /**
     * Accessor names keep the uppercase field spelling, for example getMALL_TOTAL and
     * setMALL_TOTAL. MALL_TOTAL is stored on its own, so it need not equal the sum of the four
     * counters below.
     */
    private int MALL_TOTAL;
    private int MALL_ENTRUST_TOTAL;
    private int MALL_BUYER_TOTAL;
    private int MALL_COLLECTION_TOTAL;
    private int MALL_SALE_TOTAL;

    public int getMALL_TOTAL() {
        return MALL_TOTAL;
    }

    public void setMALL_TOTAL(int MALL_TOTAL) {
        this.MALL_TOTAL = MALL_TOTAL;
    }

    public int getMALL_ENTRUST_TOTAL() {
        return MALL_ENTRUST_TOTAL;
    }

    public void setMALL_ENTRUST_TOTAL(int MALL_ENTRUST_TOTAL) {
        this.MALL_ENTRUST_TOTAL = MALL_ENTRUST_TOTAL;
    }

    public int getMALL_BUYER_TOTAL() {
        return MALL_BUYER_TOTAL;
    }

    public void setMALL_BUYER_TOTAL(int MALL_BUYER_TOTAL) {
        this.MALL_BUYER_TOTAL = MALL_BUYER_TOTAL;
    }

    public int getMALL_COLLECTION_TOTAL() {
        return MALL_COLLECTION_TOTAL;
    }

    public void setMALL_COLLECTION_TOTAL(int MALL_COLLECTION_TOTAL) {
        this.MALL_COLLECTION_TOTAL = MALL_COLLECTION_TOTAL;
    }

    public int getMALL_SALE_TOTAL() {
        return MALL_SALE_TOTAL;
    }

    public void setMALL_SALE_TOTAL(int MALL_SALE_TOTAL) {
        this.MALL_SALE_TOTAL = MALL_SALE_TOTAL;
    }
}
