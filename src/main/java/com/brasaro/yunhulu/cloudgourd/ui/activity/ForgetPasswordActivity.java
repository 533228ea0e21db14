/*
 * Resets a forgotten password by phone: the user requests an SMS code, may first have to pass an
 * image check, then sends the code with a new password. serialNo links the SMS request, any image
 * check and the final reset request. It is a random UUID made in initView and replaced only on the
 * send that follows a successful one. A verifyCode reply opens ImgVerifyHelper, whose completed
 * code feeds back into sendSmsCodeRequest, and submitRequest sends both passwords as MD5 digests
 * and finishes the page on success.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.business.utils.PhoneFormatCheckUtils;
import com.brasaro.yunhulu.business.widget.CountDownTimerUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ImgVerifyHelper;

import java.util.UUID;

/**
 * @description: 忘记密码页
 **/
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.et_confirm_pass_word)
    EditText etConfirmPassWord;
    @BindView(R.id.tv_send_sms_verify_code)
    TextView tvSendSmsVerifyCode;
    @BindView(R.id.tv_submit)
    AlphaTextView tvSubmit;

    /**
     * Set only after a successful SMS send, when the countdown on the send button starts.
     */
    private CountDownTimer mCountDownTimer;
    private ImgVerifyHelper imgVerifyPop;
    /**
     * Serial number shared by the SMS, image-check and reset requests; sendSmsCodeRequest decides
     * when it changes.
     */
    private String serialNo;
    /**
     * Set to 1 after a successful SMS send and 0 otherwise; the next send sees the 1 and starts
     * with a new serialNo.
     */
    private int rightCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        setStatusBarColor(getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showBack();
        // The close button returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so the activities
        // above an existing MainActivity are removed instead of a new copy being stacked.
        showEndBtn(R.drawable.nav_ico_close, v -> {
            ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
        });
        hideBottomLine();
        serialNo = UUID.randomUUID().toString();
        // Each of the four watchers enables submit only when its own field and the other three are
        // all non-empty, so the button follows whichever field changed last. submit still
        // re-checks every field.
        etPhoneNumber.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                tvSubmit.setEnabled(s.length() > 0 && !TextUtils.isEmpty(etVerificationCode.getText().toString()) && !TextUtils.isEmpty(etPassWord.getText().toString()) && !TextUtils.isEmpty(etConfirmPassWord.getText().toString()));
            }
        });

        etVerificationCode.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                tvSubmit.setEnabled(s.length() > 0 && !TextUtils.isEmpty(etPhoneNumber.getText().toString()) && !TextUtils.isEmpty(etPassWord.getText().toString()) && !TextUtils.isEmpty(etConfirmPassWord.getText().toString()));
            }
        });

        etPassWord.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                tvSubmit.setEnabled(s.length() > 0 && !TextUtils.isEmpty(etPhoneNumber.getText().toString()) && !TextUtils.isEmpty(etVerificationCode.getText().toString()) && !TextUtils.isEmpty(etConfirmPassWord.getText().toString()));
            }
        });

        etConfirmPassWord.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                tvSubmit.setEnabled(s.length() > 0 && !TextUtils.isEmpty(etPhoneNumber.getText().toString()) && !TextUtils.isEmpty(etVerificationCode.getText().toString()) && !TextUtils.isEmpty(etPassWord.getText().toString()));
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.tv_send_sms_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms_verify_code:
                // Send is refused for an empty number or one that fails
                // PhoneFormatCheckUtils.isChinaPhoneLegal. A valid number triggers a first send
                // with no image code.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.pls_enter_phone_number));
                } else if (!PhoneFormatCheckUtils.isChinaPhoneLegal(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.wrong_phone_number));
                } else {
                    sendSmsCodeRequest(null);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: each field non-empty, the two passwords
     * equal, then a length from 4 to 20 inclusive. Because the passwords already match, the length
     * test gives the same result for both. For example, abc fails with password_length_limit and
     * abcd passes.
     */
    private void submit() {
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            showToast(getString(R.string.pls_enter_phone_number));
        } else if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
            showToast(getString(R.string.pls_enter_verification_code));
        } else if (TextUtils.isEmpty(etPassWord.getText().toString())) {
            showToast(getString(R.string.pls_enter_pass_word));
        } else if (TextUtils.isEmpty(etConfirmPassWord.getText().toString())) {
            showToast(getString(R.string.pls_confirm_pass_word_again));
        } else if (!etPassWord.getText().toString().equals(etConfirmPassWord.getText().toString())) {
            showToast(getString(R.string.pass_word_different));
        } else if (etPassWord.getText().toString().length() < 4 || etPassWord.getText().toString().length() > 20 || etConfirmPassWord.getText().toString().length() < 4 || etConfirmPassWord.getText().toString().length() > 20) {
            showToast(getString(R.string.password_length_limit));
        } else {
            submitRequest();
        }
    }

    /**
     * Passes the same phone and serialNo to the open image check again so it can show a new image.
     * It does nothing if no check has been opened.
     */
    private void refreshVerifyImg() {
        if (imgVerifyPop != null) {
            imgVerifyPop.setPhone(etPhoneNumber.getText().toString(), serialNo);
        }
    }


    /**
     * code is null on the first send and holds the image-check answer when called back from
     * showImgVerify. Example: the first send uses UUID A, and on success rightCount becomes 1. The
     * next tap then creates UUID B and resets rightCount before sending with B.
     */
    private void sendSmsCodeRequest(String code) {
        //发送短信验证码
        AuthModel model = new AuthModel();
        if (rightCount == 1) {
            serialNo = UUID.randomUUID().toString();
            rightCount = 0;
        }
        model.sendForgetPwdSmsCode(etPhoneNumber.getText().toString(), serialNo, code, new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult response) {
                if (response != null) {
                    // A verifyCode reply asks for an image check first, so no toast is shown and
                    // the popup takes over.
                    if ("verifyCode".equals(response.getResCode())) {
                        showImgVerify();
                    }else{
                        // The toast text comes from getErrorMsg, given a success or failure
                        // message chosen by checkDataResultSucceed.
                        showToast(getErrorMsg(DataResultHelper.checkDataResultSucceed(response) ? "发送验证码成功" : "发送验证码失败", response));
                        if ("400".equals(response.getResCode())) {//图形验证错误，刷图验证
                            refreshVerifyImg();
                        } else if (DataResultHelper.checkDataResultSucceed(response)) {
                            //短信发送成功
                            if(imgVerifyPop != null){
                                imgVerifyPop.dismissPop();
                            }
                            // Marks the serial as used so a later resend starts with a fresh one,
                            // then starts the countdown on the send button.
                            rightCount = 1;
                            mCountDownTimer = new CountDownTimerUtils(tvSendSmsVerifyCode);
                            mCountDownTimer.start();
                        }
                    }
                } else {
                    // A null response still gets a failure toast.
                    showToast(getErrorMsg("发送验证码失败", response));

                }
            }

            @Override
            protected void onRequestError(DataResult response) {
                super.onRequestError(response);
                showToast(R.string.request_error);

            }
        });
    }

    /**
     * Each call builds a new popup, replaces imgVerifyPop and shows it for the current phone and
     * serialNo. Its completion listener retries the SMS send with the entered code.
     */
    private void showImgVerify() {
        imgVerifyPop = new ImgVerifyHelper(this);
        imgVerifyPop.setPhone(etPhoneNumber.getText().toString(), serialNo);
        imgVerifyPop.setOnCompeleteListener(code -> {
            sendSmsCodeRequest(code);
        });
        imgVerifyPop.showPop();
    }

    /**
     * Sends the phone, serialNo, both passwords as MD5 digests and the SMS code. serialNo is still
     * the value the latest SMS request used, because it changes only at the start of a send. On
     * success the page finishes and a toast is shown.
     */
    private void submitRequest() {
        OkGo.<DataResult>post(Constant.ForgotPwd)
                .params("cellphone", etPhoneNumber.getText().toString())
                .params("serialNum", serialNo)
                .params("password1", MD5Utils.getMd5Value(etPassWord.getText().toString()))
                .params("password2", MD5Utils.getMd5Value(etConfirmPassWord.getText().toString()))
                .params("smsCode", etVerificationCode.getText().toString())
                .execute(new DialogCallback<DataResult>(this) {

                    @Override
                    protected void onRequestSuccess(DataResult response) {
                        int msgId;
                        if (DataResultHelper.checkDataResultSucceed(response)) {
                            msgId = R.string.modify_success;
                            finish();
                        } else {
                            msgId = R.string.modify_fail;
                        }
                        showToast(getErrorMsg(msgId, response));

                    }

                    @Override
                    protected void onRequestError(DataResult response) {
                        super.onRequestError(response);
                        showToast(R.string.request_error);

                    }
                });
    }
}
