/*
 * Fetches one page of system messages of a given type for the caller's token.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.Message;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

public class MessageModel {

    /**
     * type picks the message category, and page with rows picks the slice; the token comes from
     * the caller, not from preferences.
     */
    public void annualFeeMsg(String token, int type, int page, int rows, JsonCallback<DataResult<Message>> jsonCallback) {
        OkGo.<DataResult<Message>>post(Constant.SystemMessage)
                .params("token", token)
                .params("type", type)
                .params("page", page)
                .params("rows", rows)
                .execute(jsonCallback);
    }
}
