/*
 * Password login screen hosted by LoginActivity. On creation it binds the phone field, the
 * password field and the login button, then refills both fields from stored preferences and strips
 * spaces as the user types. The button is enabled only while both fields are non-empty. Pressing
 * login runs a chain: checkAlreadyLogoff checks the user agreement and asks the server whether the
 * phone's account was cancelled, and then loginRequest validates the input and hands the
 * credentials to NewLoginPresenter, whose success callback opens MainActivity. The forgot-password
 * link opens ForgetPasswordActivity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.NoSpaceTextWatcher;
import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.SophixPatchHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LoginContract;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.NewLoginPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ForgetPasswordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class PwdLoginFragment extends BaseFragment {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.tv_login)
    AlphaTextView atvLogin;

    public PwdLoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pwd_login, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Order matters here. initEdit's watchers are attached before the saved values are set, so
     * they see the restored text. The enable watchers are added afterwards, so the restore itself
     * does not change the button's enabled state.
     */
    private void initView() {
        initEdit();
        String phoneNumber = String.valueOf(PreferencesUtils.get("consumer_name", ""));
        String passWord = String.valueOf(PreferencesUtils.get("password", ""));
        // An empty stored value leaves the field as the layout set it.
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhoneNumber.setText(phoneNumber);
        }
        if (!TextUtils.isEmpty(passWord)) {
            etPassWord.setText(passWord);
        }

        etPhoneNumber.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                // Each watcher checks its own new text together with the other field. For example,
                // typing a phone number while the password is empty keeps the button disabled, and
                // the first password character then enables it.
                atvLogin.setEnabled(s.length() > 0 && !TextUtils.isEmpty(etPassWord.getText().toString()));
            }
        });

        etPassWord.addTextChangedListener(new OnTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                atvLogin.setEnabled(s.length() > 0 && !TextUtils.isEmpty(etPhoneNumber.getText().toString()));
            }
        });
    }

    @OnClick({R.id.tv_forget_pass_word, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pass_word:
                ActivityUtils.launchActivity(getActivity(), ForgetPasswordActivity.class, true);
                break;
            case R.id.tv_login:
                checkAlreadyLogoff();
                break;
        }
    }

    /**
     * Runs before loginRequest: a missing agreement or an empty phone number stops here. The host
     * activity is cast to LoginActivity, and a null activity skips the agreement check.
     */
    private void checkAlreadyLogoff() {
        LoginActivity loginActivity = (LoginActivity) getActivity();
        if (loginActivity != null && !loginActivity.checkUserAgree()) {
            return;
        }
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号");
            return;
        }
        String url = "https://api.service.example/consumer/cancellation/check";
        // The server's answer picks the next step. Data "0" shows the cancelled-account toast and
        // stops. Any other value, a result rejected by checkDataResultNotNull, or a request error
        // all go on to loginRequest.
        OkGo.<DataResult<String>>post(url)
                .params("phone", phoneNumber)
                .execute(new DialogCallback<DataResult<String>>(getActivity()) {
                    @Override
                    protected void onRequestSuccess(DataResult<String> dataResult) {
                        if (DataResultHelper.checkDataResultNotNull(dataResult)) {
                            if ("0".equals(dataResult.getData())) {
                                PwdLoginFragment.this.showToast("该账号已被注销");
                            } else {
                                loginRequest();
                            }
                        } else {
                            loginRequest();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<String> dataResult) {
                        // DialogCallback's own error handling still runs before login proceeds.
                        super.onRequestError(dataResult);
                        loginRequest();
                    }
                });
    }

    /**
     * Validates again because it is reached from the request callbacks; each empty field shows its
     * own string-resource toast and stops the login.
     */
    private void loginRequest() {
        String phoneNumber = etPhoneNumber.getText().toString();
        String passWord = etPassWord.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.shortToast(getString(R.string.pls_enter_phone_number));
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            ToastUtil.shortToast(getString(R.string.pls_enter_pass_word));
            return;
        }

        NewLoginPresenter loginPresenter = new NewLoginPresenter(new LoginContract.View() {
            @Override
            public void showMessage(String message) {
                // Messages that arrive off the main thread are dropped rather than shown, because
                // only the main looper passes this check.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ToastUtil.shortToast(message);
                }
            }

            @Override
            public void loginSuccess() {
                // On success the relogin flag is cleared, launchAPLoginQuery is called,
                // MainActivity opens, and Event(1) is posted to EventBusHelper subscribers.
                Constant.NEED_RELOGIN = false;
                SophixPatchHelper.launchAPLoginQuery();
                ActivityUtils.launchActivity(getActivity(), MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        R.anim.in_left, R.anim.out_right);
                EventBusHelper.post(new Event(1));
            }
        });
        loginPresenter.login(getActivity(), phoneNumber, passWord);
    }

    /**
     * Each field is rewritten with the text NoSpaceTextWatcher hands over, and the cursor is moved
     * to start so that setText does not leave it at the end.
     */
    private void initEdit() {
        etPhoneNumber.addTextChangedListener(new NoSpaceTextWatcher() {

            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                etPhoneNumber.setText(s);
                etPhoneNumber.setSelection(start);
            }
        });
        etPassWord.addTextChangedListener(new NoSpaceTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                etPassWord.setText(s);
                etPassWord.setSelection(start);
            }
        });

    }
}
