/*
 * Carries only the progress layout type: 1 for a flat list, 2 for lists grouped by trademark.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 订单进度类型：1 普通进度，2 按商标分组
 */
public class OrderProcessPre extends BaseBean {
    private int type;

    public int getType() {
        return type;
    }
}
