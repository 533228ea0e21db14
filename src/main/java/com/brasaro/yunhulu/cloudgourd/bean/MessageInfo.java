/*
 * Carries one message for display: its id, title, body, read flag, creation time and a url field
 * that holds JSON text rather than a link.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 消息：readStatus 0 未读 1 已读；url 为 JSON 字符串 {parameter, parameter2}；createAt 为秒
 */
public class MessageInfo extends BaseBean {
    private int id;
    private String msgTitle;
    private String msgContent;
    /**
     * Arrives as a JSON string, so any screen that wants parameter or parameter2 must parse it
     * before use.
     */
    private String url;
    private int readStatus;
    /**
     * In seconds, so multiply by 1000 before handing it to millisecond-based time or date APIs.
     */
    private long createAt;

    public int getId() {
        return id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getUrl() {
        return url;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public long getCreateAt() {
        return createAt;
    }
}
