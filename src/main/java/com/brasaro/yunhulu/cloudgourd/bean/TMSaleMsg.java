/*
 * Holds one sale notice: buyer name, amount paid, class type and a type name stored in an
 * upper-case field.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 成交动态
 */
public class TMSaleMsg extends BaseBean {
    private String consumername;
    private double actual_amount;
    private String group_type;
    /**
     * The field and its getter keep the upper-case spelling TYPE_NAME, unlike the snake_case
     * fields beside it.
     */
    private String TYPE_NAME;

    public String getConsumername() {
        return consumername;
    }

    public double getActual_amount() {
        return actual_amount;
    }

    public String getGroup_type() {
        return group_type;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }
}
