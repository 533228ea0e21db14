/*
 * Keeps the application as a static Context, set in onCreate and read by the preference and toast
 * helpers. getContext returns null until onCreate or setContext has run.
 */
package com.brasaro.yunhulu.framework;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类，保存全局 Context
 */
public class BaseApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        setContext(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
