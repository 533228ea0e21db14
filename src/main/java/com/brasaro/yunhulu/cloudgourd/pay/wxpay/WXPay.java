/*
 * Sends WeChat Pay requests through one shared IWXAPI and passes the payment result to the
 * caller's callback. init must run before getInstance returns an instance; doPay validates and
 * parses the server's JSON params into a PayReq and sends it, and onResp later reports success,
 * cancel or error to the callback stored by doPay.
 */
package com.brasaro.yunhulu.cloudgourd.pay.wxpay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：支付参数为服务端返回的 JSON，结果由 onResp 回调
 */
public class WXPay implements IWXAPIEventHandler {
    // 错误码：未安装微信或版本过低、参数错误、支付失败
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    /**
     * Created once by init; getInstance returns null until then.
     */
    private static WXPay instance;
    private final IWXAPI wxApi;
    private final String appId;
    private WXPayResultCallBack callBack;

    private WXPay(Context context, String appId) {
        this.appId = appId;
        // Uses the application context, so the shared API does not keep an activity alive.
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        wxApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        // Only the first call creates the instance; later calls, even with another appId, are
        // ignored.
        if (instance == null) {
            instance = new WXPay(context, appId);
        }
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String params, WXPayResultCallBack callBack) {
        // callBack must not be null; it is stored first and every failure below is reported to it.
        this.callBack = callBack;
        if (!wxApi.isWXAppInstalled()) {
            callBack.onError(NO_OR_LOW_WX);
            return;
        }
        if (TextUtils.isEmpty(params)) {
            callBack.onError(ERROR_PAY_PARAM);
            return;
        }
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(params);
            // A missing "appid" falls back to the configured one; every other field is required,
            // and getString throws for a missing key, which is reported as ERROR_PAY_PARAM.
            req.appId = json.optString("appid", appId);
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            callBack.onError(ERROR_PAY_PARAM);
            return;
        }
        // Present but empty prepayid or sign values also count as bad params.
        if (TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.sign)) {
            callBack.onError(ERROR_PAY_PARAM);
            return;
        }
        // 应用没有单独的 wxapi 回调页，由本类接收微信的支付结果
        wxApi.handleIntent(new Intent(), this);
        wxApi.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (callBack == null) {
            return;
        }
        // The callback is cleared before it is invoked, so a later response for the same payment
        // does nothing.
        WXPayResultCallBack current = callBack;
        callBack = null;
        // ERR_OK maps to onSuccess and ERR_USER_CANCEL to onCancel; any other errCode becomes
        // ERROR_PAY.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            current.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            current.onCancel();
        } else {
            current.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error);

        void onCancel();
    }
}
