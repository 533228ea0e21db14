/*
 * Handles sign-in and sign-up, then starts the follow-up calls that load the user's profile,
 * chat-login info and easemob account. A presenter is built for either a login view or a profile
 * view. Which one is set decides what gets notified and whether getConsumerName goes on to fetch
 * chat-login info. After a successful token reply, the session is stored through LoginHelper, then
 * getConsumerName and getEaseMobInfo run side by side. onDestroy cancels the requests tagged with
 * this presenter.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import android.app.Activity;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.bean.EasemobConsumerInfo;
import com.brasaro.yunhulu.cloudgourd.bean.IMLoginInfo;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.bean.TokenInfo;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UMengHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LoginContract;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MineInfoModel;
import com.brasaro.yunhulu.cloudgourd.mvp.view.MineInfoView;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.HuanXinUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 登录
 */
public class NewLoginPresenter extends BaseQuickPresenter {

    /**
     * Log tag used by the chat-login info messages.
     */
    private String TAG = NewLoginPresenter.class.getSimpleName();

    /**
     * Set only by the first constructor. The dialog-based login and register callbacks call it
     * without a null check, so they need a presenter built that way.
     */
    private LoginContract.View view;
    /**
     * Set only by the second constructor. getConsumerName checks it for null before reporting to
     * it.
     */
    private MineInfoView mineInfoView;

    public NewLoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    /**
     * With this constructor view stays null, so getConsumerName never goes on to getLoginInfo.
     */
    public NewLoginPresenter(MineInfoView mineInfoView) {
        this.mineInfoView = mineInfoView;
    }


    /**
     * 登录
     * @param activity
     * @param phoneNum 用户手机号
     * @param pwd 密码
     */
    public void login(Activity activity,String phoneNum,String pwd) {
        // Shows the dialog by default.
        login(activity, phoneNum,pwd,true);
    }

