/*
 * Edits the user's email address and submits it to the profile-update endpoint. onCreate binds the
 * views, prefills the field from the "Email" extra when it is non-empty, and sets up a title bar.
 * Its submit button rejects empty text and otherwise calls modifyInfo. That method posts the token
 * with consumerField "email"; a successful result shows a toast and finishes the activity, while a
 * failed one keeps it open. The clear icon empties the field.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 修改邮箱
 */

public class ModifyEmailActivity extends BaseActivity {

    @BindView(R.id.iv_text_close)

    ImageView ivTextClose;
    @BindView(R.id.et_email)

    EditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_email);
        setStatusBarColor(R.color.white);
        // Binding follows setContentView and precedes getBundle and initView, both of which read
        // etEmail.
        ButterKnife.bind(this);
        getBundle();
        initView();

    }

    private void getBundle() {
        String email = getIntent().getStringExtra("Email");
        // A null or empty extra leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
        }
    }

    private void initView() {
        setMiddleTitle(getString(R.string.modify_email));
        showBack();
        showEndBtnText(getString(R.string.submit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the address format is not validated before
                // sending.
                if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    showToast(getString(R.string.pls_enter_email));
                    return;
                }

                modifyInfo();
            }
        });
    }

    private void modifyInfo() {
        String token = String.valueOf(PreferencesUtils.get("token",""));
        // The token comes from preferences and defaults to "" when absent. "email" tells the
        // endpoint which field consumerValue replaces.
        PostRequest request = OkGo.<DataResult>post(Constant.ModifyInfo)
                .params("token", token)
                .params("consumerField", "email")
                .params("consumerValue", etEmail.getText().toString());

        request
                .execute(new DialogCallback<DataResult>(this) {

                    @Override
                    protected void onRequestSuccess(DataResult data) {

                        // On success the toast uses modify_success as its base text and the screen
                        // closes. Otherwise modify_fail is used and the user can edit again.
                        if (DataResultHelper.checkDataResultSucceed(data)) {
                            showToast(getErrorMsg(R.string.modify_success, data));
                            finish();
                        } else {
                            showToast(getErrorMsg(R.string.modify_fail, data));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        // Base error handling runs before the generic request-error toast.
                        super.onRequestError(data);
                        showToast(R.string.request_error);
                    }
                });
    }

    /**
     * Registered through ModifyEmailActivity_ViewBinding; the switch ignores any other id.
     */
    @OnClick(R.id.iv_text_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_text_close:
                etEmail.setText("");
                break;
        }
    }
}
