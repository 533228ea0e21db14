// Stands in for the EaseMob helpdesk UI's UIProvider: holds the notifier and the new-message listener.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

import com.hyphenate.chat.Message;

import java.util.List;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    private Notifier notifier;
    private OnNewMsgListener onNewMsgListener;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (notifier == null) {
            notifier = new Notifier();
        }
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public void setOnNewMsgListener(OnNewMsgListener listener) {
        // Stored but never called here; the SDK calls it when messages arrive.
        onNewMsgListener = listener;
    }

    public interface OnNewMsgListener {
        void onNewMsg(List<Message> messages);
    }
}
