/*
 * Sets the signature (seal) password. The confirm button runs ordered checks on both fields. The
 * entered value is then MD5-hashed and sent with the stored token through QybModel.setQybPwd. The
 * screen closes only when the reply reports success. A failed or errored request shows a toast and
 * keeps the fields for another try.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.QybModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 设置签章（签约宝）密码
 */
public class SetSignaturePasswordActivity extends BaseActivity {

    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.et_confirm_pass_word)
    EditText etConfirmPassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_signature_password);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        showBack();
        setMiddleTitle(R.string.seal_pwd_title);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // The checks stop at the first failure: empty password, empty confirmation, mismatch, then
        // a length of 4 to 20. For example, "12345" entered twice passes all four and reaches
        // setSealPassword.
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
            setSealPassword(pwd);
        }
    }

    private void setSealPassword(String pwd) {
        // The token is read from preferences again for each request.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Only one hash goes to the server. The confirmation is checked locally and never sent.
        new QybModel().setQybPwd(token, MD5Utils.getMd5Value(pwd))
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        if (DataResultHelper.checkDataResultSucceed(dataResult)) {
                            ToastUtil.shortToast(getErrorMsg("设置成功", dataResult));
                            // Finishing only on success keeps the typed values on screen after a
                            // rejected reply.
                            finish();
                        } else {
                            ToastUtil.shortToast(getErrorMsg("设置失败", dataResult));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        // The base error handling runs before the generic request-error toast.
                        super.onRequestError(dataResult);
                        showToast(R.string.request_error);
                    }
                });
    }
}
