package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.helpdesk.callback.Callback;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatUserActivity;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.Hashtable;
import java.util.List;

public class KFHelper {


    public static void registerChatClient(final String kfId, final String kfPwd) {
        if (!TextUtils.isEmpty(kfId) && !TextUtils.isEmpty(kfPwd)) {
            ChatClient.getInstance().register(kfId, kfPwd, new Callback() {
                @Override
                public void onSuccess() {
                    LogUtils.d("kf register success ");
                    initLoginChatClient(kfId, kfPwd);
                }

                @Override
                public void onError(int code, String error) {
                    LogUtils.d("kf register error " + error);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    public static void initLoginChatClient(String username, String pwd) {
        loginSuccess();
        String kfId = username;
        String kfPwd = pwd;
        if (TextUtils.isEmpty(kfId)) {
            kfId = String.valueOf(PreferencesUtils.get("pref_ease_mob_name", ""));
        }
        if (TextUtils.isEmpty(kfPwd)) {
            kfPwd = String.valueOf(PreferencesUtils.get("pref_ease_mob_pwd", ""));
        }
        if (!TextUtils.isEmpty(kfId) && !TextUtils.isEmpty(kfPwd)) {
            ChatClient.getInstance().login(kfId, kfPwd, new Callback() {
                @Override
                public void onSuccess() {
                    EventBusHelper.post(new Event(Event.CODE_MAIN_GET_MSG_COUNT));
                }

                @Override
                public void onError(int code, String error) {

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    public static void startKF(Activity activity, int resID) {
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(activity);
            return;
        }
        String kfId = String.valueOf(PreferencesUtils.get("pref_ease_mob_name", ""));
        String kfPwd = String.valueOf(PreferencesUtils.get("pref_ease_mob_pwd", ""));
        EventPresenter.sendEvent(activity.getString(resID), "客服");
        if (ChatClient.getInstance().isLoggedInBefore()) {
            String name = activity.getString(resID);
            ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + name);
        } else if (!TextUtils.isEmpty(kfId) && !TextUtils.isEmpty(kfPwd)) {
            ChatClient.getInstance().login(kfId, kfPwd, new Callback() {
                @Override
                public void onSuccess() {
                    String name = activity.getString(resID);
                    ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + name);
                }

                @Override
                public void onError(int code, String error) {
                    if (code == 200) {
                        String name = activity.getString(resID);
                        ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + name);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    public static void startKF(Activity activity, String resID) {
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(activity);
            return;
        }

        String kfId = String.valueOf(PreferencesUtils.get("pref_ease_mob_name", ""));
        String kfPwd = String.valueOf(PreferencesUtils.get("pref_ease_mob_pwd", ""));
        EventPresenter.sendEvent(resID, "客服");
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + resID);
        } else if (!TextUtils.isEmpty(kfId) && !TextUtils.isEmpty(kfPwd)) {
            ChatClient.getInstance().login(kfId, kfPwd, new Callback() {
                @Override
                public void onSuccess() {
                    ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + resID);
                }

                @Override
                public void onError(int code, String error) {
                    if (code == 200) {
                        ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + resID);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    public static void startKF(Activity activity, String resID, String appendMsg) {
        String kfId = String.valueOf(PreferencesUtils.get("pref_ease_mob_name", ""));
        String kfPwd = String.valueOf(PreferencesUtils.get("pref_ease_mob_pwd", ""));

        EventPresenter.sendEvent(resID, "客服");

        Bundle bundle = new Bundle();
        bundle.putString("pageSource", "_来自" + resID);
        if (!TextUtils.isEmpty(appendMsg)) {
            bundle.putString("appendMsg", appendMsg);
        }

        if (ChatClient.getInstance().isLoggedInBefore()) {
            ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, bundle);
        } else if (!TextUtils.isEmpty(kfId) && !TextUtils.isEmpty(kfPwd)) {
            ChatClient.getInstance().login(kfId, kfPwd, new Callback() {
                @Override
                public void onSuccess() {
                    ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, bundle);
                }

                @Override
                public void onError(int code, String error) {
                    if (code == 200) {
                        ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, bundle);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    public static void startChat(Activity activity, int resID, String userId, String userName) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (!LoginHelper.checkLogin(activity)) {
            return;
        }
        final String username = String.valueOf(PreferencesUtils.get("pref_ease_mob_name", ""));
        final String pwd = String.valueOf(PreferencesUtils.get("pref_ease_mob_pwd", ""));
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
            if (EMClient.getInstance().isLoggedInBefore()) {
                launchIM(activity, userId, userName);
            } else {
                EMClient.getInstance().login(username, pwd, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        launchIM(activity, userId, userName);
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtils.d("chat login error " + error);
                        if (code == 200) {
                            EMClient.getInstance().login(username, "123456", new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    launchIM(activity, userId, userName);
                                }

                                @Override
                                public void onError(int i, String s) {
                                    ToastUtil.shortToast("登录失败，请稍后...");
                                }

                                @Override
                                public void onProgress(int progress, String status) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });

            }
        } else {
            EventBusHelper.post(new Event(Event.CODE_GET_EASE_INF0));
            ToastUtil.shortToast("环信登录失败，请稍后再试");
        }
    }

    private static void launchIM(Activity activity, String userId, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);

        ActivityUtils.launchActivity(activity, ChatUserActivity.class, true, bundle);
    }

    public static void registerMessageListener() {
        registerMessageListener(null);
    }

    public static void registerMessageListener(OnMessageCountListener onMessageCountListener) {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                EventBusHelper.post(new Event(Event.CODE_MAIN_GET_MSG_COUNT));
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageRead(List<EMMessage> list) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {

            }
        });
    }

    public static void logout() {
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    public static int getKFUnreadMsgCount() {
        int count = 0;
        Hashtable<String, Conversation> conversationList = ChatClient.getInstance().chatManager().getAllConversations();
        String kfId = "kefuchannelimid_034654";
        if (conversationList != null && !conversationList.isEmpty()) {
            for (Conversation conversation : conversationList.values()) {
                if (kfId.equals(conversation.conversationId())) {
                    count = conversation.unreadMessagesCount();
                }
            }
        }
        return count;
    }

    public static int getEMChatUnreadMsgCount() {
        int count = getKFUnreadMsgCount();
        return count;
    }

    public interface OnMessageCountListener {
        void onMessageCount(int count);
    }

    private static void loginSuccess() {
    }
}
