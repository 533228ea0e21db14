/*
 * Builds payment requests for online, offline and quick payments without sending them. Each method
 * returns the PostRequest for the caller to execute with its own callback. The token is read from
 * preferences when the request is built, and no request is tagged.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class PayModel {

    public PostRequest<DataResult> orderPay(String type, String orderno, int packetNum) {
        // Passes empty strings, not null, so the applier and name parameters are still attached,
        // just blank.
        return orderPay(type, orderno, "", "", packetNum);
    }

    /**
     * 支付
     *
     * @param type 类型
     */
    public PostRequest<DataResult> orderPay(String type, String orderno, String applier, String name, int packetNum) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest<DataResult> request = OkGo.<DataResult>post(Constant.NormalPay)
                .params("token", token)
                .params("channel", type)
                .params("orderno", orderno)
                .params("packet_num", packetNum)
                .params("source", "sbzrjyb");
        // A null value skips the parameter entirely, while an empty string is still sent.
        if (applier != null) {
            request.params("applier", applier);
        }
        if (name != null) {
            request.params("name", name);
        }
        return request;
    }

    public PostRequest<DataResult> orderUnderLinePay(String orderNo, String name, String amount, String applier, String Phone) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Uses its own endpoint and parameter names (order_no, order_name, amount), and sends no
        // channel or source.
        PostRequest<DataResult> request = OkGo.<DataResult>post(Constant.UnderLinePay)
                .params("token", token)
                .params("order_no", orderNo)
                .params("order_name", name)
                .params("amount", amount);

        if (applier != null) {
            request.params("applier", applier);
        }
        if (Phone != null) {
            request.params("name", Phone);
        }
        return request;
    }

    //快速支付
    public PostRequest<DataResult> quickPay(String channel, String amount, String desc) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // amount is passed through as the caller's string without any parsing, along with channel,
        // description and the fixed source.
        return OkGo.<DataResult>post(Constant.QuickPay)
                .params("token", token)
                .params("channel", channel)
                .params("amount", amount)
                .params("description", desc)
                .params("source", "sbzrjyb");
    }


}
