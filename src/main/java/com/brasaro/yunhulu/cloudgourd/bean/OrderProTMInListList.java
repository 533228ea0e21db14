/*
 * Groups progress steps under one trademark type name. It is the grouped form of progress that
 * OrderProcessPre type 2 stands for.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * 按商标分组的订单进度
 */
public class OrderProTMInListList extends BaseBean {
    private String type_name;
    /**
     * Never initialised here, so it stays null until filled in; check it before iterating.
     */
    private List<OrderProChild> processList;

    public String getType_name() {
        return type_name;
    }

    public List<OrderProChild> getProcessList() {
        return processList;
    }
}
