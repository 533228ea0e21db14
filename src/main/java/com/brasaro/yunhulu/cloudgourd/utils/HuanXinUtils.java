/*
 * Sets up the customer-service chat client at startup. It configures the app key, tenant and Vivo,
 * Mi and Huawei push, then initializes the client. Only if that succeeds does it wire up the UI
 * layer. New-message batches and a 206 disconnect become app-wide EventBus events, and the
 * notifier gets custom text, title, icon and launch target. The Context passed in is captured by
 * the anonymous listeners and is used for every later notification and launch intent.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.push.EMPushConfig;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageCenterActivity;

public class HuanXinUtils {

    public static void initKF(Context context) {

        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_ORG#YOUR_APP");
        options.setTenantId("YOUR_TENANT_ID");
        EMPushConfig.Builder builder = new EMPushConfig.Builder(context);
        builder.enableVivoPush().
                enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY").
                enableHWPush();
        options.setPushConfig(builder.build());
        // init returns false on failure; everything below depends on a live client, so nothing
        // else is registered in that case.
        boolean initSucceed = ChatClient.getInstance().init(context, options);

        if (initSucceed) {
            UIProvider.getInstance().init(context);
            // Each batch of new messages posts one Event(32); the message list itself is not
            // forwarded.
            UIProvider.getInstance().setOnNewMsgListener(list -> EventBusHelper.post(new Event(32)));
            Notifier notifier = UIProvider.getInstance().getNotifier();
            if (notifier != null) {
                notifier.setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {
                    @Override
                    public String getTitle(Message message) {
                        // No custom title is supplied; null is returned for every message.
                        return null;
                    }

                    @Override
                    public String getDisplayedText(Message message) {
                        String ticker = CommonUtils.getMessageDigest(message, context);

                        if (message.getType() == Message.Type.TXT) {

                            // In text digests, bracketed tokens of two or three characters are
                            // replaced, e.g. "hi[ab]" becomes "hi[表情]", while a longer token such
                            // as "[abcd]" is left as is.
                            ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                        }
                        return message.from() + ": " + ticker;
                    }

                    public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                        // Starts from the raw sender id. If the ext map has nickname, that
                        // attribute replaces it, and when the nickname is empty and consumername
                        // exists, consumername is used. If reading an attribute throws, the value
                        // set before the failure is kept.
                        String from =   message.from() ;

                        try {
                            if ((message.ext() != null) && (message.ext().containsKey("nickname"))) {
                                from = message.getStringAttribute("nickname");
                                if ((message.ext().containsKey("consumername")) && (TextUtils.isEmpty(from))) {
                                    from = message.getStringAttribute("consumername");
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        return from + "发送新消息给你";
                    }

                    public Intent getLaunchIntent(Message message) {
                        // Tapping the notification opens the message center for every message
                        // type.
                        return new Intent(context, MessageCenterActivity.class);
                    }

                    @Override
                    public int getSmallIcon(Message message) {
                        return R.drawable.login_logo;
                    }
                });
            }

            ChatClient.getInstance().addConnectionListener(new ChatClient.ConnectionListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int errorCode) {
                    // 账号在其他设备登录
                    if (errorCode == 206) {
                        // Only code 206 gets a reaction, a toast followed by Event(41); every
                        // other disconnect code is ignored, and onConnected does nothing.
                        ToastUtil.shortToast(R.string.login_another_device);
                        EventBusHelper.post(new Event(41));

                    }
                }
            });
        }

    }
}
