/*
 * Fetches the logged-in user's profile by token and caches it. Selected fields are written to
 * their own preference keys, then the whole object is handed to LoginHelper. The request is tagged
 * with this presenter, but nothing in this class cancels it.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import android.text.TextUtils;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class MineInfoPresenter {

    public void getConsumerInfo(String token) {
        OkGo.<DataResult<MineInfo>>post(Constant.ConsumerInfo)
                .params("token", token)
                .tag(this)
                .execute(new JsonCallback<DataResult<MineInfo>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<MineInfo> response) {
                        // When data is missing, every write is skipped, so the values cached
                        // earlier stay in place.
                        MineInfo userInfo = response.getData();
                        if (userInfo == null) {
                            return;
                        }
                        PreferencesUtils.put("consumer_name", userInfo.getConsumername());
                        // The id goes through StringUtils.toString so the preference holds text.
                        PreferencesUtils.put("consumer_id", StringUtils.toString(userInfo.getId()));
                        PreferencesUtils.put("name", userInfo.getNickname());
                        PreferencesUtils.put("address", userInfo.getAddress());
                        PreferencesUtils.put("phone", userInfo.getCellphone());
                        // Invite fields are written only when non-empty, so an empty reply never
                        // replaces a stored inviter. The fields above are written whatever their
                        // value.
                        if (!TextUtils.isEmpty(userInfo.getInviteConsumer())) {
                            PreferencesUtils.put("inviteConsumer", userInfo.getInviteConsumer());
                        }
                        if (!TextUtils.isEmpty(userInfo.getInviteConsumerCode())) {
                            PreferencesUtils.put("inviteConsumerCode", userInfo.getInviteConsumerCode());
                        }
                        LoginHelper.saveMineInfo(response.getData());
                    }

                    @Override
                    protected void onRequestError(DataResult<MineInfo> response) {
                        // Error handling is left to JsonCallback, and no preference is touched on
                        // this path.
                        super.onRequestError(response);
                    }
                });
    }
}
