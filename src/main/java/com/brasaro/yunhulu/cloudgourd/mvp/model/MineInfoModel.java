/*
 * Fetches the user's profile, chat account info and red packet count, and copies chosen profile
 * fields into preferences. Only mineInfo is tagged with this instance, so cancel stops only that
 * request.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import android.text.TextUtils;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.EasemobConsumerInfo;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class MineInfoModel {

    public void mineInfo(String token, JsonCallback<DataResult<MineInfo>> jsonCallback) {
        OkGo.<DataResult<MineInfo>>post(Constant.ConsumerInfo)
                .tag(this)
                .params("token", token)
                .execute(jsonCallback);
    }

    public void easeMobInfo(String token, JsonCallback<DataResult<EasemobConsumerInfo>> jsonCallback) {
        OkGo.<DataResult<EasemobConsumerInfo>>post("https://api.provider.example/consumer/getEasemobConsumer")
                .params("token", token)
                .execute(jsonCallback);
    }

    /**
     * Unlike the other two requests, this one reads the token from preferences itself.
     */
    public void redPackage(JsonCallback<DataResult<Integer>> jsonCallback) {

        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<Integer>>post(Constant.RedPackage)
                .params("token", token)
                .execute(jsonCallback);
    }

    /**
     * Null input is ignored, and each field is stored only when it is non-empty; for example, an
     * empty nickname keeps the previously stored name instead of erasing it.
     */
    public void saveMineInfoToLocal(MineInfo mineInfo) {
        if (mineInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(mineInfo.getNickname())) {
            PreferencesUtils.put("name", mineInfo.getNickname());
        }

        if (!TextUtils.isEmpty(mineInfo.getCellphone())) {
            PreferencesUtils.put("phone", mineInfo.getCellphone());
        }

        if (!TextUtils.isEmpty(mineInfo.getAddress())) {
            PreferencesUtils.put("address", mineInfo.getAddress());
        }

    }

    public void cancel() {
        OkGo.getInstance().cancelTag(this);
    }


}
