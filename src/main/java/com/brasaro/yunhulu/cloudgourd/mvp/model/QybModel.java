/*
 * Wraps the signing-service endpoints, where each call posts the session token and form fields
 * through OkGo. The first two methods read the token from preferences and run the request at once
 * with the caller's callback. setQybPwd takes the token from its caller and only builds the
 * request, then returns it, so the caller must execute it.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 签约宝
 */
public class QybModel {

    /**
     * 检查签约宝签名状态
     */
    public void checkQybPwd(JsonCallback<DataResult> callback){
        // String.valueOf turns whatever the preference store returns into text, and the default is
        // used when no token is stored.
        String token = String.valueOf(PreferencesUtils.get("token",""));
        OkGo.<DataResult>post(Constant.CheckSignaturePwd)
                .params("token",token)
                .execute(callback);
    }

    /**
     * 检查签约宝状态与印章
     * @param pwd
     * @param callback
     */
    public void checkSealInfo(String pwd, JsonCallback<DataResult> callback){
        String token = String.valueOf(PreferencesUtils.get("token",""));
        // The password is sent as its MD5 value, not as it was typed.
        OkGo.<DataResult>post(Constant.GetSealImage)
                .params("token",token)
                .params("password",MD5Utils.getMd5Value(pwd))
                .execute(callback);
    }

    /**
     * 设置签名密码
     * @param token
     * @param pwd
     */
    public PostRequest<DataResult> setQybPwd(String token,String pwd){
        // The request is returned without being executed, and pwd is passed on as given, so any
        // hashing is left to the caller.
        return OkGo.<DataResult>post(Constant.GetSealImage)
                .params("token",token)
                .params("newpassword",pwd);
    }
}
