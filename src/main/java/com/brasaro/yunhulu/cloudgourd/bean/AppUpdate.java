/*
 * Read-only version config pair; both values stay strings and are not compared here.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 版本配置：fieldValue 为最新版本号，fieldDesc 为版本说明
 */
public class AppUpdate extends BaseBean {
    private String fieldDesc;
    private String fieldValue;

    public String getFieldDesc() {
        return fieldDesc;
    }

    public String getFieldValue() {
        return fieldValue;
    }
}
