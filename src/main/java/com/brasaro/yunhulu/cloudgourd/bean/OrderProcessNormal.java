/*
 * Wraps the flat list of progress steps used when OrderProcessPre reports type 1.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * 订单进度（type 1）：进度列表
 */
public class OrderProcessNormal extends BaseBean {
    private List<OrderProChildNormal> list;

    public List<OrderProChildNormal> getList() {
        return list;
    }
}
