/*
 * Wraps OkHttpUtils for this app's GET, form POST, multipart upload and file download requests,
 * and adds connectivity checks. Each typed entry point (GET, POST, PostFile) gives a
 * StringCallback to a matching RAW method, which builds and executes the request and passes
 * onError and onResponse on unchanged. The typed layer then turns the body into the
 * SuccessCallBack's mType or reports a RespondBean failure. The form POST paths read the saved
 * token from PreferencesUtils and attach it with a User-Agent from getUserAgent, so a token
 * appears in a POST only once it has been saved to preferences.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.GourdApp;
import com.brasaro.yunhulu.cloudgourd.helper.ChannelHelper;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.brasaro.yunhulu.framework.utils.AppCenter;
import com.brasaro.yunhulu.framework.utils.JSONUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.SystemUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 描 述：本项目专用的网络请求类
 */
public class NetworkUtils {

    /**
     * Returns the caller's headers or a new empty map, so a null argument, which is what getRAW
     * passes, adds no headers instead of failing.
     */
    private static HashMap<String, String> publicHeaders(HashMap<String, String> headers) {
        return (headers != null) ? headers : new HashMap<String, String>();
    }

    /**
     * Builds the common request envelope: platform, framework and app versions, a timestamp in
     * whole seconds, the stored imei when it is non-empty, and the caller's params nested under
     * reqData when they are non-null. The timestamp is cut down by integer division, so 5,500 ms
     * becomes "5".
     */
    private static HashMap<String, Object> publicParams(HashMap<String, String> params) {
        HashMap<String, Object> json = new HashMap<>();

        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        json.put("platform", "Android");

        json.put("frameworkVersion", AppCenter.INSTANCE.runtimeVersion());
        json.put("appVersion", AppCenter.INSTANCE.appVersion());
        json.put("timestamp", "" + currentTime);

        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        if (!TextUtils.isEmpty(imei)) {
            json.put("imei", imei);
        }
        if (params != null) {
            json.put("reqData", params);
        }
        return json;
    }

    private static String postBody(HashMap<String, String> params) {
        publicParams(params);
        return JSONUtils.toJson((params));
    }

    /**
     * Convenience overload that sends no query parameters.
     */
    public static <T> void GET(String url, final SuccessCallBack<T> callback) {
        GET(url, null, callback);
    }

    //GET请求
    public static <T> void GET(final String url, final HashMap<String, String> paramsJson, final SuccessCallBack<T> callback) {
        JSONUtils.toJson(paramsJson);
        getRAW(url, paramsJson, new StringCallback() {

            // Transport errors reach the caller as an empty RespondBean with no message.
            @Override
            public void onError(Call call, Exception e, int id) {
                RespondBean respond = new RespondBean();
                callback.onFailure(respond);
            }

            @Override
            public void onResponse(String response, int id) {
                // A null body calls neither onSuccess nor onFailure, so the callback never fires
                // for it.
                if (response != null) {
                    try {
                        // When the callback asks for String, the body is passed through unparsed.
                        // Any other mType goes through JSONUtils.fromJson, and a parse exception
                        // becomes an empty RespondBean failure that carries none of the server's
                        // text.
                        if (callback.mType == String.class) {
                            callback.onSuccess((T) response);
                        } else {
                            T r = JSONUtils.fromJson(response, callback.mType);
                            callback.onSuccess(r);
                        }
                    } catch (Exception ex) {
                        RespondBean json = new RespondBean();
                        callback.onFailure(json);
                    }

                }
            }
        });
    }

