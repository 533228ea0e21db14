/*
 * Handles phone-number login by SMS code. The user types a phone number and asks for a code.
 * sendSmsCodeRequest posts the number with a per-view serial, and the server may reply by asking
 * for an image check, which opens ImgVerifyHelper and resends with the typed image code. A sent
 * code starts a countdown on the send button. Login posts the phone, the code and the current
 * serial, stores the session, then asks whether a password exists to pick the next screen.
 * serialNo and rightCount are the shared state that ties these requests together.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.PhoneFormatCheckUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.widget.CountDownTimerUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.PhoneLogin;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.CallPhoneHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.SophixPatchHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SetPassWordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.pop.BasePop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ImgVerifyHelper;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.UUID;

public class SmsLoginFragment extends BaseFragment {

    @BindView(R.id.et_phone_number)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_send_sms_verify_code)
    TextView tvSendSmsVerifyCode;
    @BindView(R.id.tv_login)
    AlphaTextView atvLogin;

    /**
     * Replaced on each successful send; onDestroy cancels only the most recent one.
     */
    private CountDownTimer mCountDownTimer;
    //轮次次数 0：代表第一次发送验证码，1：代表第二次发送
    private int rightCount;
    /**
     * Stays set after the first image check, so later replies can refresh or dismiss the last pop
     * shown.
     */
    private ImgVerifyHelper imgVerifyPop;
    /**
     * Changes only at the start of a send, so login sends the serial that the latest SMS request
     * used.
     */
    private String serialNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sms_login, container, false);
        // Binding must happen before init(), which attaches watchers to the bound EditTexts.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // Drawn each time the view is created, so a recreated view starts with a new serial.
        serialNo = UUID.randomUUID().toString();
        etPhone.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                // The login button is enabled only while both fields hold text. Each watcher
                // checks its own new text plus the other field, so clearing either field disables
                // the button.
                atvLogin.setEnabled(s.length() > 0 && !TextUtils.isEmpty(etVerificationCode.getText().toString()));
            }
        });
        etVerificationCode.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                atvLogin.setEnabled(s.length() > 0 && !TextUtils.isEmpty(etPhone.getText().toString()));
            }
        });
    }

    /**
     * 显示图形验证码的pop
     */
    private void showImgVerify() {
        // A new helper replaces any earlier one, so imgVerifyPop points at the latest pop.
        imgVerifyPop = new ImgVerifyHelper(getActivity());
        imgVerifyPop.setPhone(etPhone.getText().toString(), serialNo);
        // rightCount is still 0 after a "verifyCode" reply, so the serial shown with the image is
        // the same one sent back with its code.
        imgVerifyPop.setOnCompeleteListener(imgCode -> {
            //图形验证完成
            sendSmsCodeRequest(imgCode);
        });
        imgVerifyPop.showPop();
    }

    @OnClick({R.id.tv_send_sms_verify_code, R.id.tv_login, R.id.atv_verify_help})
    public void onViewClicked(View view) {
        // Every bound click arrives here. The help link first reports the phone number, then opens
        // the help pop.
        switch (view.getId()) {
            case R.id.tv_send_sms_verify_code:
                checkPhone();
                break;
            case R.id.tv_login:
                loginRequest();
                break;
            case R.id.atv_verify_help:
                //上传暂停接收标识
                uploadNoSMS();
                //显示帮助页面
                showVerifyHelpPop();
                break;
        }
    }

    /**
     * 显示帮助页面
     */
    private void showVerifyHelpPop() {
        // Anonymous pop that builds its own content and centers itself on screen.
        BasePop verifyHelpPop = new BasePop(getActivity()) {
            @Override
            protected void initView(View contentView) {
                AlphaTextView atvCallPhone = contentView.findViewById(R.id.atv_call_phone);
                AlphaTextView atvKnown = contentView.findViewById(R.id.atv_known);
                atvCallPhone.setText("请拨打400-000-0000咨询");
                // Passes CallPhoneHelper the same number that the label shows.
                atvCallPhone.setOnClickListener(v -> CallPhoneHelper.callPhoneSystem(SmsLoginFragment.this.getActivity(), "400-000-0000"));
                atvKnown.setOnClickListener(v -> dismissPop());
            }

            @Override
            public void showPop() {
                // Shows only when the window exists and is not already open, so a second call
                // while it is open does nothing.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, true, activity);
                }
            }

            @Override
            protected int getLayoutResId() {
                return R.layout.popup_verify_help;
            }
        };
        verifyHelpPop.showPop();
    }

    /**
     * 上传暂停接收验证码标识
     */
    private void uploadNoSMS() {
        // Sends the phone field as typed, with no empty or format check, and the reply is not
        // used.
        OkGo.<DataResult>post("https://auth.example/consumer/addSendNoSms")
                .params("phone", etPhone.getText().toString())
                .params("source", "sbzrjyb")
                .execute(new JsonCallback<DataResult>() {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {

                    }
                });
    }

    private void loginRequest() {
        // The cast needs LoginActivity as host. With a null activity the agreement check is
        // skipped and the field checks still run.
        LoginActivity loginActivity = (LoginActivity) getActivity();
        if (loginActivity != null && !loginActivity.checkUserAgree()) {
            return;
        }
        // Checks run in the order agreement, phone, code, and the first failure stops with a
        // toast. Unlike checkPhone, the phone format is not checked here.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
            showToast(R.string.pls_enter_verification_code);
            return;
        }
        login();
    }

    private void login() {
        // Each preference defaults to an empty string, so a missing key sends an empty parameter.
        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        String inviteCode = String.valueOf(PreferencesUtils.get("invite_code", ""));
        String temporaryInviteCode = String.valueOf(PreferencesUtils.get("consumer_id", ""));
        OkGo.<DataResult<PhoneLogin>>post(Constant.PhoneLogin)
                .params("consumername", etPhone.getText().toString())
                .params("serialNum", serialNo)
                .params("smsCode", etVerificationCode.getText().toString())
                .params("source", "sbzrjyb")
                .params("inviteCode", inviteCode)
                .params("temporaryInviteCode", temporaryInviteCode)
                .params("uuid", imei)
                .execute(new DialogCallback<DataResult<PhoneLogin>>(getActivity()) {
                    @Override
                    protected void onRequestSuccess(DataResult<PhoneLogin> dataResult) {
                        int resId;
                        // If the check passes, the session is stored first and the password check
                        // then picks the next screen. A toast follows in both branches.
                        if (DataResultHelper.checkDataResultNotNull(dataResult)) {
                            //加载热更新
                            SophixPatchHelper.launchSMSLoginQuery();
                            PhoneLogin phoneLogin = dataResult.getData();
                            // The name is taken from the field as it reads when the reply arrives,
                            // not as it was sent.
                            phoneLogin.setConsumername(etPhone.getText().toString());
                            //手机号登录成功
                            LoginHelper.loginSuccess(SmsLoginFragment.this.getActivity(), phoneLogin);
                            //检查是否已经设置过密码 可跳转主页或者设置密码页面
                            checkAlreadySetPwd(phoneLogin.getToken(), dataResult.getData().getIs_new() == 1);
                            resId = R.string.login_success;
                        } else {
                            resId = R.string.login_fail;
                        }
                        // getErrorMsg gets the chosen fallback string together with the reply,
                        // also on failure.
                        showToast(getErrorMsg(resId, dataResult));
                    }

                    @Override
                    protected void onRequestError(DataResult<PhoneLogin> dataResult) {
                        // The base handling runs first, then a generic request-error toast is
                        // added.
                        super.onRequestError(dataResult);
                        showToast(R.string.request_error);
                    }
                });
    }


    /**
     * Routes the signed-in user. A reply whose data is the string "1" opens MainActivity. Any
     * other reply, and any request error, opens SetPassWordActivity with Tag "1". Both routes
     * carry the "register" flag.
     */
    private void checkAlreadySetPwd(String token, boolean register) {
        OkGo.<DataResult>post(Constant.HasPassWord)
                .params("token", token)
                .execute(new JsonCallback<DataResult>() {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("register", register);
                        if (DataResultHelper.checkDataResultNotNull(dataResult) && "1".equals(dataResult.getData())) {
                            //已经设置过密码，跳转到主页面
                            Constant.NEED_RELOGIN = false;
                            // NEED_RELOGIN is cleared before the launch, and Event(1) is posted
                            // after it.
                            ActivityUtils.launchActivity(SmsLoginFragment.this.getActivity(), MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true, R.anim.in_left, R.anim.out_right, bundle);
                            EventBusHelper.post(new Event(1));
                        } else {
                            bundle.putString("Tag", "1");
                            // -1 is passed where the main route passes FLAG_ACTIVITY_CLEAR_TOP.
                            ActivityUtils.launchActivity(SmsLoginFragment.this.getActivity(), SetPassWordActivity.class, -1, true, R.anim.in_left, R.anim.out_right, bundle);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        super.onRequestError(dataResult);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("register", register);
                        bundle.putString("Tag", "1");
                        ActivityUtils.launchActivity(SmsLoginFragment.this.getActivity(), SetPassWordActivity.class, -1, true, R.anim.in_left, R.anim.out_right, bundle);
                    }
                });
    }

    /**
     * 刷新图片验证码
     */
    private void refreshVerifyImg() {
        // Does nothing before the first image check. Otherwise it hands the current phone and
        // serial to the last pop again.
        if (null != imgVerifyPop) {
            imgVerifyPop.setPhone(etPhone.getText().toString(), serialNo);
        }
    }

    /**
     * Empty or malformed numbers stop here with a toast. A valid number is sent without an image
     * code, and the server's reply decides whether an image check follows.
     */
    private void checkPhone() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            showToast("手机号格式不正确");
            return;
        }
        //不带图形验证码发送短信验证码
        sendSmsCodeRequest(null);
    }

    private void sendSmsCodeRequest(String imgVerify) {
        AuthModel authModel = new AuthModel();
        // Example: the first send succeeds and rightCount becomes 1. Tapping send again draws a
        // new serial and resets the count to 0. A following "verifyCode" round then keeps that
        // serial.
        if (rightCount == 1) {
            //重置序列码
            serialNo = UUID.randomUUID().toString();
            rightCount = 0;
        }
        authModel.sendSmsCodeOld(etPhone.getText().toString(), serialNo, imgVerify, new DialogCallback<DataResult>(getActivity()) {

            @Override
            protected void onRequestSuccess(DataResult dataResult) {
                if (dataResult != null) {
                    // "verifyCode" means the server wants an image check, and "400" means the
                    // image code was rejected. Only a successful reply counts as a sent code.
                    if ("verifyCode".equals(dataResult.getResCode())) {
                        //弹出图形验证码
                        showImgVerify();
                    } else if ("400".equals(dataResult.getResCode())) {
                        //图形验证不通过
                        refreshVerifyImg();
                    } else if (DataResultHelper.checkDataResultSucceed(dataResult)) {
                        //成功发送验证码
                        showToast(getErrorMsg("发送验证码成功", dataResult));
                        //关闭弹出框
                        if (null != imgVerifyPop) {
                            imgVerifyPop.dismissPop();
                        }
                        //启动倒计时
                        rightCount = 1;
                        mCountDownTimer = new CountDownTimerUtils(tvSendSmsVerifyCode);
                        mCountDownTimer.start();
                    } else {
                        showToast(getErrorMsg("发送验证码失败", dataResult));
                    }
                } else {
                    //发送验证码失败
                    showToast(getErrorMsg("发送验证码失败", dataResult));
                }
            }

            @Override
            protected void onRequestError(DataResult dataResult) {
                super.onRequestError(dataResult);
                showToast(R.string.request_error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until the first successful send. Cancelling stops further ticks once the fragment
        // is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
