/*
 * Holds one finished trademark deal for display: buyer name, amount paid, class type and name,
 * type name, trademark name, picture URL and creation time. Field names keep their snake_case
 * form, and every value is read-only through getters.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 成交记录：create_at 为秒
 */
public class TMTransaction extends BaseBean {
    private String consumername;
    private double actual_amount;
    private String group_type;
    private String group_name;
    private String type_name;
    private String name;
    /**
     * Epoch seconds; multiply by 1000 before formatting with millisecond APIs, since 0 is what an
     * absent value reads as.
     */
    private long create_at;
    private String pic_url;

    public String getConsumername() {
        return consumername;
    }

    public double getActual_amount() {
        return actual_amount;
    }

    public String getGroup_type() {
        return group_type;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getName() {
        return name;
    }

    public long getCreate_at() {
        return create_at;
    }

    public String getPic_url() {
        return pic_url;
    }
}
