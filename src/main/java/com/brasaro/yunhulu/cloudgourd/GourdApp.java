/*
 * Application subclass that publishes itself through a static field. If the stored policy
 * preference is true, it also runs InitApp at startup.
 */
package com.brasaro.yunhulu.cloudgourd;

import android.app.Application;
import android.content.Context;

import com.brasaro.yunhulu.cloudgourd.utils.InitApp;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 应用入口：保存全局 Context；已同意隐私政策时启动即初始化各组件（首次同意时由 SplashActivity 初始化）
 */
public class GourdApp extends BaseApplication {

    public static Application mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before InitApp runs, so code reached from it can use the static context.
        mContext = this;
        // Boolean.TRUE.equals tolerates a null or non-Boolean stored value and treats it as not
        // agreed.
        if (Boolean.TRUE.equals(PreferencesUtils.get("pref_policy", false))) {
            InitApp.initApp(mContext);
        }
    }

    public static Context getMyApplicationContext() {
        return mContext;
    }
}
