/*
 * Fetches system information by code: the token and the code go into one map, which is posted
 * through the utils package's NetworkUtils.POST to Constant.GetSystemInfo, and results go to the
 * BaseRequestBean callback.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;

import java.util.HashMap;

public class SystemNetWork {

    /*获取系统信息*/
    public static void GetSystemInfo(String token, String code, final SuccessCallBack<BaseRequestBean> callback) {
        HashMap<String, String> json = new HashMap<>();
        json.put("token", token);
        json.put("code", code);
        com.brasaro.yunhulu.cloudgourd.utils.NetworkUtils.POST(Constant.GetSystemInfo, json, callback);
    }

}
