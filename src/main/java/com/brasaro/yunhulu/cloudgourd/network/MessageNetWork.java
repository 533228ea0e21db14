/*
 * Two token-only message queries, the unread count and the latest message, each put the token into
 * a one-entry map and hand it with a typed callback to the utils package's NetworkUtils.POST. They
 * differ only in the Constant endpoint and the result type.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.LastMessageBean;
import com.brasaro.yunhulu.cloudgourd.bean.MessageCountBean;

import java.util.HashMap;

/**
 * 描述：消息网络请求
 */
public class MessageNetWork {

    /*查询系统消息未读数*/
    public static void MessageCount(String token, final SuccessCallBack<MessageCountBean> callback) {
        HashMap<String, String> json = new HashMap<>();
        json.put("token", token);
        com.brasaro.yunhulu.cloudgourd.utils.NetworkUtils.POST(Constant.SystemMessageCount, json, callback);
    }

    /*查询最新一条消息*/
    public static void LastMessage(String token, final SuccessCallBack<LastMessageBean> callback) {
        HashMap<String, String> json = new HashMap<>();
        json.put("token", token);
        com.brasaro.yunhulu.cloudgourd.utils.NetworkUtils.POST(Constant.SystemLastMessage, json, callback);
    }


}
