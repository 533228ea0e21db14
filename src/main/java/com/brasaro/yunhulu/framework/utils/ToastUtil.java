/*
 * Shows short toasts with the application context. Does nothing when the context is null or the
 * message is empty.
 */
package com.brasaro.yunhulu.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.brasaro.yunhulu.framework.BaseApplication;

/**
 * 短 Toast，使用应用 Context，可在任意线程调用
 */
public class ToastUtil {

    public static void shortToast(String msg) {
        shortToast(BaseApplication.getContext(), msg);
    }

    public static void shortToast(@StringRes int resId) {
        Context context = BaseApplication.getContext();
        if (context != null) shortToast(context, context.getString(resId));
    }

    public static void shortToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        // The application context is used so the toast never keeps a passed-in activity alive.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // On the main thread the toast shows at once. From any other thread it is posted to the
        // main looper first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
