/*
 * Read-only banner with image, link, title, a liveType flag and an optional live info object.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 首页轮播：liveType 为 1 时是直播间
 */
public class HomeBanner extends BaseBean {
    private String image;
    private String url;
    private String title;
    private int liveType;
    /**
     * Same type as LiveBean's nested class, so banner and live data share one shape.
     */
    private LiveBean.LiveInfoBean liveInfo;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getLiveType() {
        return liveType;
    }

    public LiveBean.LiveInfoBean getLiveInfo() {
        return liveInfo;
    }
}
