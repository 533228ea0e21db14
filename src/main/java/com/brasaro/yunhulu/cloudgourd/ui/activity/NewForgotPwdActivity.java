/*
 * Lets a user reset a password using a phone number, an SMS code and a new password entered twice.
 * onClick handles every button. Sending a code checks the phone number and calls AuthModel with
 * serialNo. If the server answers "verifyCode", an ImgVerifyHelper popup collects an image captcha
 * and the send is repeated with it, and a successful send starts a countdown on the send button.
 * Submitting checks the fields and posts the reset with the same serialNo and MD5 hashes of both
 * passwords. On success it saves the credentials and returns to MainActivity. serialNo, rightCount
 * and imgVerifyHelper are shared between the send, captcha and submit paths.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.business.utils.PhoneFormatCheckUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.widget.CountDownTimerUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.CallPhoneHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.pop.BasePop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ImgVerifyHelper;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.UUID;

/**
 * 新的忘记密码的 页面
 */
public class NewForgotPwdActivity extends BaseActivity {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_send_sms_verify_code)
    TextView tvSendSmsVerifyCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.et_confirm_pass_word)
    EditText etConfirmPassWord;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.atv_login_call)
    AlphaTextView atvLoginCall;
    /**
     * Countdown on the send-code button. onDestroy cancels it so it stops updating the view once
     * the screen is gone.
     */
    private CountDownTimer mCountDownTimer;
    private PopupWindow mPopupWindow;

    /**
     * A random id sent with the SMS request, given to the captcha helper and sent with the reset.
     * The reset always carries the value the latest SMS request used.
     */
    private String serialNo;
    /**
     * Created only when the server asks for a captcha and null before that, which is why every use
     * checks it first.
     */
    private ImgVerifyHelper imgVerifyHelper;
    /**
     * Set to 1 after a successful send. The next send reads it to decide whether to start a new
     * serial, and then resets it to 0.
     */
    private int rightCount;
    @BindView(R.id.tv_cannot_getcode)
    TextView tvCannotGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_forgot_pwd);
        setStatusBarColor(getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The activity itself is the click listener for all six views, so every tap goes through
        // onClick.
        ivBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        atvLoginCall.setOnClickListener(this);
        tvSendSmsVerifyCode.setOnClickListener(this);
        tvCannotGetCode.setOnClickListener(this);
        serialNo = UUID.randomUUID().toString();//获取uuid
        // Colors only the trailing phrase of the hint with ts_txt.
        StringChangeColorUtils scu = new StringChangeColorUtils(this, "如登录有问题，" + "请拨打400-123-4567咨询", "请拨打400-123-4567咨询", R.color.ts_txt);
        atvLoginCall.setText(scu.fillColor().getResult());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The checks run in field order and stop at the first failure, so only one toast
                // appears at a time.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.pls_enter_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
                    showToast(getString(R.string.pls_enter_verification_code));
                    return;
                }
                if (TextUtils.isEmpty(etPassWord.getText().toString())) {
                    showToast(getString(R.string.pls_enter_pass_word));
                    return;
                }
                if (TextUtils.isEmpty(etConfirmPassWord.getText().toString())) {
                    showToast(getString(R.string.pls_confirm_pass_word_again));
                    return;
                }
                // The confirmation must match the password exactly, including case and spaces.
                if (!etPassWord.getText().toString().equals(etConfirmPassWord.getText().toString())) {
                    showToast(getString(R.string.pass_word_different));
                    return;
                }

                // Both lengths must be between 4 and 20 characters inclusive. Since the two
                // strings are already equal here, both halves give the same answer. For example,
                // "abc" produces the toast and "abcd" goes on to register.
                if (etPassWord.getText().toString().length() >= 4 && etPassWord.getText().toString().length() <= 20 && etConfirmPassWord.getText().toString().length() >= 4 && etConfirmPassWord.getText().toString().length() <= 20) {
                    register();
                } else {
                    showToast("密码长度必须大于4位且小于20位");
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_sms_verify_code:
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.pls_enter_phone_number));
                    return;
                }
                // Bad numbers are rejected locally, so no request is sent for them.
                if (!PhoneFormatCheckUtils.isChinaPhoneLegal(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.wrong_phone_number));
                    return;
                }

                // The first send goes out without a captcha. A captcha is added only after the
                // server asks for one.
                sendSmsCodeRequest(null);
                break;
            case R.id.iv_close:
                // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the
                // activities above it, this one included, instead of stacking a new copy on top.
                Intent intent = new Intent(getApplication(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            case R.id.atv_login_call:
                CallPhoneHelper.callPhoneSystem(this, "400-123-4567");
                break;
            case R.id.tv_cannot_getcode:
                showVerifyHelpPop();
                break;
        }
    }

    /**
     * 收不到验证码的pop提示
     */
    private void showVerifyHelpPop() {
        // The anonymous pop is built and shown in one expression, and no reference to it is kept.
        new BasePop(this) {

            @Override
            protected void initView(View v) {
                AlphaTextView atvCallPhone = v.findViewById(R.id.atv_call_phone);
                AlphaTextView atvKnown = v.findViewById(R.id.atv_known);
                atvCallPhone.setText("请拨打400-123-4567咨询");
                atvCallPhone.setOnClickListener(v1 -> CallPhoneHelper.callPhoneSystem(NewForgotPwdActivity.this, "400-123-4567"));
                atvKnown.setOnClickListener(v12 -> dismissPop());
            }

            @Override
            public void showPop() {
                // The guard prevents showing the popup a second time while it is already visible.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, true, activity);
                }
            }

            @Override
            protected int getLayoutResId() {
                return R.layout.popup_verify_help;
            }
        }.showPop();
    }

    private void showImgVerify() {
        // A new helper replaces any earlier one each time the server asks for a captcha.
        imgVerifyHelper = new ImgVerifyHelper(this);
        // The helper gets the phone number and the current serialNo, which is the same pair the
        // resend in the listener uses.
        imgVerifyHelper.setPhone(etPhoneNumber.getText().toString(), serialNo);
        imgVerifyHelper.setOnCompeleteListener(new ImgVerifyHelper.OnCompeleteListener() {
            @Override
            public void onCompleteInput(String gcaptcha) {
                // The resend goes through the same rightCount check and response handling as the
                // first send.
                sendSmsCodeRequest(gcaptcha);
            }
        });
        imgVerifyHelper.showPop();
    }


    private void sendSmsCodeRequest(String gcaptcha) {
        AuthModel model = new AuthModel();
        // For example, a first send succeeds and sets rightCount to 1. Tapping send again after
        // the countdown creates a new UUID and clears the flag. A resend right after a captcha
        // request keeps the serial, because rightCount is still 0.
        if (rightCount == 1) {
            serialNo = UUID.randomUUID().toString();
            rightCount = 0;
        }

        model.sendForgetPwdSmsCode(etPhoneNumber.getText().toString(), serialNo, gcaptcha, new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult data) {
                if (data != null) {
                    // "verifyCode" means a captcha is needed. The method returns early, so no
                    // toast appears for this reply.
                    if ("verifyCode".equals(data.getResCode())) {
                        showImgVerify();
                        return;
                    }
                    // A toast is shown for both success and failure replies. getErrorMsg is given
                    // the success text as the default.
                    showToast(getErrorMsg("发送验证码成功", data));
                    if (data.isSucc()) {
                        if (imgVerifyHelper != null) {
                            imgVerifyHelper.dismissPop();
                        }
                        // Marks the current serial as used, so the next send starts a new one.
                        rightCount = 1;
                        mCountDownTimer = new CountDownTimerUtils(tvSendSmsVerifyCode);
                        mCountDownTimer.start();
                    } else {
                        // After a failed send, the helper is given the phone number and serial
                        // again, so the user can retry the captcha under the same serial.
                        refreshVerifyImg();
                    }
                } else {
                    // A null reply counts as a failed send, and rightCount stays unchanged.
                    showToast(getErrorMsg("发送验证码失败", data));
                }
            }

            @Override
            protected void onRequestError(DataResult data) {
                super.onRequestError(data);
                // On a network error only a toast is shown. serialNo and rightCount stay as they
                // were.
                showToast(R.string.request_error);
            }
        });
    }

    private void refreshVerifyImg() {
        if (imgVerifyHelper != null) {
            imgVerifyHelper.setPhone(etPhoneNumber.getText().toString(), serialNo);
        }
    }


    private void register() {
        // Tagging the request with the activity lets onDestroy cancel it if the user leaves before
        // the reply arrives.
        OkGo.<DataResult>post(Constant.NEW_FORGET_PWD_URL)
                .tag(this)
                .params("consumername", etPhoneNumber.getText().toString())//手机号
                .params("serialNum", serialNo)
                .params("newPassword", MD5Utils.getMd5Value(etPassWord.getText().toString()))
                .params("confirmPassword", MD5Utils.getMd5Value(etConfirmPassWord.getText().toString()))
                .params("smsCode", etVerificationCode.getText().toString())//验证码
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        String info = "设置失败";
                        if (DataResultHelper.checkDataResultSucceed(result)) {
                            info = "设置成功";
                            // Saves the phone number and the new password as typed, then navigates
                            // away.
                            PreferencesUtils.put("user_phone", etPhoneNumber.getText().toString());
                            PreferencesUtils.put("password", etPassWord.getText().toString());
                            launchMainActivity();
                        }
                        // This toast runs in both outcomes. On success it comes after the call
                        // that leaves for MainActivity.
                        showToast(getErrorMsg(info, result));
                    }
                });
    }


    private void launchMainActivity() {
        // Passes this screen's own extras on to MainActivity.
        ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true, R.anim.in_left, R.anim.out_right, getIntent().getExtras());
        // Posts Event(1) on the event bus after starting the launch.
        EventBusHelper.post(new Event(1));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null until a send succeeds, hence the check.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Cancels every request tagged with this activity, including a pending reset.
        OkGo.getInstance().cancelTag(this);
    }


}
