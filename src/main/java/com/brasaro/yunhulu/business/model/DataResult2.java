/*
 * Reply holder whose data is a list; data is null unless filled from outside.
 */
package com.brasaro.yunhulu.business.model;

import java.util.List;

/**
 * data 为列表的接口返回
 */
public class DataResult2<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
