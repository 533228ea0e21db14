/*
 * Read-only holder for a single double amount.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class Amount extends BaseBean {
    private double amount;

    public double getAmount() {
        return amount;
    }
}
