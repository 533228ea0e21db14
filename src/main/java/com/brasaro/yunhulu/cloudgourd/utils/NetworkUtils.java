/*
 * Sends form POST requests through OkHttpUtils with a custom User-Agent and the stored token, then
 * screens each response. An expired-login code starts a one-time relogin flow and is not passed
 * on, while any other response reaches the caller. POST adds typed parsing on top of postRAW and
 * turns parse failures into onFailure with a best-effort RespondBean. The static
 * Constant.NEED_RELOGIN flag keeps repeated expiry responses from restarting the login flow.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.helper.ChannelHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.AppCenter;
import com.brasaro.yunhulu.framework.utils.JSONUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.SystemUtil;
import com.brasaro.yunhulu.framework.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.HashMap;

import okhttp3.Call;

public class NetworkUtils {

    /**
     * Returns the given map, or a new empty one when it is null.
     */
    private static HashMap<String, String> publicHeaders(HashMap<String, String> headers) {
        if (headers == null) {
            return new HashMap<>();
        }
        return headers;
    }

    /**
     * Builds the common fields (platform, versions, timestamp in whole seconds and the stored IMEI
     * if non-empty) and nests the caller's params under reqData; e.g. 12345678 ms becomes "12345".
     */
    private static HashMap<String, Object> publicParams(HashMap<String, String> params) {
        HashMap<String, Object> hashMap = new HashMap<>();
        long timestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        //        表单参数
        hashMap.put("platform", "Android");
        hashMap.put("frameworkVersion", AppCenter.INSTANCE.runtimeVersion());
        hashMap.put("appVersion", AppCenter.INSTANCE.appVersion());
        hashMap.put("timestamp", timestamp + "");

        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        if (!TextUtils.isEmpty(imei)) hashMap.put("imei", imei);
        if (params != null) hashMap.put("reqData", params);
        return hashMap;
    }


    public static <T> void postRAW(String url, HashMap<String, String> params, com.zhy.http.okhttp.callback.StringCallback callback) {
        publicParams(params);
        LogUtils.e("postBody", JSONUtils.toJson(params));
        // The stored token goes into the caller's own map, so that map is changed and must be
        // non-null whenever a token exists.
        if (!TextUtils.isEmpty(StringUtils.toString(PreferencesUtils.get("token", "")))) {
            params.put("token", StringUtils.toString(PreferencesUtils.get("token", "")));
        }


        PostFormBuilder build = OkHttpUtils.post().url(url).addHeader("User-Agent", getUserAgent());
        build.params(params).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("Response", response);

                // A response that cannot be parsed into RespondBean is passed to the callback as is.
                RespondBean bean = null;
                try {
                    bean = new Gson().fromJson(response, RespondBean.class);
                } catch (Exception e) {
                    bean = null;
                }
                if (bean == null) {
                    callback.onResponse(response, id);
                    return;
                }
                // resCode login0003 marks an expired login, and the callback is never called for
                // it. Only the first such response, while NEED_RELOGIN is false, clears login data
                // and opens one-key login; while the flag stays true, later ones only show the
                // toast.
                if (bean.getResCode() != null && bean.getResCode().equals("login0003")) {
//                登录过期
                    ToastUtil.shortToast("用户签名已失效，请重新登录");
                    if (!Constant.NEED_RELOGIN) {
                        Constant.NEED_RELOGIN = true;

                        LoginHelper.cleanNewLoginData();
                        // With no current activity, login data is still cleared and the flag still
                        // set, but no login screen opens.
                        Activity activity = AppUtils.getActivity();
                        if (activity != null)
                            LoginHelper.onKeyLoginFirst(activity);
                    }

                } else if (bean.isSucc()) {
                    callback.onResponse(response, id);
                } else {
                    callback.onResponse(response, id);
                }
            }
        });
    }

    public static <T> void POST(String url, HashMap<String, String> params, final com.brasaro.yunhulu.business.network.SuccessCallBack<T> callBack) {
        postRAW(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport errors give onFailure an empty RespondBean; the exception and id are
                // not passed on.
                RespondBean respondBean = new RespondBean();
                callBack.onFailure(respondBean);
            }

            @Override
            public void onResponse(String response, int id) {
                // A null response leads to neither onSuccess nor onFailure.
                if (response != null) {
                    try {
                        // String targets get the raw body; every other type is parsed with
                        // JSONUtils into callBack.mType.
                        if (callBack.mType == String.class) {

                            callBack.onSuccess((T) response);
                        } else
                            callBack.onSuccess(JSONUtils.fromJson(response, callBack.mType));
                    } catch (Exception e) {
                        // Any exception above, from parsing or thrown by onSuccess itself, becomes
                        // onFailure with the body parsed as RespondBean. If that parse also fails,
                        // the empty bean carries the message 内部错误.
                        RespondBean respondBean = new RespondBean();
                        try {
                            respondBean = new Gson().fromJson(response, RespondBean.class);
                        } catch (Exception e1) {
                            respondBean.setMsg("内部错误");
                        }


                        callBack.onFailure(respondBean);
                    }

                }
            }
        });
    }

    private static String getUserAgent() {
        String mModel = SystemUtil.getSystemModel();
        String mAndroid = SystemUtil.getSystemVersion();
        String mBrand = SystemUtil.getDeviceBrand();
        String channelName = ChannelHelper.getChannel(BaseApplication.getContext());
        String packageName = com.brasaro.yunhulu.framework.utils.AppCenter.INSTANCE.packageName();
        String appVersion = com.brasaro.yunhulu.framework.utils.AppCenter.INSTANCE.appVersion();
        // Joins the channel, "Android/", package, version, brand plus model and OS version with
        // slashes, with no separator after the channel; e.g. channel "abc", package "p", version
        // "1.0", brand "B", model "M" and OS "10" give "abcAndroid/p/1.0/BM/10".
        return channelName + "Android/" + packageName + "/" + appVersion + "/" + mBrand + mModel + "/" + mAndroid;
    }

}
