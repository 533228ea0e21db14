/*
 * Reports a tracked user action to the backend. dyTrackEvent first checks that a device id is
 * stored, and only then calls dyTrackExecute. dyTrackExecute builds a string map of the login
 * token, device id, fixed source and platform flags, and posts it to Constant.TRACK_DY through
 * NetworkUtils. Results are only printed to standard output.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.text.TextUtils;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.NetworkUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;

/**
 * @Description: 抖音行为追踪工具类
 */
public class TrackHelper {

    private static final String TAG = "LoginHelper";


    private static void dyTrackExecute(String actionType, SuccessCallBack<BaseRequestBean> callBack) {
        HashMap<String, String> paramMap = new HashMap<>();
        // A missing token or id goes through StringUtils.toString on the "" default.
        paramMap.put("token",StringUtils.toString(PreferencesUtils.get("token","")));
        // The value stored under "imei" is sent as the oaid field.
        paramMap.put("oaid",StringUtils.toString(PreferencesUtils.get("imei", "")));
        paramMap.put("source","sbzrjyb");
        paramMap.put("actionType",actionType);
        paramMap.put("os","0");//android:0
        paramMap.put("sbgy","1");

        paramMap.put("android_id",StringUtils.toString(PreferencesUtils.get("ANDROID_ID","")));
        // The package name is a fixed string, not read from the running app.
        paramMap.put("package_name","com.yungourd.TradeMarkSearch");

        System.out.println("=========dyTrackExecute==============");
        System.out.println(actionType);

        NetworkUtils.POST(Constant.TRACK_DY, paramMap, callBack);
    }

    /**
     * 抖音行为追踪，imei为空时不上报
     */
    public static void dyTrackEvent(String actionType) {
        String imei=StringUtils.toString(PreferencesUtils.get("imei",""));
        // When the stored id is empty or missing, nothing is sent and nothing is logged.
        if (!TextUtils.isEmpty(imei)) {
            dyTrackExecute(actionType,new SuccessCallBack<BaseRequestBean>() {
                @Override
                public void onSuccess(BaseRequestBean response) {
                    // Only a successful response prints. A response that is not successful is
                    // silently ignored.
                    if (response.isSucc()) {
                        System.out.println("抖音Track成功-main！");
                    }
                }

                @Override
                public void onFailure(RespondBean error) {
                    System.out.println("抖音Track失败！");
                }
            });
        }
    }

}
