/*
 * Gives static access to the application Context; every call delegates to BaseApplication and
 * nothing is cached here.
 */
package com.brasaro.yunhulu.business;

import android.content.Context;

import com.brasaro.yunhulu.framework.BaseApplication;

/**
 * 全局 Context，取自 BaseApplication
 */
public class GourdApplication {

    public static Context getContext() {
        return BaseApplication.getContext();
    }
}
