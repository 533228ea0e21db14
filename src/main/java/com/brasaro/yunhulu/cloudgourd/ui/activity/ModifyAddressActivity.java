/*
 * Lets the user edit their address and submit it to the profile-update endpoint. onCreate inflates
 * the layout, binds the views, prefills the field from the "Address" intent extra, then sets up
 * the title bar. The submit button checks the text and calls modifyInfo, which posts the token and
 * the new value and closes the screen on success. The close icon only clears the field.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 修改地址
 */

public class ModifyAddressActivity extends GourdBaseActivity {

    /**
     * Clear icon. Its clicks reach onClick below because initView registers the activity itself as
     * the listener.
     */
    @BindView(R.id.iv_text_close)
    ImageView ivTextClose;

    @BindView(R.id.et_address)
    EditText etAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_address);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Binding must come after setContentView so the views exist, and before getBundle and
        // initView, which use etAddress and ivTextClose.
        ButterKnife.bind(this);
        getBundle();
        initView();
    }

    private void getBundle() {
        // Prefills the editor with the current address the caller passed under the "Address" key.
        String address = getIntent().getStringExtra("Address");
        etAddress.setText(address);
    }

    private void initView() {
        ivTextClose.setOnClickListener(this);

        setTitle(getString(R.string.modify_address));
        showBackBtn();
        showRightTextBtn(getString(R.string.submit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is rejected. Whitespace-only text such as " " passes and is
                // sent.
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    showToast(getString(R.string.pls_enter_address));
                    return;
                }

                modifyInfo();
            }
        });
    }

    private void modifyInfo() {
        // The stored token is read as an object and turned into a string; if no token is saved,
        // the default "" is sent.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The same endpoint serves several fields. consumerField names the profile field
        // ("address") that consumerValue replaces.
        PostRequest request = OkGo.<DataResult>post(Constant.ModifyInfo)
                .params("token", token)
                .params("consumerField", "address")
                .params("consumerValue", etAddress.getText().toString());

        request
                .execute(new DialogCallback<DataResult>(this) {

                    @Override
                    protected void onRequestSuccess(DataResult data) {

                        // The activity closes only when the helper judges the result successful.
                        // On failure it stays open so the user can retry.
                        if (DataResultHelper.checkDataResultSucceed(data)) {
                            showToast(getErrorMsg(R.string.modify_success, data));
                            finish();
                        } else {
                            showToast(getErrorMsg(R.string.modify_fail, data));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        // Base error handling runs first, then the generic request-error toast.
                        super.onRequestError(data);
                        showToast(R.string.request_error);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the clear icon is routed here; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_text_close:
                etAddress.setText("");
                break;
        }
    }
}
