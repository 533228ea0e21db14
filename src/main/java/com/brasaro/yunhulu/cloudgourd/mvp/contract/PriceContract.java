/*
 * Price lookup and order creation: the Model fetches a price and creates an order for a dict code
 * and type code, and PriceView shows the price, messages, or opens a page for the new order id.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.contract;

import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

/**
 * 服务询价与下单
 */
public interface PriceContract {

    interface Model {
        void getPrice(String dictCode, String typeCode, JsonCallback callback);

        void createOrder(String token, String dictCode, String typeCode, JsonCallback callback);

        void onDestroy();
    }

    interface PriceView {
        void showPrice(String price);

        void showMsg(String msg);

        void launchActivity(String orderId);
    }
}
