/*
 * Sends the SMS verification and image captcha requests for the login, forgotten password and
 * account cancellation flows through OkGo. Each SMS method builds a POST with serialNum and a
 * fixed source value, adds the optional verifyCode only when one is given, and then executes it
 * with the caller's callback. The captcha pair is tied together by phone and serialNum:
 * getVerifyImgCode fetches the bitmap, and verifyImgCode posts the typed answer back. None of
 * these requests is tagged, so this class has no way to cancel them.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.callback.BitmapCallback;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.GourdApplication;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class AuthModel {

    public AuthModel() {
    }

    /**
     * 发送登录短信验证码
     *
     * @param mobile     手机号码
     * @param serialNum  序列号码
     * @param jsonCodeV5 验证码
     * @param v5callback 结果通知
     */
    public void sendSmsCode(String mobile, String serialNum, String jsonCodeV5, JsonCallback<DataResult> v5callback) {
        // The token is read from preferences on every call, so the most recently saved value is
        // always sent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest<DataResult> v5request = OkGo.<DataResult>post("https://auth.provider.example/consumer/sendLoginSmsCode")
                .params("token", token)
                .params("phone", mobile)
                .params("serialNum", serialNum)
                .params("source", "sbzrjyb");

        // TextUtils.isEmpty treats null and empty alike, so with no code the verifyCode field is
        // left out rather than sent blank.
        if (!TextUtils.isEmpty(jsonCodeV5)) {
            v5request.params("verifyCode", jsonCodeV5);
        }

        v5request.execute(v5callback);
    }

    /**
     * Builds the same request as sendSmsCode, but against a different endpoint and without any
     * token parameter.
     */
    public void sendSmsCodeOld(String mobile, String serialNum, String jsonCodeV5, JsonCallback<DataResult> v5callback) {
        PostRequest<DataResult> v5request = OkGo.<DataResult>post("https://auth.provider.example/consumer/sendNewSmsVerifyCode")
                .params("phone", mobile)
                .params("serialNum", serialNum)
                .params("source", "sbzrjyb");

        if (!TextUtils.isEmpty(jsonCodeV5)) {
            v5request.params("verifyCode", jsonCodeV5);
        }

        v5request.execute(v5callback);
    }

    /**
     * 发送忘记密码验证码
     *
     * @param mobile     手机号
     * @param serialNum  序列号码
     * @param jsonCodeV5 验证码
     * @param v5callback 验证码返回结果通知
     */
    public void sendForgetPwdSmsCode(String mobile, String serialNum, String jsonCodeV5, JsonCallback<DataResult> v5callback) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Has the same parameter set as sendSmsCode, so the forgotten password and login flows
        // differ only in which endpoint receives the request.
        PostRequest<DataResult> v5request = OkGo.<DataResult>post("https://auth.provider.example/consumer/sendForgetSmsCode")
                .params("token", token)
                .params("phone", mobile)
                .params("serialNum", serialNum)
                .params("source", "sbzrjyb");

        if (!TextUtils.isEmpty(jsonCodeV5)) {
            v5request.params("verifyCode", jsonCodeV5);
        }

        v5request.execute(v5callback);
    }

    /**
     * 注销账户发送验证码
     *
     * @param mobile     手机号
     * @param serialNum  序列号码
     * @param jsonCodeV5 验证码
     * @param v5callback 验证码返回结果通知
     */
    public void sendSmsCodeLogoff(String mobile, String serialNum, String jsonCodeV5, JsonCallback<DataResult> v5callback) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Identifies the account by token and serialNum, and attaches no phone parameter.
        PostRequest<DataResult> v5request = OkGo.<DataResult>post("https://auth.provider.example/consumer/sendCancellationVerifyCode")
                .params("token", token)
                .params("serialNum", serialNum)
                .params("source", "sbzrjyb");

        if (!TextUtils.isEmpty(jsonCodeV5)) {
            v5request.params("verifyCode", jsonCodeV5);
        }

        v5request.execute(v5callback);
    }

    /**
     * The image size is given as 190 by 80 dp and converted with ViewUtils.dp2px against the
     * application context, so the bitmap that comes back follows the device's density.
     */
    public void getVerifyImgCode(String mobile, String serialNum, BitmapCallback callback) {
        OkGo.<Bitmap>get("https://auth.provider.example/consumer/getNewVerifyImage")
                .params("phone", mobile)
                .params("width", ViewUtils.dp2px(GourdApplication.getContext(), 190.0F))
                .params("height", ViewUtils.dp2px(GourdApplication.getContext(), 80.0F))
                .params("serialNum", serialNum)
                .execute(callback);
    }

    public void verifyImgCode(String mobile, String verifyCode, String serialNum, JsonCallback<DataResult> callback) {
        // Posts the typed captcha answer together with the same phone and serialNum that were used
        // to fetch the image.
        OkGo.<DataResult>post("https://auth.provider.example/consumer/verifyImage")
                .params("phone", mobile)
                .params("verifyCode", verifyCode)
                .params("serialNum", serialNum)
                .execute(callback);
    }
}
