// Stands in for the EaseMob helpdesk SDK's ChatClient: init succeeds, login keeps the app's account, sent messages stay in their Conversation; no agent answers.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.push.EMPushConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> accounts = new HashMap<>();
    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private final ChatManager chatManager = new ChatManager();
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /**
     * Always true here and the options are never read, while the SDK's init sets the client up
     * from the app key and tenant id.
     */
    public boolean init(Context context, Options options) {
        return true;
    }

    /** Error 203 when the account exists already. */
    public void register(String username, String password, Callback callback) {
        if (accounts.containsKey(username)) {
            main.post(() -> callback.onError(203, "User already exist"));
            return;
        }
        accounts.put(username, password);
        main.post(callback::onSuccess);
    }

    /** Error 200 when a user is already logged in, as the app's callers expect. */
    public void login(String username, String password, Callback callback) {
        if (currentUser != null) {
            main.post(() -> callback.onError(200, "User is already login"));
            return;
        }
        // Any password is accepted and stored, even for a name never registered; the SDK checks
        // the account with its server and fails a wrong password.
        accounts.put(username, password);
        currentUser = username;
        main.post(() -> {
            callback.onSuccess();
            for (ConnectionListener l : new ArrayList<>(connectionListeners)) {
                l.onConnected();
            }
        });
    }

    /**
     * unbindToken is ignored here; the SDK uses it to unbind the device's push token on logout.
     */
    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        chatManager.conversations.clear();
        main.post(callback::onSuccess);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    String currentUser() {
        return currentUser;
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    public static class ChatManager {
        private final Hashtable<String, Conversation> conversations = new Hashtable<>();

        public Hashtable<String, Conversation> getAllConversations() {
            return conversations;
        }

        public Conversation getConversation(String id) {
            return conversations.get(id);
        }

        /** Keeps the message in the conversation with its receiver. */
        public void sendMessage(Message message) {
            Conversation conversation = conversations.get(message.to());
            if (conversation == null) {
                conversation = new Conversation(message.to());
                conversations.put(message.to(), conversation);
            }
            conversation.messages.add(message);
        }
    }

    public static class Options {
        private String appkey;
        private String tenantId;
        private EMPushConfig pushConfig;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options setPushConfig(EMPushConfig pushConfig) {
            this.pushConfig = pushConfig;
            return this;
        }
    }
}
