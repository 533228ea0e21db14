/*
 * Wraps the viewer-side live calls (joining, leaving, showing room details and sending praise) as
 * OkGo POSTs that carry the cached token and a liveInfoId. Only reqShowLive and reqAddPraise tag
 * their requests with this instance, so onDestroy cancels just those two, and join or leave
 * requests keep running after it.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.bean.InLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.OutLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.ShowLiveBean;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LivePlayerMainAContract;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class LivePlayerMainAModel implements LivePlayerMainAContract.Model {

    /**
     * Taken from preferences once, in the constructor, so later token changes are not picked up.
     */
    private String token;

    public LivePlayerMainAModel() {
        this.token = StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void reqInLive(String liveInfoId, final JsonCallback<DataResult<InLiveBean>> jsonCallback) {
        OkGo.<DataResult<InLiveBean>>post("https://api.provider.example/live/liveConsumer/inLive")
                .params("token", token)
                .params("liveInfoId", liveInfoId)
                .execute(jsonCallback);
    }

    @Override
    public void reqOutLive(String liveInfoId, final JsonCallback<DataResult<OutLiveBean>> jsonCallback) {
        // Mirrors reqInLive with the same token and liveInfoId pair, sent to the leave endpoint.
        OkGo.<DataResult<OutLiveBean>>post("https://api.provider.example/live/liveConsumer/outLive")
                .params("token", token)
                .params("liveInfoId", liveInfoId)
                .execute(jsonCallback);
    }

    @Override
    public void reqShowLive(String liveInfoId, final JsonCallback<DataResult<ShowLiveBean>> jsonCallback) {
        OkGo.<DataResult<ShowLiveBean>>post("https://api.provider.example/live/liveInfo/showLive")
                .tag(this)
                .params("token", token)
                .params("liveInfoId", liveInfoId)
                .execute(jsonCallback);
    }

    @Override
    public void reqAddPraise(String liveInfoId, String source, int num, final JsonCallback<DataResult> jsonCallback) {
        // num is sent exactly as given, so one request can carry a count above one, such as 5.
        // source is passed through unchanged.
        OkGo.<DataResult>post("https://api.provider.example//live/livePraise/addPraise")
                .tag(this)
                .params("token", token)
                .params("liveInfoId", liveInfoId)
                .params("source", source)
                .params("num", num)
                .execute(jsonCallback);
    }
}
