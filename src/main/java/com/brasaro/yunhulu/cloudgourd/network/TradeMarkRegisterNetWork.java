/*
 * Queries trademark categories under a parent: parentid is the only field posted through the utils
 * package's NetworkUtils.POST to Constant.TradeMarkType, and results go to the TradeMarkTypeBean
 * callback.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.TradeMarkTypeBean;

import java.util.HashMap;

/**
 * 描述：商标注册网络请求
 */
public class TradeMarkRegisterNetWork {

    /*查询商标类别*/
    public static void TradeMarkType(String parentid, final SuccessCallBack<TradeMarkTypeBean> callback) {
        HashMap<String, String> json = new HashMap<>();
        json.put("parentid", parentid);
        com.brasaro.yunhulu.cloudgourd.utils.NetworkUtils.POST(Constant.TradeMarkType, json, callback);
    }

}
