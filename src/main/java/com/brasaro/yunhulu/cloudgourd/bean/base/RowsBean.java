/*
 * Gives a generic list envelope with items under rows and the overall count under total, the
 * second paging layout next to PageBean.
 */
package com.brasaro.yunhulu.cloudgourd.bean.base;

import com.brasaro.yunhulu.cloudgourd.bean.BaseBean;

import java.util.List;

/**
 * 分页数据：{rows:[...], total}
 */
public class RowsBean<T> extends BaseBean {
    /**
     * Null until filled in; check it before iterating.
     */
    private List<T> rows;
    private int total;

    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
