// Stands in for the EaseMob helpdesk UI's Notifier: holds the app's notification text provider (nothing arrives to notify).
package com.hyphenate.helpdesk.easeui;

import android.content.Intent;

import com.hyphenate.chat.Message;

public class Notifier {
    private NotificationInfoProvider provider;

    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
        // Only stored here; the SDK builds its message notifications from this provider.
        this.provider = provider;
    }

    public interface NotificationInfoProvider {
        String getTitle(Message message);

        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(Message message);

        int getSmallIcon(Message message);
    }
}
