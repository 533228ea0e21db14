// Stands in for the EaseMob helpdesk SDK's chat.Message: a text message with its sender, receiver and extension attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class Message {
    public enum Type { TXT }

    private final Type type;
    private final String from;
    private final String to;
    private final String text;
    private final Map<String, Object> ext = new HashMap<>();
    boolean unread;

    Message(Type type, String from, String to, String text) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.text = text;
    }

    /** A text message from the logged-in user to the given conversation (e.g. the helpdesk IM id). */
    public static Message createTxtSendMessage(String content, String to) {
        return new Message(Type.TXT, ChatClient.getInstance().currentUser(), to, content);
    }

    public Type getType() {
        return type;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public String text() {
        return text;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public String getStringAttribute(String key) {
        Object value = ext.get(key);
        return value == null ? null : value.toString();
    }
}
