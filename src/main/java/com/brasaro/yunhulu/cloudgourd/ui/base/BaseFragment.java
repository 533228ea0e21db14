/*
 * Shared fragment helpers for short toasts and for choosing an error message from a server result
 * or from a string resource.
 */
package com.brasaro.yunhulu.cloudgourd.ui.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * 显示短时长的Toast提示信息
     *
     * @param resId
     */
    public void showToast(int resId) {
        ToastUtil.shortToast(getResources().getString(resId));
    }

    /**
     * Null or empty text shows nothing, while the resource overload always shows a toast.
     */
    public void showToast(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.shortToast(text.toString());
        }
    }

    /**
     * 获取后台返回错误信息
     *
     * @param errorMsgResId 接口无任何错误信息时的提示
     * @param dataResult    返回数据
     * @return 错误提示
     */
    protected String getErrorMsg(int errorMsgResId, DataResult dataResult) {
        final String errorMsgStr = getResStr(errorMsgResId);
        return getErrorMsg(errorMsgStr, dataResult);
    }

    protected String getErrorMsg(String errorMsgStr, DataResult dataResult) {
        // The server message wins whenever it is non-null, even when empty. Otherwise the fallback
        // is returned; for example, a null dataResult gives errorMsgStr.
        return (dataResult == null || dataResult.getMsg() == null) ? errorMsgStr : dataResult.getMsg();
    }

    protected String getResStr(int resId) {
        return getResources().getString(resId);
    }
}
