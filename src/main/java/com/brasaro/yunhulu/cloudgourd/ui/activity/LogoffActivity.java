/*
 * Runs account cancellation: the user picks a reason from a server-supplied list, enters an SMS
 * code sent to the stored phone number, writes a free-text reason, confirms in a dialog, and the
 * cancellation is then posted. A serial number made from a random UUID ties together the SMS send,
 * any image captcha step and the final cancellation request. It is renewed on the first send after
 * a successful one. Sending the code can detour through an image verification dialog, whose answer
 * feeds back into sendSmsCodeRequest. The two inner popups share the activity's state: the reason
 * popup writes the chosen reason, and the confirm popup fires the cancellation request.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.widget.CountDownTimerUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.LogoffReasonAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.pop.BasePop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ImgVerifyHelper;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;
import java.util.UUID;

/***
 * @Description 账号注销
 **/
public class LogoffActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.atv_send_code)
    AlphaTextView atvSendCode;
    @BindView(R.id.tv_select_reason)
    TextView tvSelectReason;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_str_reason_title)
    TextView tvStrReasonTitle;
    @BindView(R.id.et_log_off_reason)
    EditText etLogoffReason;

    /**
     * Created on the first confirm and reused for later ones.
     */
    private LogoffPop logoffPop;
    private CountDownTimer mCountDownTimer;
    /*选择注销人用来校验*/
    private String phoneNumber = "";
    /**
     * Set by tapping an item in the reason popup; its id becomes dict_id in the cancellation
     * request, and logoff will not go on while it is null.
     */
    private DictInfo reason;
    private ImgVerifyHelper imgVerifyPop;
    /**
     * Sent with every SMS code request and with the cancellation request, so the code and the
     * cancellation carry the same serial.
     */
    private String serialNo;
    private LogoffReasonPop reasonPop;
    /**
     * Used as a flag, not a counter: it is 1 after a successful send and is reset to 0 when the
     * next send renews serialNo.
     */
    private int rightCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logoff);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        init();
    }

    private void init() {
        showBack();
        setMiddleTitle(R.string.log_off);
        reasonPop = new LogoffReasonPop(this);
        tvPhoneTitle.setText(StringChangeColorUtils.getRemindBuilder(this,R.string.log_off_phone_title, ContextCompat.getColor(this, R.color.pre_star)));
        tvCodeTitle.setText(StringChangeColorUtils.getRemindBuilder(this,R.string.log_off_code_title, ContextCompat.getColor(this, R.color.pre_star)));
        tvReasonTitle.setText(StringChangeColorUtils.getRemindBuilder(this,R.string.log_off_reason_title, ContextCompat.getColor(this, R.color.pre_star)));
        tvStrReasonTitle.setText(StringChangeColorUtils.getRemindBuilder(this,R.string.pls_log_off_reason, ContextCompat.getColor(this, R.color.pre_star)));
        // The stored login name serves as the phone number, both on screen and in SMS requests; an
        // empty value shows a dash in the label.
        phoneNumber = String.valueOf(PreferencesUtils.get("consumer_name", ""));
        tvPhone.setText(TextUtils.isEmpty(phoneNumber) ? "-" : phoneNumber);
        // A fresh serial is made each time the screen opens, before any code is sent.
        serialNo = UUID.randomUUID().toString();
    }

    @OnClick({R.id.aib_back, R.id.atv_send_code, R.id.all_select_reason, R.id.atv_log_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_back:
                finish();
                break;
            case R.id.atv_log_off:
                logoff();
                break;
            case R.id.atv_send_code:
                // null means there is no image captcha answer yet; showImgVerify later calls this
                // same method with the typed answer.
                sendSmsCodeRequest(null);
                break;
            case R.id.all_select_reason:
                showReasonPop();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: reason, then code, then free-text reason. The first one that fails
     * shows its toast and stops. Only when all three pass does the confirm dialog appear, and the
     * request itself is sent from that dialog, not from here.
     */
    private void logoff() {
        if (reason == null) {
            showToast("请选择注销原因");
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("请填写验证码");
            return;
        }

        if (TextUtils.isEmpty(etLogoffReason.getText().toString())) {
            showToast(R.string.pls_log_off_reason_desc);
            return;
        }
        showLogoffPop();
    }

    private void showLogoffPop() {
        if (logoffPop == null) {
            logoffPop = new LogoffPop(this);
        }
        logoffPop.showPop();
    }

    private void logOffRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String code = etCode.getText().toString();
        String logOffReason = etLogoffReason.getText().toString();
        // The casts restore PostRequest after each chained params call; the five fields are token,
        // reason id, free-text reason, serial and SMS code.
        PostRequest<DataResult> log_off_url = (PostRequest<DataResult>) ((PostRequest<DataResult>) ((PostRequest<DataResult>) ((PostRequest<DataResult>) ((PostRequest<DataResult>) OkGo.<DataResult>post("https://api.service.example/consumer/cancellation/save")
                .params("token", token))
                .params("dict_id", reason.getId()))
                .params("reason", logOffReason))
                .params("serialNum", serialNo))
                .params("smsCode", code);
        log_off_url.execute(new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult model) {
                // The default message covers a failed result. On success, the completion screen is
                // opened, this one finished and the message swapped; the message is then passed
                // with the model to getErrorMsg for the toast.
                String msg = "注销失败";

                if (DataResultHelper.checkDataResultSucceed(model)) {
                    ActivityUtils.launchActivity(LogoffActivity.this, LogoffCompleteActivity.class, true);
                    finish();
                    msg = "注销成功";
                }
                showToast(getErrorMsg(msg, model));
            }

            @Override
            protected void onRequestError(DataResult model) {
                super.onRequestError(model);
                showToast(R.string.request_error);
            }
        });
    }

    /**
     * reasonPop is already made in init, so normally this only shows the existing popup; the null
     * branch builds one and requests the list again.
     */
    public void showReasonPop() {
        if (reasonPop == null) {
            reasonPop = new LogoffReasonPop(this);
            logoffReasonRequest();
        }
        reasonPop.showPop();
    }

    /**
     * Fetches the reason options by dictionary code; the list reaches the popup only when the
     * result is non-null and reasonPop is already assigned.
     */
    private void logoffReasonRequest() {
        PostRequest<DataResult<List<DictInfo>>> info_post_match = OkGo.<DataResult<List<DictInfo>>>post(Constant.DictValue)
                .params("code", "C01");
        info_post_match.execute(new DialogCallback<DataResult<List<DictInfo>>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<List<DictInfo>> dictInfoDataResult) {
                if (DataResultHelper.checkDataResultNotNull(dictInfoDataResult) && reasonPop != null) {
                    reasonPop.setData(dictInfoDataResult.getData());
                }
            }
        });
    }

    /**
     * Renews the serial only on the first send after a success. For example, a send succeeds with
     * serial A and sets rightCount to 1; the next tap makes serial B and resets the flag to 0.
     * Failed retries and captcha rounds therefore keep the same serial.
     */
    private void sendSmsCodeRequest(String smsCode) {
        AuthModel authModel = new AuthModel();
        if (rightCount == 1) {
            serialNo = UUID.randomUUID().toString();
            rightCount = 0;
        }

        authModel.sendSmsCodeLogoff(phoneNumber, serialNo, smsCode, new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult dataResult) {
                if (dataResult != null) {
                    // A verifyCode result code means the server asks for an image captcha first,
                    // and no toast is shown in that case.
                    if ("verifyCode".equals(dataResult.getResCode())) {
                        //弹图片验证码
                        showImgVerify();
                    } else {
                        showToast(getErrorMsg(DataResultHelper.checkDataResultSucceed(dataResult) ? "发送验证码成功" : "发送验证码失败", dataResult));
                        // A 400 result reloads the captcha image with the same phone and serial so
                        // the user can try again.
                        if ("400".equals(dataResult.getResCode())) {
                            refreshVerifyImg();
                        } else if (DataResultHelper.checkDataResultSucceed(dataResult)) {
                            // A successful result is treated as sent. The image dialog closes and the
                            // send button starts its countdown.
                            if (imgVerifyPop != null) {
                                imgVerifyPop.dismissPop();
                            }
                            rightCount = 1;
                            // A new timer is made on each success; the countdown on the send
                            // button is run by CountDownTimerUtils.
                            mCountDownTimer = new CountDownTimerUtils(atvSendCode);
                            mCountDownTimer.start();
                        }
                    }
                } else {
                    // A null result is reported as a failed send.
                    showToast(getErrorMsg("发送验证码失败", dataResult));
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
     * Does nothing unless the captcha dialog has been shown at least once.
     */
    private void refreshVerifyImg() {
        if (imgVerifyPop != null) {
            imgVerifyPop.setPhone(phoneNumber, serialNo);
        }
    }

    private void showImgVerify() {
        // A new dialog is made each time the server asks for a captcha; its completion callback
        // resends the SMS request with the typed code under the current serial.
        imgVerifyPop = new ImgVerifyHelper(this);
        imgVerifyPop.setPhone(phoneNumber, serialNo);
        LogoffActivity activity = this;
        imgVerifyPop.setOnCompeleteListener(code -> activity.sendSmsCodeRequest(code));
        imgVerifyPop.showPop();
    }

    /**
     * Final confirmation dialog: submitting sends the cancellation and closes, while the other
     * button only closes.
     */
    class LogoffPop extends BasePop {
        LogoffPop(Activity activity) {
            super(activity);
        }

        @Override
        protected void initView(View view) {
            findViewById(R.id.atv_log_off_submit).setOnClickListener(v -> {
                logOffRequest();
                dismissPop();
            });
            findViewById(R.id.atv_log_off_think_about).setOnClickListener(v -> {
                dismissPop();
            });
        }

        @Override
        public void showPop() {
            // Checking isShowing stops a second tap from showing the same window twice.
            if (popupWindow != null && !popupWindow.isShowing()) {
                PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
            }
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.pop_log_off_confirm;
        }
    }

    /**
     * Bottom popup listing the reasons. The selection is kept in the activity's reason field, and
     * confirming copies its description into the reason label.
     */
    class LogoffReasonPop extends BasePop {

        RecyclerView rvReasons;
        LogoffReasonAdapter reasonAdapter;

        LogoffReasonPop(Activity activity) {
            super(activity);
        }

        @Override
        protected void initView(View view) {
            view.findViewById(R.id.aib_close).setOnClickListener(v -> dismissPop());
            rvReasons = view.findViewById(R.id.rv_reasons);
            rvReasons.setLayoutManager(new LinearLayoutManager(activity));
            reasonAdapter = new LogoffReasonAdapter();
            rvReasons.setAdapter(reasonAdapter);

            reasonAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // The tapped item is stored at once, before confirm, so closing without confirming
                // still leaves it chosen for logoff.
                reason = reasonAdapter.getItem(position);
                if (reason == null) {
                    return;
                }
                // Marks only items whose id equals the chosen one, then redraws the whole list so
                // the previous mark clears.
                for (DictInfo info : reasonAdapter.getData()) {
                    info.setSelected(reason.getId() == info.getId());
                }
                reasonAdapter.notifyDataSetChanged();
            });

            findViewById(R.id.atv_confirm).setOnClickListener(v -> {
                if (reason == null) {
                    showToast("请选择注销原因");
                    return;
                }
                tvSelectReason.setText(TextUtils.isEmpty(reason.getDescription()) ? "-" : reason.getDescription());
                dismissPop();
            });

            // Requests the reason list while the popup's views are being set up, so the data can
            // arrive before the first show.
            logoffReasonRequest();
        }

        /**
         * Replaces the adapter's list with the server's; reasonAdapter must already exist, so
         * initView has to have run first.
         */
        public void setData(List<DictInfo> list) {
            reasonAdapter.setNewData(list);
        }

        @Override
        public void showPop() {
            // Shown from the bottom, unlike the centered confirm dialog.
            if (popupWindow != null && !popupWindow.isShowing()) {
                PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
            }
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.popup_log_off_reason;
        }
    }
}
