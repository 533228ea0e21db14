/*
 * Read-only holder for one question's content text.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 直播间常见问题
 */
public class ChatQuestionBean extends BaseBean {
    private String content;

    public String getContent() {
        return content;
    }
}
