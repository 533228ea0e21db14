/*
 * Declares the data requests of the anchor's push page: checking, showing, creating and ending a
 * live session and loading the user's info. Each request reports through a JsonCallback typed with
 * the DataResult payload it expects.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.contract;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.CreateLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.EndLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.bean.ShowLiveBean;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

/**
 * 主播推流页
 */
public interface CameraPushMainAContract {

    interface Model {
        void onDestroy();

        /**
         * The check result arrives as a plain String payload.
         */
        void reqCheckLive(JsonCallback<DataResult<String>> jsonCallback);

        void reqShowLive(String liveInfoId, JsonCallback<DataResult<ShowLiveBean>> jsonCallback);

        void reqCreateLive(JsonCallback<DataResult<CreateLiveBean>> jsonCallback);

        /**
         * Ends the session with the given id.
         */
        void reqEndLive(String liveInfoId, JsonCallback<DataResult<EndLiveBean>> jsonCallback);

        void reqUserInfo(JsonCallback<DataResult<MineInfo>> jsonCallback);
    }
}
