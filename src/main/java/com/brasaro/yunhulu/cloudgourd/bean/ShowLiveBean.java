/*
 * Holds a live room's title, status code, stream pull URL, view count and like count, all
 * read-only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 直播间信息
 */
public class ShowLiveBean extends BaseBean {
    private String title;
    private int status;
    private String pullUrl;
    private int viewNum;
    private int praiseNum;

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
