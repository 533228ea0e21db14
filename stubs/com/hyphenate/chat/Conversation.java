// Stands in for the EaseMob helpdesk SDK's chat.Conversation: the messages of one conversation, in send order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String id;
    final List<Message> messages = new ArrayList<>();

    Conversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public int unreadMessagesCount() {
        int count = 0;
        for (Message m : messages) {
            if (m.unread) {
                count++;
            }
        }
        return count;
    }
}
