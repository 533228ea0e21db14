/*
 * Chooses between the mall screens and the common screens for paying for or viewing an order. The
 * choice rests only on whether the order type equals Constant.ORDER_TYPE_MALL. The order data goes
 * to the chosen screen in one Bundle built by orderBundle. The detail overloads all lead to the
 * four-argument form, and the pay overloads to the three-argument form.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.os.Bundle;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MOrderInfoMallTMActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MOrderPayTMMallActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderInfoCommonActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderPayCommonActivity;

/**
 * 按订单类型打开支付页或详情页：M0 商城订单走商城页面，其它走通用页面
 */
public class OrderRouter {

    public static void IntentPay(Activity activity, String orderType, String orderId) {
        Class<?> target = isMall(orderType) ? MOrderPayTMMallActivity.class : OrderPayCommonActivity.class;
        ActivityUtils.launchActivity(activity, target, true, orderBundle(orderType, orderId, null));
    }

    /**
     * The second argument is passed on as the order type.
     */
    public static void IntentPay(Activity activity, String orderCode, String orderId, double amount) {
        IntentPay(activity, orderCode, orderId);
    }

    /**
     * 支付后查看自己的订单
     */
    public static void IntentOrderDetail(Activity activity, String orderType, String orderNo) {
        IntentOrderDetail(activity, orderType, orderNo, "mine");
    }

    /**
     * @param from "mine" 自己的订单，"customer" 客户的订单
     */
    public static void IntentOrderDetail(Activity activity, String orderType, String orderNo, String from) {
        Class<?> target = isMall(orderType) ? MOrderInfoMallTMActivity.class : OrderInfoCommonActivity.class;
        ActivityUtils.launchActivity(activity, target, true, orderBundle(orderType, orderNo, from));
    }

    public static void IntentOrderDetail(Activity activity, String orderType, String orderNo, double amount, String from) {
        IntentOrderDetail(activity, orderType, orderNo, from);
    }

    /**
     * A null or unrecognised type yields the service-order name, because both comparisons are
     * null-safe.
     */
    public static String getOrderTypeName(String orderType) {
        if (isMall(orderType)) {
            return "商标商城订单";
        } else if ("A10".equals(orderType)) {
            return "商标上架订单";
        }
        return "服务订单";
    }

    private static boolean isMall(String orderType) {
        return Constant.ORDER_TYPE_MALL.equals(orderType);
    }

    /**
     * Keys used: the number under "OrderNumber", the type under "order_code" and the source under
     * "order_source". A null from, as on the pay path, leaves the source key out.
     */
    private static Bundle orderBundle(String orderType, String orderNo, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("OrderNumber", orderNo);
        bundle.putString("order_code", orderType);
        if (from != null) {
            bundle.putString("order_source", from);
        }
        return bundle;
    }
}
