/*
 * Carries no fields itself; it is the outer class of LiveInfoBean, which HomeBanner also uses.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 直播信息
 */
public class LiveBean extends BaseBean {

    /**
     * status 为 1 时正在直播；playAt 为开播时间（毫秒）
     */
    public static class LiveInfoBean extends BaseBean {
        /**
         * Numeric id, unlike the string liveInfoId in CheckInfo.
         */
        private int id;
        private int status;
        private String title;
        private String pullUrl;
        private String waitUrl;
        /**
         * A long, since millisecond times exceed the int range.
         */
        private long playAt;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public String getWaitUrl() {
            return waitUrl;
        }

        public long getPlayAt() {
            return playAt;
        }
    }
}
