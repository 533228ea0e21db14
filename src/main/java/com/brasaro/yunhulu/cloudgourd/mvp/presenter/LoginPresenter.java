/*
 * Signs the user in, then uses the returned token to fetch the profile and the IM login data.
 * login posts the credentials. On success it stores the token and login time and calls
 * getConsumerName. That call stores the profile and, only when a LoginContract.View is attached,
 * goes on to getLoginInfo. Each constructor fills just one of the two view fields, so which
 * callbacks fire depends on how the presenter was built.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import android.app.Activity;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.bean.IMLoginInfo;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UMengHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LoginContract;
import com.brasaro.yunhulu.cloudgourd.mvp.view.MineInfoView;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**登录的presenter
 */
public class LoginPresenter extends BaseQuickPresenter {
    private String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Set only by the first constructor. It is null when the presenter was built for a
     * MineInfoView, and then getConsumerName never goes on to getLoginInfo.
     */
    private LoginContract.View view;
    /**
     * Set only by the second constructor. It is null on the login path, where the profile is still
     * saved but nothing is shown for it.
     */
    private MineInfoView mineInfoView;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    public LoginPresenter(MineInfoView mineInfoView) {
        this.mineInfoView = mineInfoView;
    }

    /**
     * Shorthand that always shows the request dialog.
     */
    public void login(Activity act, String phone, String password) {
        login(act, phone, password, true);
    }

    public void login(Activity act, String phone, String password, boolean isShowDia) {
        // The stored device id goes with every login request; an empty string is the default
        // passed to PreferencesUtils.get.
        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        // The request sends the password's MD5 value, while LoginHelper.saveLoginData receives the
        // plain password on success. Tagging with this presenter lets onDestroy cancel the
        // request.
        OkGo.<DataResult<String>>post(Constant.Login)
                .tag(this)
                .params("consumername", phone)
                .params("password", MD5Utils.getMd5Value(password))
                .params("source", "sbzrjyb")
                .params("imei", imei)
                .execute(new DialogCallback<DataResult<String>>(act, isShowDia) {
                    @Override
                    protected void onRequestSuccess(DataResult<String> dataResult) {
                        String msg = "";
                        // A null result and a result not flagged as success both take the failure
                        // branch. getErrorMsg then gets the "登录失败" prefix together with whatever
                        // dataResult holds.
                        if (dataResult != null && dataResult.isSucc()) {
                            msg = getErrorMsg("登录成功", dataResult);
                            String token = dataResult.getData();
                            //保存登录信息
                            LoginHelper.saveLoginData(token, phone, password);
                            LoginHelper.saveLoginTime();
                            //获取用户信息
                            getConsumerName(token);
                            //登录成功消息
                            EventBusHelper.post(new Event(39, token));
                            //友盟进行第三方统计
                            UMengHelper.loginEvent(act, phone);

                            // Runs after the token, credentials and login time are stored and
                            // after the profile request has been started.
                            view.loginSuccess();
                        } else {
                            msg = getErrorMsg("登录失败", dataResult);
                        }
                        // Runs after either branch, so the view always receives a message, on
                        // success as well.
                        view.showMessage(msg);
                    }

                    @Override
                    protected void onRequestError(DataResult<String> dataResult) {
                        // The base error handling runs first; then the view gets a message built
                        // with the "登录错误" prefix.
                        super.onRequestError(dataResult);
                        String msg = getErrorMsg("登录错误", dataResult);
                        view.showMessage(msg);
                    }
                });
    }

    /** 获取个人信息*/
    public void getConsumerName(String token) {
        // Unlike the other two requests, this one is not tagged, so the cancelTag in onDestroy
        // does not cancel it. The profile is saved only when the result is a success with non-null
        // data.
        OkGo.<DataResult<MineInfo>>post(Constant.ConsumerInfo)
                .params("token", token)
                .execute(new JsonCallback<DataResult<MineInfo>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<MineInfo> dataResult) {
                        if (dataResult != null && dataResult.isSucc() && dataResult.getData() != null) {
                            LoginHelper.saveMineInfo(dataResult.getData());
                            if (mineInfoView != null)
                                mineInfoView.showMineInfo(dataResult.getData());
                        } else {
                            if (mineInfoView != null)
                                mineInfoView.showMsg(getErrorMsg("获取个人信息失败", dataResult));
                        }
                        // The IM info request follows the profile response whether or not that
                        // succeeded, but only on the login path. It is never made from
                        // onRequestError.
                        if (view != null){
                            getLoginInfo(token);
                        }

                    }

                    @Override
                    protected void onRequestError(DataResult<MineInfo> dataResult) {
                        super.onRequestError(dataResult);
                        if (mineInfoView != null)
                            mineInfoView.showMsg(getErrorMsg("获取个人信息错误", dataResult));
                    }
                });

    }
    /** 获取IM登录信息*/
    private void getLoginInfo(String token) {
        OkGo.<DataResult<IMLoginInfo>>post(Constant.GetLoginInfo)
                .tag(this)
                .params("token",token)
                .execute(new JsonCallback<DataResult<IMLoginInfo>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<IMLoginInfo> dataResult) {
                        // Only non-null data is required here; isSucc is not checked, unlike in
                        // the profile request. Failures are only logged and never reach a view.
                        if (dataResult != null && dataResult.getData() != null ){
                            LoginHelper.saveIMLoginInfo(dataResult.getData());
                        }else {
                            LogUtils.d(TAG,"getLoginInfo fail");
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<IMLoginInfo> dataResult) {
                        super.onRequestError(dataResult);
                        LogUtils.d(TAG,"getLoginInfo error");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the login and IM info requests, which carry this presenter as their tag.
        OkGo.getInstance().cancelTag(this);
    }
}