    /**
     * Login without a dialog: it stores the session and starts the follow-up loads, but notifies
     * no view, and a failed reply just returns.
     */
    public void login(String phoneNum,String pwd) {
        // The stored imei value is sent as uuid.
        String uuid = String.valueOf(PreferencesUtils.get("imei", ""));
        OkGo.<DataResult<TokenInfo>>post(Constant.NEW_LOGIN_URL)
                .tag(this)
                .params("consumername", phoneNum)
                .params("password", MD5Utils.getMd5Value(pwd))
                .params("source","sbzrjyb")
                .params("uuid",uuid)
                .execute(new JsonCallback<DataResult<TokenInfo>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<TokenInfo> response) {
                        if (response == null || !response.isSucc()) {
                            return;
                        }

                        getErrorMsg("登录成功",response);

                        TokenInfo tokenInfo = response.getData();

                        String token = tokenInfo.getToken();
                        long time = tokenInfo.getTime();
                        // The token preference is cleared first. saveNewLoginData then receives
                        // the new token together with the credentials and time.
                        PreferencesUtils.put("token", "");
                        LoginHelper.saveNewLoginData(token,phoneNum,pwd,time);

                        // Both follow-up calls take the new token directly instead of reading it
                        // back from preferences.
                        getConsumerName(token);

                        getEaseMobInfo(token);
                    }
                });
    }

    /**
     * 注册
     * @param activity
     * @param phoneNumber 手机号
     * @param pwdCode 验证码
     * @param password 密码
     * @param confirmPassword 确认密码
     */
    public void register(Activity activity,String phoneNumber,String pwdCode,
                   String password,String confirmPassword,String serialNum,boolean showDialog) {

        // HuanXinUtils.initKF runs before the request, so it is in place when getEaseMobInfo's
        // callback calls KFHelper.
        HuanXinUtils.initKF(activity.getApplicationContext());

        // The same stored imei value fills both the uuid and imei fields.
        String uuid = String.valueOf(PreferencesUtils.get("imei", ""));

        // Both password fields are sent as MD5 values, while the SMS code and serial number are
        // sent as given, and platform is fixed at "0".
        OkGo.<DataResult<TokenInfo>>post(Constant.NEW_REGISTER_URL)
                .tag(this)
                .params("confirmPassword", MD5Utils.getMd5Value(confirmPassword))
                .params("consumername", phoneNumber)
                .params("newPassword", MD5Utils.getMd5Value(password))
                .params("platform","0")
                .params("serialNum",serialNum)
                .params("smsCode",pwdCode)
                .params("source","sbzrjyb")
                .params("uuid",uuid)
                .params("imei",uuid)
                .execute(new DialogCallback<DataResult<TokenInfo>>(activity,showDialog) {
                    @Override
                    protected void onRequestSuccess(DataResult<TokenInfo> response) {
                        String msg;

                        // Success needs a non-null reply with isSucc true. This path matches
                        // login, except that it records a registration event before the login
                        // event.
                        if(response != null && response.isSucc()){
                            msg = getErrorMsg("登录成功",response);
                            TokenInfo tokenInfo = response.getData();

                            String token = tokenInfo.getToken();
                            long time = tokenInfo.getTime();

                            // The password as typed, not its MD5 value, is passed to LoginHelper.
                            LoginHelper.saveNewLoginData(token,phoneNumber,password,time);

                            getConsumerName(token);

                            getEaseMobInfo(token);

                            UMengHelper.registerEvent(activity,phoneNumber);
                            UMengHelper.loginEvent(activity, phoneNumber);

                            view.loginSuccess();
                        }else {
                            // Any unsuccessful reply, including a null one, opens the login
                            // screen. msg is shown in either case.
                            msg = getErrorMsg("登录失败",response);
                            LoginHelper.launchLoginActivity();
                        }
                        view.showMessage(msg);
                    }

                    @Override
                    protected void onRequestError(DataResult<TokenInfo> response) {
                        // super runs first so JsonCallback's own error handling still happens. A
                        // transport or parse error then shows a message but, unlike an
                        // unsuccessful reply, does not open the login screen.
                        super.onRequestError(response);
                        view.showMessage(getErrorMsg("登录错误",response));
                    }
                });
    }

    /**
     * 登录
     * @param activity
     * @param phoneNum 用户手机号
     * @param pwd 密码
     * @param showDialog true显示弹窗
     */
    public void login(Activity activity,String phoneNum,String pwd,boolean showDialog) {

        // As in register, the helper is initialised before the request is sent.
        HuanXinUtils.initKF(activity.getApplicationContext());
        String uuid = String.valueOf(PreferencesUtils.get("imei",""));

        OkGo.<DataResult<TokenInfo>>post(Constant.NEW_LOGIN_URL)
                .tag(this)
                .params("consumername", phoneNum)
                .params("password", MD5Utils.getMd5Value(pwd))
                .params("source","sbzrjyb")
                .params("uuid",uuid)
                .execute(new DialogCallback<DataResult<TokenInfo>>(activity,showDialog) {
                    @Override
                    protected void onRequestSuccess(DataResult<TokenInfo> response) {
                        String msg;

                        // A reply counts as a login only when it is non-null and isSucc is true,
                        // and getData is then used without a null check.
                        if(response != null && response.isSucc()){
                            msg = getErrorMsg("登录成功",response);
                            TokenInfo tokenInfo = response.getData();

                            String token = tokenInfo.getToken();
                            long time = tokenInfo.getTime();

                            LoginHelper.saveNewLoginData(token,phoneNum,pwd,time);

                            getConsumerName(token);

                            getEaseMobInfo(token);

                            UMengHelper.loginEvent(activity, phoneNum);

                            view.loginSuccess();
                        }else {
                            msg = getErrorMsg("登录失败",response);
                            LoginHelper.launchLoginActivity();
                        }
                        view.showMessage(msg);
                    }

                    @Override
                    protected void onRequestError(DataResult<TokenInfo> response) {
                        super.onRequestError(response);
                        view.showMessage(getErrorMsg("登录错误",response));
                    }
                });

    }

    /**
     * 获取用户昵称
     * @param token
     */
    public void getConsumerName(String token){
        OkGo.<DataResult<MineInfo>>post(Constant.ConsumerInfo)
                .params("token", token)
                .execute(new JsonCallback<DataResult<MineInfo>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<MineInfo> response) {
                        // A null reply, a failed status and missing data are all handled the same
                        // way, as a failure.
                        if (response == null || !response.isSucc() || response.getData() == null) {
                            if(mineInfoView != null){
                                mineInfoView.showMsg(getErrorMsg("获取个人信息失败",response));
                            }
                        }else{
                            // The profile is saved through LoginHelper whether or not a profile
                            // view is attached.
                            LoginHelper.saveMineInfo(response.getData());
                            if(mineInfoView != null){
                                mineInfoView.showMineInfo(response.getData());
                            }
                        }

                        // This runs after either outcome, so chat-login info is fetched even when
                        // the profile load failed, but only when this presenter serves a login
                        // view.
                        if(view != null){
                            getLoginInfo(token);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<MineInfo> response) {
                        // On a transport error getLoginInfo is never reached, so chat-login info
                        // is not fetched.
                        super.onRequestError(response);
                        if(mineInfoView != null){
                            mineInfoView.showMsg(getErrorMsg("获取个人信息错误",response));
                        }
                    }
                });
    }

    /**
     * IM 初始化 相应
     * @param token
     */
    private void getLoginInfo(String token){
        // Unlike getConsumerName's request, this one is tagged, so onDestroy can cancel it.
        OkGo.<DataResult<IMLoginInfo>>post(Constant.GetLoginInfo)
                .tag(this)
                .params("token", token)
                .execute(new JsonCallback<DataResult<IMLoginInfo>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<IMLoginInfo> response) {
                        // isSucc is not checked here: any reply that has data is saved.
                        if (response == null || response.getData() == null) {
                            LogUtils.d(TAG,"getLoginInfo fail");
                        }else{
                            LoginHelper.saveIMLoginInfo(response.getData());
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<IMLoginInfo> response) {
                        super.onRequestError(response);
                        LogUtils.d(TAG,"getLoginInfo error");
                    }
                });
    }

    /**
     * 环信信息初始化
     * @param token
     */
    private void getEaseMobInfo(String token){
        // The request is made by a new MineInfoModel, which never sees this presenter, so
        // onDestroy's cancelTag(this) cannot reach it.
        new MineInfoModel().easeMobInfo(token, new JsonCallback<DataResult<EasemobConsumerInfo>>() {
            @Override
            protected void onRequestSuccess(DataResult<EasemobConsumerInfo> response) {
                // Only non-null data logs the chat client in and stores the account. Error replies
                // fall to JsonCallback's default handling.
                if(response != null && response.getData() != null){
                    KFHelper.initLoginChatClient(response.getData().getEasemobConsumername(),
                            response.getData().getEasemobPassword());

                    LoginHelper.saveEaseMobInfo(response.getData());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the requests tagged with this presenter: the login, register and
        // getLoginInfo calls.
        OkGo.getInstance().cancelTag(this);
    }

}
