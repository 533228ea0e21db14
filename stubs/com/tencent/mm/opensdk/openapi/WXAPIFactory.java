// Billing stand-in for the WeChat OpenSDK WXAPIFactory: no payment; a PayReq is answered cancelled (-2), or paid (0) after a test's answerPaidForTest(true).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static volatile boolean answerPaid;

    /**
     * Only a test calls this, to make the stand-in answer paid.
     */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true here; the SDK reports whether WeChat is actually installed.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Any PayReq is answered, even one with empty fields; the SDK's sendReq returns
                // false when the request fails its checkArgs.
                if (!(req instanceof PayReq)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.prepayId = ((PayReq) req).prepayId;
                resp.errCode = answerPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                IWXAPIEventHandler target = handler;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (target != null) {
                        target.onResp(resp);
                    }
                });
                return true;
            }

            // The answer goes, on the main looper, to the handler last given here.
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
                handler = eventHandler;
                return true;
            }
        };
    }
}
