/*
 * Holds the status of one account deregistration request as an int, read through a single getter.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 注销申请记录：status 0 申请中，1 已注销，2 已拒绝
 */
public class LogoffRecord extends BaseBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
