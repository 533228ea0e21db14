/*
 * Declares the data requests of the viewer's player page: entering, leaving and showing a live
 * session and adding praise. Each request reports through a JsonCallback.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.contract;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.InLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.OutLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.ShowLiveBean;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

/**
 * 观众播放页
 */
public interface LivePlayerMainAContract {

    interface Model {
        void onDestroy();

        void reqInLive(String liveInfoId, JsonCallback<DataResult<InLiveBean>> jsonCallback);

        void reqOutLive(String liveInfoId, JsonCallback<DataResult<OutLiveBean>> jsonCallback);

        void reqShowLive(String liveInfoId, JsonCallback<DataResult<ShowLiveBean>> jsonCallback);

        /**
         * num is the praise count to add; the result is an untyped DataResult.
         */
        void reqAddPraise(String liveInfoId, String source, int num, JsonCallback<DataResult> jsonCallback);
    }
}
