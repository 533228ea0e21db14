/*
 * Read-only check result: an int check flag, a title and a string liveInfoId, with no setters.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 直播间检查结果：check 为 1 表示存在直播计划
 */
public class CheckInfo extends BaseBean {
    private int check;
    private String title;
    private String liveInfoId;

    public int getCheck() {
        return check;
    }

    public String getTitle() {
        return title;
    }

    public String getLiveInfoId() {
        return liveInfoId;
    }
}
