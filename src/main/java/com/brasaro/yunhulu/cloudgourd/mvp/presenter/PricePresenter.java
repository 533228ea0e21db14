/*
 * Connects a price view to PriceModel: getPrice and createOrder pass the channel code and request
 * JSON to the model, and each JsonCallback outcome becomes a view call. Prices are rounded up to
 * whole yuan and shown with a currency sign. A created order fires a tracking event and hands the
 * returned string to the view's launchActivity. Failures show the server's message when it has
 * one, otherwise a fixed default text. The presenter builds and owns its model, so the host should
 * call onDestroy to release it.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.Amount;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.PriceContract;
import com.brasaro.yunhulu.cloudgourd.mvp.model.PriceModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class PricePresenter {

    /**
     * Created in the constructor and owned by this presenter; onDestroy forwards to it.
     */
    private PriceContract.Model priceModel;
    /**
     * The host's view; every outcome of both requests is delivered here.
     */
    private PriceContract.PriceView priceView;

    public PricePresenter(PriceContract.PriceView priceView) {
        this.priceView = priceView;
        this.priceModel = new PriceModel();
    }

    public void getPrice(String channelCode, String reqJson) {
        priceModel.getPrice(channelCode, reqJson, new JsonCallback<DataResult<Amount>>() {
            @Override
            protected void onRequestSuccess(DataResult<Amount> dataResult) {
                if (dataResult.isSucc() && dataResult.getData() != null) {
                    Amount amount = dataResult.getData();
                    // Rounds up before converting to int, so 12.01 becomes 13.0 and shows as
                    // "￥13", while an already whole 12.0 stays "￥12".
                    double price = Math.ceil(amount.getAmount());
                    priceView.showPrice("￥" + Double.valueOf(price).intValue());
                } else {
                    priceView.showMsg(getMsg("获取价格失败", dataResult));
                    // A failed or empty result resets the shown price to ￥0 after the message,
                    // whereas onRequestError below leaves the previous price on screen.
                    priceView.showPrice("￥" + 0);
                }
            }

            @Override
            protected void onRequestError(DataResult<Amount> dataResult) {
                super.onRequestError(dataResult);
                priceView.showMsg(getMsg("获取价格失败", dataResult));
            }

        });
    }

    public void createOrder(String channelCode, String reqJson) {
        // Read from preferences with an empty default and passed to the model as-is, even when
        // empty.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        priceModel.createOrder(token, channelCode, reqJson, new JsonCallback<DataResult<String>>() {
            @Override
            protected void onRequestSuccess(DataResult<String> dataResult) {
                if (dataResult.isSucc() && dataResult.getData() != null) {
                    // The tracking event fires only for a successful order with data, and before
                    // the view navigates with the returned string.
                    TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                    priceView.launchActivity(dataResult.getData());
                } else {
                    priceView.showMsg(getMsg("创建订单失败", dataResult));
                }
            }

            @Override
            protected void onRequestError(DataResult<String> dataResult) {
                super.onRequestError(dataResult);
                priceView.showMsg(getMsg("创建订单失败", dataResult));
            }
        });
    }

    /**
     * Prefers the server's message and falls back to defMsg when the result or its message is
     * null; an empty but non-null message is returned unchanged.
     */
    private String getMsg(String defMsg, DataResult info) {
        return info != null && info.getMsg() != null ? info.getMsg() : defMsg;
    }

    public void onDestroy() {
        if (priceModel != null) {
            priceModel.onDestroy();
        }
    }

}
