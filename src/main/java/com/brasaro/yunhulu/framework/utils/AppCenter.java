/*
 * One shared instance that answers version and package questions from the BaseApplication context.
 * It works only after that context has been set.
 */
package com.brasaro.yunhulu.framework.utils;

import android.content.pm.PackageInfo;

import com.brasaro.yunhulu.framework.BaseApplication;

/**
 * 应用版本信息（单例）
 */
public class AppCenter {

    public static final AppCenter INSTANCE = new AppCenter();

    private AppCenter() {
    }

    public String appVersion() {
        return AppUtils.getVersionName(BaseApplication.getContext());
    }

    public String packageName() {
        return BaseApplication.getContext().getPackageName();
    }

    /**
     * 运行版本：应用的 versionCode
     */
    public String runtimeVersion() {
        PackageInfo info = AppUtils.getPackageInfo(BaseApplication.getContext());
        // Returns versionCode as text, so 42 becomes "42". Returns "" when the package info cannot
        // be read.
        return info == null ? "" : String.valueOf(info.versionCode);
    }
}
