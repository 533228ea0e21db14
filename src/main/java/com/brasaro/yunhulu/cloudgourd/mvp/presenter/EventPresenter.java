/*
 * Reports a named user event and its source page to the server, but only for a logged-in user, and
 * without waiting on or using the result. The two-argument form fills remark with an empty string.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class EventPresenter {

    public static void sendEvent(String eventName,String pageSource){
        if(!LoginHelper.isLogin()) return;
        sendEvent(eventName,pageSource,"");
    }

    public static void sendEvent(String eventName,String pageSource,String remark){
        // The login check is repeated here because this overload can also be called directly.
        if(!LoginHelper.isLogin()) return;
        // The token is read from preferences at the moment the event is sent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post("https://api.tmservice.example/consumer/eventListener/add")
                .params("name", eventName)
                .params("pageSource", pageSource)
                .params("token",token)
                .params("source","sbzrjyb")
                .params("remark",remark)
                .execute(new JsonCallback<DataResult>() {
                    // The reply is ignored, and nothing is retried or reported back.
                    @Override
                    protected void onRequestSuccess(DataResult response) {

                    }
                });
    }
}
