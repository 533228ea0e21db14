// Stands in for the EaseMob IM SDK's EMClient: login accepts the app's account, sent messages stay in their EMConversation; no one answers.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ChatManager chatManager = new ChatManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** Code 200 when a user is already logged in, as the app's callers expect. */
    public void login(String username, String password, EMCallBack callBack) {
        if (currentUser != null) {
            main.post(() -> callBack.onError(200, "User is already login"));
            return;
        }
        // The password is never checked here, unlike the SDK, which fails a login with a wrong
        // one.
        currentUser = username;
        main.post(callBack::onSuccess);
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class ChatManager {
        private final List<EMMessageListener> listeners = new ArrayList<>();

        private final Map<String, EMConversation> conversations = new HashMap<>();

        public void addMessageListener(EMMessageListener listener) {
            listeners.add(listener);
        }

        public void removeMessageListener(EMMessageListener listener) {
            listeners.remove(listener);
        }

        public EMConversation getConversation(String username) {
            return conversations.get(username);
        }

        /** Keeps the message in the conversation with its receiver. */
        public void sendMessage(EMMessage message) {
            // Nothing reaches a server and no listener is ever told of a message here, unlike the
            // SDK.
            EMConversation conversation = conversations.get(message.getTo());
            if (conversation == null) {
                conversation = new EMConversation();
                conversations.put(message.getTo(), conversation);
            }
            conversation.messages.add(message);
        }
    }
}
