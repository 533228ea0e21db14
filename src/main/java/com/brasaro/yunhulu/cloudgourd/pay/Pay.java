/*
 * Runs an Alipay or WXPay payment for an order and handles every outcome in one place. Each doX
 * method disables the pay button, starts the payment with a callback and re-enables the button
 * when the callback reports a result. On success it records tracking events, shows a toast,
 * finishes the current Activity and opens forwardActivity or PaySuccessActivity, passing OrderType
 * and OrderNumber as extras. Failures show a message chosen by error code and, for some codes,
 * open PayFailActivity. The six-argument overloads pass null for forwardActivity.
 */
package com.brasaro.yunhulu.cloudgourd.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UMengHelper;
import com.brasaro.yunhulu.cloudgourd.pay.alipay.Alipay;
import com.brasaro.yunhulu.cloudgourd.pay.wxpay.WXPay;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PayFailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PaySuccessActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

/**
 * @description: 微信，支付宝统一处理
 */
public class Pay {
    public static void doAlipay(Activity activity, String params, String orderType, String orderNumber, String price, TextView tvPay) {
        doAlipay(activity, params, orderType, orderNumber, price, tvPay, null);
    }

    public static void doAlipay(Activity activity, String params, String orderType, String orderNumber, String price, TextView tvPay, Class forwardActivity) {
        // The button stays disabled until a callback fires, which keeps a second tap from starting
        // a duplicate payment.
        tvPay.setEnabled(false);
        // OrderRouter turns the order type code into a display name before it reaches Alipay.
        Alipay aliPay = new Alipay(activity, params, orderNumber, price, OrderRouter.getOrderTypeName(orderType), new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                tvPay.setEnabled(true);
                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
                ToastUtil.shortToast(activity.getString(R.string.pay_success));
                // The paying screen is finished, so going back from the result screen does not
                // return to it.
                activity.finish();
                Intent intent = new Intent();
                // The result screen gets the order through these two extra keys.
                intent.putExtra("OrderType", orderType);
                intent.putExtra("OrderNumber", orderNumber);
                if (forwardActivity != null) {
                    intent.setClass(activity, forwardActivity);
                } else {
                    intent.setClass(activity, PaySuccessActivity.class);
                }
                activity.startActivity(intent);
            }

            @Override
            public void onDealing() {
                ToastUtil.shortToast("支付处理中...");
            }

            @Override
            public void onError(int error) {
                // Codes 1 to 3 get specific messages and any other code gets a generic one; every
                // code then opens PayFailActivity.
                switch (error) {
                    case 1:
                        ToastUtil.shortToast("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        ToastUtil.shortToast("支付失败:支付码支付失败");
                        break;
                    case 3:
                        ToastUtil.shortToast("支付失败:网络连接错误");
                        break;
                    default:
                        ToastUtil.shortToast("支付错误");
                        break;
                }
                tvPay.setEnabled(true);
                handlePayFail(activity);
            }

            @Override
            public void onCancel() {
                ToastUtil.shortToast("支付取消");
                tvPay.setEnabled(true);
            }
        });
        aliPay.doPay();
    }

    public static void doWXPay(Activity activity, String params, String orderType, String orderNumber, String price, TextView tvPay) {
        doWXPay(activity, params, orderType, orderNumber, price, tvPay, null);
    }

    public static void doWXPay(Activity activity, String params, String orderType, String orderNumber, String price, TextView tvPay, Class forwardActivity) {
        tvPay.setEnabled(false);
        WXPay.init(activity, "YOUR_WX_APP_ID");//要在支付前调用
        WXPay.getInstance().doPay(params, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                tvPay.setEnabled(true);
                // The stored phone defaults to an empty string; String.valueOf turns a null result
                // into "null".
                String userPhone = String.valueOf(PreferencesUtils.get("user_phone", ""));
                // Only the WXPay path reports success to UMengHelper; the Alipay path records only
                // the TrackHelper event.
                UMengHelper.successPayEvent(activity, userPhone, orderNumber, OrderRouter.getOrderTypeName(orderType), price);
                TrackHelper.dyTrackEvent(Constant.TRACK_PAY);
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                Intent intent = new Intent();
                intent.putExtra("OrderType", orderType);
                intent.putExtra("OrderNumber", orderNumber);
                if (forwardActivity != null) {
                    intent.setClass(activity, forwardActivity);
                } else {
                    intent.setClass(activity, PaySuccessActivity.class);
                }
                activity.startActivity(intent);
            }

            @Override
            public void onError(int error) {
                // Only code 3 opens PayFailActivity. Codes 1 and 2 show a toast and keep the user
                // on this screen, and any other code shows nothing but still re-enables the
                // button.
                switch (error) {
                    case 1:
                        ToastUtil.shortToast("未安装微信或微信版本过低");
                        break;
                    case 2:
                        ToastUtil.shortToast("参数错误");
                        break;
                    case 3:
                        ToastUtil.shortToast("支付失败");
                        handlePayFail(activity);
                        break;
                }
                tvPay.setEnabled(true);
            }

            @Override
            public void onCancel() {
                ToastUtil.shortToast("支付取消");
                tvPay.setEnabled(true);
            }
        });
    }

    private static void handlePayFail(Activity activity) {
        // Both payment paths open the fail screen only through this method.
        ActivityUtils.launchActivity(activity, PayFailActivity.class, true);
    }
}
