/*
 * Read-only name and value pair for one contract config entry.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class ContractInfoConfig extends BaseBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
