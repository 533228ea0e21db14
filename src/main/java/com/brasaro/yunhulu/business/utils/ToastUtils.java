/*
 * Shows a short toast by forwarding the message to ToastUtil.shortToast.
 */
package com.brasaro.yunhulu.business.utils;

/**
 * 短 Toast
 */
public class ToastUtils {

    public static void showShort(String msg) {
        ToastUtil.shortToast(msg);
    }
}
