/*
 * Lets the user choose a login password. onCreate reads the Tag and register extras, and the
 * confirm button validates both fields. A valid entry is MD5-hashed and posted with the stored
 * token. On a successful reply the password is saved through LoginHelper and onPassWordSet decides
 * where to go next, opening MainActivity only when Tag is "1". Failures leave the screen open for
 * another try.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 设置登录密码，extras: Tag "1" 短信登录后（完成后进入主页）/ "2" 系统设置；register 是否新注册
 */
public class SetPassWordActivity extends BaseActivity {

    @BindView(R.id.tv_set_pwd_tip)
    TextView tvSetPwdTip;
    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.et_confirm_pass_word)
    EditText etConfirmPassWord;

    /**
     * Copied from the Tag extra. It is null when the extra is missing, which onPassWordSet treats
     * like any value other than "1".
     */
    private String mTag;
    /**
     * Defaults to false. It picks the plain tip in initView and is passed on to MainActivity in
     * the login flow.
     */
    private boolean mRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass_word);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        mTag = getIntent().getStringExtra("Tag");
        mRegister = getIntent().getBooleanExtra("register", false);
        initView();
    }

    private void initView() {
        showBack();
        setMiddleTitle(R.string.set_pwd);
        tvSetPwdTip.setText(mRegister ? "注册成功，请设置登录密码" : "请设置登录密码");
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // The checks run in order and stop at the first failure, so only one toast appears: empty
        // password, empty confirmation, mismatch, then length. Example: "abc" typed twice passes
        // the first three checks and fails on length 3 < 4. A matching 21-character pair fails the
        // upper bound of 20.
        String pwd = etPassWord.getText().toString();
        String confirm = etConfirmPassWord.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.pls_enter_pass_word));
        } else if (TextUtils.isEmpty(confirm)) {
            showToast(getString(R.string.pls_confirm_pass_word_again));
        } else if (!pwd.equals(confirm)) {
            showToast(getString(R.string.pass_word_different));
        } else if (pwd.length() < 4 || pwd.length() > 20) {
            showToast(getString(R.string.password_length_limit));
        } else {
            setPassWord(pwd);
        }
    }

    private void setPassWord(final String pwd) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.SetPassWord)
                .params("token", token)
                .params("password", MD5Utils.getMd5Value(pwd))
                .params("repassword", MD5Utils.getMd5Value(etConfirmPassWord.getText().toString()))
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        if (DataResultHelper.checkDataResultSucceed(dataResult)) {
                            ToastUtil.shortToast(getErrorMsg("设置成功", dataResult));
                            // The entered pwd, captured by the callback, is stored before any
                            // navigation, so it is saved whichever Tag opened the screen.
                            LoginHelper.saveLoginPwd(pwd);
                            onPassWordSet();
                        } else {
                            ToastUtil.shortToast(getErrorMsg("设置失败", dataResult));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        super.onRequestError(dataResult);
                        showToast(R.string.request_error);
                    }
                });
    }

    private void onPassWordSet() {
        if ("1".equals(mTag)) {
            //登录流程：设置完成后进入主页
            Constant.NEED_RELOGIN = false;
            Bundle bundle = new Bundle();
            bundle.putBoolean("register", mRegister);
            // MainActivity starts with FLAG_ACTIVITY_CLEAR_TOP and a bundle carrying register,
            // then Event(1) is posted on the bus. The finish below closes this screen in every
            // branch.
            ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true, R.anim.in_left, R.anim.out_right, bundle);
            EventBusHelper.post(new Event(1));
        }
        finish();
    }
}