    /**
     * Builds a plain GET: params go to GetBuilder.params and no headers are added. The inner
     * callback only relays both outcomes to the caller's callback.
     */
    public static <T> void getRAW(String url, final HashMap<String, String> params,
                                  final StringCallback callback) {
        GetBuilder build = OkHttpUtils
                .get()
                .url(url);
        build.headers(publicHeaders(null));
        build.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onResponse(response, id);
            }
        });

    }

    /**
     * Form POST whose User-Agent is built from the given activity. Params must be non-null
     * whenever a token is stored, because the token is put into that same map. The caller's map is
     * therefore changed and still holds the token afterwards.
     */
    public static <T> void postRAW(Activity context, final String url, final HashMap<String, String> params,
                                   final StringCallback callback) {
        publicParams(params);
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        // logged before the token is added so it never reaches the log
        Log.e("postBody", JSONUtils.toJson(params));
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url)
                .addHeader("User-Agent", getUserAgent(context));
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onResponse(response, id);
            }
        });
    }

    // 上传文件
    public static <T> void postFileRAW(Activity context, final String url, final HashMap<String, String> json, String fileKey,
                                       String fileName, File file, final StringCallback callback) {
        // Multipart upload of one file under fileKey and fileName, with the json map as extra form
        // fields. Unlike postRAW, no token or User-Agent is added here, so any token must already
        // be in json.
        PostFormBuilder build = OkHttpUtils
                .post()
                .addFile(fileKey, fileName, file)
                .url(url);
        build.params(json).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onResponse(response, id);
            }
        });
    }

    /**
     * Form POST that takes the User-Agent from the application context. If the body fails to parse
     * into mType, it is parsed again as a RespondBean so the server's own error message reaches
     * onFailure. If that parse also throws, a fresh RespondBean with a fixed internal-error
     * message is sent instead.
     */
    public static <T> void POST(final String url, final HashMap<String, String> json, final SuccessCallBack<T> callback) {
        postRAW(url, json, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RespondBean respond = new RespondBean();
                callback.onFailure(respond);
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        if (callback.mType == String.class) {
                            callback.onSuccess((T) response);
                        } else {
                            T r = JSONUtils.fromJson(response, callback.mType);
                            callback.onSuccess(r);
                        }
                    } catch (Exception ex) {
                        RespondBean json = new RespondBean();
                        try {
                            json = new Gson().fromJson(response, RespondBean.class);
                        } catch (Exception exx) {
                            json.setMsg("内部错误");
                        }
                        callback.onFailure(json);
                    }

                }
            }
        });
    }

    /**
     * Same as the activity overload, but the User-Agent comes from the application context, so it
     * can be called without an Activity. Params must again be non-null whenever a token is stored.
     */
    public static <T> void postRAW(String url, HashMap<String, String> params,
                                   final StringCallback callback) {
        publicParams(params);
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        // logged before the token is added so it never reaches the log
        Log.e("postBody", JSONUtils.toJson(params));
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url)
                .addHeader("User-Agent", getUserAgent(GourdApp.getMyApplicationContext()));
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onResponse(response, id);
            }
        });

    }

    /**
     * Activity-based POST with the same parsing and failure handling as the context-free POST;
     * only the postRAW overload, and so the source of the User-Agent, differs.
     */
    public static <T> void POST(Activity context, final String url, final HashMap<String, String> json, final SuccessCallBack<T> callback) {
        postRAW(context, url, json, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RespondBean respond = new RespondBean();
                callback.onFailure(respond);
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        if (callback.mType == String.class) {
                            callback.onSuccess((T) response);
                        } else {
                            T r = JSONUtils.fromJson(response, callback.mType);
                            callback.onSuccess(r);
                        }
                    } catch (Exception ex) {
                        RespondBean json = new RespondBean();
                        try {
                            json = new Gson().fromJson(response, RespondBean.class);
                        } catch (Exception exx) {
                            json.setMsg("内部错误");
                        }
                        callback.onFailure(json);
                    }

                }
            }
        });
    }

    /**
     * Upload with typed parsing. Unlike POST, a body that fails to parse yields an empty
     * RespondBean rather than the server's message.
     */
    public static <T> void PostFile(Activity context, final String url, final HashMap<String, String> json,
                                    String fileKey, String fileName, File file, final SuccessCallBack<T> callback) {
        JSONUtils.toJson(json);
        postFileRAW(context, url, json, fileKey, fileName, file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RespondBean respond = new RespondBean();
                callback.onFailure(respond);
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        if (callback.mType == String.class) {
                            callback.onSuccess((T) response);
                        } else {
                            T r = JSONUtils.fromJson(response, callback.mType);
                            callback.onSuccess(r);
                        }
                    } catch (Exception ex) {
                        RespondBean json = new RespondBean();
                        callback.onFailure(json);
                    }

                }
            }
        });
    }

    /**
     * Sends the GET with no headers or params and streams the body into the given FileCallBack;
     * the URL is logged at error level first.
     */
    public static void Download(String url, FileCallBack callback) {
        Log.e("DownLoadUrl", url);
        OkHttpUtils
                .get()
                .url(url)
                .headers(null)
                .params(null)
                .build()
                .execute(callback);
    }

    /**
     * True only when an active network exists and reports connected. Unlike the two checks below,
     * it has no guard against a null ConnectivityManager.
     */
    public static boolean isNetworkConnected() {
        Context context = BaseApplication.getContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Decided by the active network's type alone, without checking its connection state; a null
     * manager or no active network gives false.
     */
    public static boolean isWifiConnected() {
        Context context = BaseApplication.getContext();
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * The cellular counterpart of isWifiConnected: true when the active network's type is
     * TYPE_MOBILE, with the same null handling.
     */
    public static boolean isMobileConnected() {
        Context context = BaseApplication.getContext();

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null
                    && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    private static String getMD5Digest(String content) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(content.getBytes());
            return toPlusHex(md.digest());
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
    }

    private static String toPlusHex(byte[] b) {
        BigInteger bigInt = new BigInteger(b);
        bigInt = bigInt.abs();
        String result = bigInt.toString(16);
        if (result.length() % 2 != 0) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * Joins channel, platform, package, app version, device and OS into one string. With channel
     * "c", package "p", version "1.0", brand "B", model "M" and OS "9" it yields
     * "cAndroid/p/1.0/BM/9": the channel runs straight into "Android" and the brand straight into
     * the model, with no separator.
     */
    public static String getUserAgent(Context context) {
        SystemUtil.getVersionName(context);
        String model = SystemUtil.getSystemModel();
        String os = SystemUtil.getSystemVersion();
        String brand = SystemUtil.getDeviceBrand();
        return ChannelHelper.getChannel(context) + "Android" + "/" + AppCenter.INSTANCE.packageName() + "/" +
                AppCenter.INSTANCE.appVersion() + "/" + brand + model + "/" + os;
    }

    private static String decrypt(String plain) {
        return plain;
    }

    private static String encrypt(String plain) {
        return plain;
    }

}
