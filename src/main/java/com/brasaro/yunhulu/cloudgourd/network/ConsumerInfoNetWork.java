/*
 * Posts a red-package request: the token goes into a one-entry map, which is handed with the typed
 * callback to the utils package's NetworkUtils.POST under the Constant.RedPackage endpoint.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;

import java.util.HashMap;

/**
 * 描述：消费信息网络请求
 */
public class ConsumerInfoNetWork {

    /*红包*/
    public static void RedPackage(String token, final SuccessCallBack<RedPackageBean> callback) {
        HashMap<String, String> json = new HashMap<>();
        json.put("token", token);
        com.brasaro.yunhulu.cloudgourd.utils.NetworkUtils.POST(Constant.RedPackage, json, callback);
    }

}
