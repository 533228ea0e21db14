// Stands in for the EaseMob IM SDK's EMMessage: a text message with its receiver (no IM server is reachable, none arrive).
package com.hyphenate.chat;

public class EMMessage {
    private final String to;
    private final EMTextMessageBody body;

    private EMMessage(String to, EMTextMessageBody body) {
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        return new EMMessage(toChatUsername, new EMTextMessageBody(content));
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
