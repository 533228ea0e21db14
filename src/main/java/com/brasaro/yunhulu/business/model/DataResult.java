/*
 * Generic holder for an API reply; there are no setters, so an instance made with new keeps false
 * and nulls.
 */
package com.brasaro.yunhulu.business.model;

/**
 * 接口返回：succ 是否成功，resCode 结果码，msg 提示，data 数据
 */
public class DataResult<T> {

    private boolean succ;
    private String resCode;
    private String msg;
    private T data;

    public boolean isSucc() {
        return succ;
    }

    public String getResCode() {
        return resCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
