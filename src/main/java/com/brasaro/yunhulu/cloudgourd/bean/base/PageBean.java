/*
 * Gives a generic page envelope whose items sit under page and whose full match count sits under
 * totalRecord. Many list beans extend it with a concrete item type.
 */
package com.brasaro.yunhulu.cloudgourd.bean.base;

import com.brasaro.yunhulu.cloudgourd.bean.BaseBean;

import java.util.List;

/**
 * 分页数据：{page:[...], totalRecord}
 */
public class PageBean<T> extends BaseBean {
    /**
     * Stays null until filled in, so an empty response does not mean an empty list; check for null
     * first.
     */
    private List<T> page;
    private int totalRecord;

    public List<T> getPage() {
        return page;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
