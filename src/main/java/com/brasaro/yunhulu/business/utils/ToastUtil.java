package com.brasaro.yunhulu.business.utils;

/**
 * 同 framework.utils.ToastUtil：shortToast(String)、shortToast(@StringRes int)、shortToast(Context, String)
 */
public class ToastUtil extends com.brasaro.yunhulu.framework.utils.ToastUtil {
}
