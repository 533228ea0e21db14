/*
 * Requests an order's detail and its progress history, reading the token from preferences on each
 * call. orderDetail and orderInfo hit the same endpoint with the same parameters; orderInfo lets
 * the callback choose the result type. Only those two are tagged, so cancel leaves orderProgress
 * running.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.OrderInfo;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProgress;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

public class OrderModel {

    public void orderDetail(String orderId, JsonCallback<DataResult<OrderInfo>> jsonCallback) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<OrderInfo>>post(Constant.OrderDetail)
                .tag(this)
                .params("token", token)
                .params("id", orderId)
                .execute(jsonCallback);
    }

    /**
     * T is fixed by the callback's declared type, so one endpoint can serve callers that expect
     * different payload classes.
     */
    public <T> void orderInfo(String orderId, JsonCallback<DataResult<T>> jsonCallback) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<T>>post(Constant.OrderDetail)
                .tag(this)
                .params("token", token)
                .params("id", orderId)
                .execute(jsonCallback);
    }

    /**
     * page and rows paginate the progress entries of the order identified by orderno.
     */
    public void orderProgress(String orderno, int page, int rows, JsonCallback<DataResult<List<OrderProgress>>> jsonCallback) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<List<OrderProgress>>>post(Constant.OrderProcess)
                .params("token", token)
                .params("orderno", orderno)
                .params("page", page)
                .params("rows", rows)
                .execute(jsonCallback);
    }

    public void cancel() {
        OkGo.getInstance().cancelTag(this);
    }

}
