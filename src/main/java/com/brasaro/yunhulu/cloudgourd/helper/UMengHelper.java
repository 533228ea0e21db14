/*
 * Wraps the analytics SDK: init starts it with APP_KEY and the channel from ChannelHelper. The
 * event methods build string maps for login, register, begin_pay and success_pay and send them
 * through MobclickAgent.onEvent. init has to run before events are sent so the SDK is configured.
 * sendBeginPayEvent takes its Context from ContextUtil rather than from a parameter.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.content.Context;

import com.brasaro.yunhulu.business.utils.ContextUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计：初始化与登录、注册、支付事件
 */
public class UMengHelper {
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    public static void init(Context context) {
        // The last argument is passed as an empty string.
        UMConfigure.init(context, APP_KEY, ChannelHelper.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 集成测试用的设备信息
     */
    public static String getTestDeviceInfo(Context context) {
        // Builds the JSON text by joining strings, so the device id and android id go in exactly
        // as the SDK returns them.
        return "{\"device_id\":\"" + DeviceConfig.getDeviceIdForGeneral(context)
                + "\",\"android_id\":\"" + DeviceConfig.getAndroidId(context) + "\"}";
    }

    public static void loginEvent(Context context, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        MobclickAgent.onEvent(context, "login", map);
    }

    public static void registerEvent(Context context, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        MobclickAgent.onEvent(context, "register", map);
    }

    /**
     * Every value is a string, including price, so the caller formats the amount before sending.
     */
    public static void sendBeginPayEvent(String typeName, String orderNo, String price) {
        Map<String, String> map = new HashMap<>();
        map.put("type_name", typeName);
        map.put("order_no", orderNo);
        map.put("price", price);
        MobclickAgent.onEvent(ContextUtil.getContext(), "begin_pay", map);
    }

    public static void successPayEvent(Context context, String phone, String orderNo, String typeName, String price) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("order_no", orderNo);
        map.put("type_name", typeName);
        map.put("price", price);
        MobclickAgent.onEvent(context, "success_pay", map);
    }
}
