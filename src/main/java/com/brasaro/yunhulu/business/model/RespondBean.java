/*
 * Reply without data; only msg can be changed after creation, for example to replace the failure
 * text.
 */
package com.brasaro.yunhulu.business.model;

/**
 * 接口返回（不含 data），失败回调使用
 */
public class RespondBean {

    private boolean succ;
    private String resCode;
    private String msg;

    public boolean isSucc() {
        return succ;
    }

    public String getResCode() {
        return resCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
