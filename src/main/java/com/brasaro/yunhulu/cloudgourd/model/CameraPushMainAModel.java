/*
 * Wraps the camera push screen's live-room server calls as OkGo POST requests that report through
 * the caller's JsonCallback, with each result wrapped in DataResult. Every request carries the
 * token cached when the model is built. Every request is also tagged with this instance, so
 * onDestroy can cancel any that are still pending.
 */
package com.brasaro.yunhulu.cloudgourd.model;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.bean.CreateLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.EndLiveBean;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.bean.ShowLiveBean;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.CameraPushMainAContract;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class CameraPushMainAModel implements CameraPushMainAContract.Model {

    /**
     * Read only once, in the constructor, so a token saved to preferences later is not seen by
     * this instance; a new model is needed once the token changes.
     */
    private String token;

    public CameraPushMainAModel() {
        this.token = StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    @Override
    public void onDestroy() {
        // Cancels every in-flight request tagged with this instance, and each request method below
        // sets that tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void reqCheckLive(final JsonCallback<DataResult<String>> jsonCallback) {
        OkGo.<DataResult<String>>post("https://api.provider.example//live/liveInfo/checkLive")
                .tag(this)
                .params("token", token)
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
    public void reqCreateLive(final JsonCallback<DataResult<CreateLiveBean>> jsonCallback) {
        // Sends only the token, so the server learns which room was created solely through the
        // CreateLiveBean in the reply.
        OkGo.<DataResult<CreateLiveBean>>post("https://api.provider.example/live/liveInfo/createLiveRoom")
                .tag(this)
                .params("token", token)
                .execute(jsonCallback);
    }

    @Override
    public void reqEndLive(String liveInfoId, final JsonCallback<DataResult<EndLiveBean>> jsonCallback) {
        OkGo.<DataResult<EndLiveBean>>post("https://api.provider.example/live/liveInfo/endLiveRoom")
                .tag(this)
                .params("token", token)
                .params("liveInfoId", liveInfoId)
                .execute(jsonCallback);
    }

    @Override
    public void reqUserInfo(JsonCallback<DataResult<MineInfo>> jsonCallback) {
        // Uses the shared consumer-info endpoint constant, the same one MineInfoModel uses, and
        // parses the reply as MineInfo.
        OkGo.<DataResult<MineInfo>>post(Constant.ConsumerInfo)
                .tag(this)
                .params("token", token)
                .execute(jsonCallback);
    }
}
