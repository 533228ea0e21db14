/*
 * Runs an Alipay payment with prepared order params and reports the outcome to an
 * AlipayResultCallBack. doPay calls PayTask.payV2 on a new thread and posts the result map to the
 * main looper, where dispatchResult picks one callback from the map's resultStatus.
 */
package com.brasaro.yunhulu.cloudgourd.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.brasaro.yunhulu.cloudgourd.helper.UMengHelper;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，结果回到主线程
 */
public class Alipay {
    // 错误码：结果解析错误、支付失败、网络连接错误
    public static final int ERROR_RESULT = 1;
    public static final int ERROR_PAY = 2;
    public static final int ERROR_NETWORK = 3;

    private final Activity activity;
    private final String params;
    private final String orderNumber;
    private final String price;
    private final String typeName;
    private final AlipayResultCallBack callBack;

    public Alipay(Activity activity, String params, String orderNumber, String price, String typeName, AlipayResultCallBack callBack) {
        this.activity = activity;
        this.params = params;
        this.orderNumber = orderNumber;
        this.price = price;
        this.typeName = typeName;
        this.callBack = callBack;
    }

    /**
     * payV2 blocks until the payment UI returns, so it runs on its own thread; the Handler brings
     * the result back to the main thread before any callback is called.
     */
    public void doPay() {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(params, true);
            handler.post(() -> dispatchResult(result));
        }).start();
    }

    private void dispatchResult(Map<String, String> result) {
        // With no callback the result is dropped.
        if (callBack == null) {
            return;
        }
        if (result == null) {
            callBack.onError(ERROR_RESULT);
            return;
        }
        // E.g. "6001" calls onCancel, "6002" onError(ERROR_NETWORK), and any status not listed,
        // including a missing one, onError(ERROR_PAY).
        String resultStatus = result.get("resultStatus");
        if (TextUtils.equals(resultStatus, "9000")) {
            // On success a pay event with the stored phone, order number, type name and price is
            // recorded before onSuccess is called.
            String phone = String.valueOf(PreferencesUtils.get("user_phone", ""));
            UMengHelper.successPayEvent(activity, phone, orderNumber, typeName, price);
            callBack.onSuccess();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            callBack.onDealing();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            callBack.onCancel();
        } else if (TextUtils.equals(resultStatus, "6002")) {
            callBack.onError(ERROR_NETWORK);
        } else {
            callBack.onError(ERROR_PAY);
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error);

        void onCancel();
    }
}
