// Stands in for the EaseMob IM SDK's EMConversation: the messages sent to one user, in send order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    final List<EMMessage> messages = new ArrayList<>();

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }
}
