// Stands in for the EaseMob helpdesk UI's util.CommonUtils: the short text shown for a message.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.Message;

public class CommonUtils {
    public static String getMessageDigest(Message message, Context context) {
        return message.text();
    }
}
