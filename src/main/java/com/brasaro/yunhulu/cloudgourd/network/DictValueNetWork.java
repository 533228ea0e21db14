/*
 * Looks up system constant values by code: the type argument is sent under the key "code" through
 * the utils package's NetworkUtils.POST to Constant.DictValue, and results go to the DictValueBean
 * callback.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;

import java.util.HashMap;

/**
 * 描述：系统常量值网络请求
 */
public class DictValueNetWork {

    /*按编码查询常量值*/
    public static void DictValue(String type, final SuccessCallBack<DictValueBean> callback) {
        HashMap<String, String> json = new HashMap<>();
        json.put("code", type);
        com.brasaro.yunhulu.cloudgourd.utils.NetworkUtils.POST(Constant.DictValue, json, callback);
    }


}
