/*
 * Edits the user's company name, reusing the nickname layout with its character-count row hidden.
 * onCreate binds the views, getBundle prefills the field from "company_name" or shows a prompt
 * hint, and initView sets up the title bar and a submit action. Submit rejects empty text;
 * otherwise modifyInfo posts the token with consumerField "companyName". A successful result
 * records a tracking event, shows a toast and closes the activity. The clear icon empties the
 * field through a ButterKnife click binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 修改公司
 */

public class ModifyCompanyActivity extends BaseActivity {

    @BindView(R.id.iv_text_close)
    ImageView ivTextClose;

    /**
     * Length-counter row from the shared layout. getBundle hides it because this screen does not
     * count characters.
     */
    @BindView(R.id.rl_text_length)

    RelativeLayout rlTextLength;
    @BindView(R.id.et_nick_name)

    EditText etNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        setStatusBarColor(R.color.white);
        ButterKnife.bind(this);
        getBundle();
        initView();
    }

    private void getBundle() {
        String companyName = getIntent().getStringExtra("company_name");
        // If the extra is empty or missing, the text stays blank and the prompt is shown as a hint
        // instead.
        if (!TextUtils.isEmpty(companyName)) {
            etNickName.setText(companyName);
        }else {
            etNickName.setHint(getResStr(R.string.pls_enter_company));
        }
        rlTextLength.setVisibility(View.GONE);

    }

    private void initView() {
        setMiddleTitle(getString(R.string.modify_company));
        showBack();
        // Validation happens in this handler, so modifyInfo only runs with non-empty text.
        showEndBtnText(getString(R.string.submit), view -> {
            if (TextUtils.isEmpty(etNickName.getText().toString())) {
                showToast(getResStr(R.string.pls_enter_company));
                return;
            }

            modifyInfo();
        });

    }

    /**
     * 修改公司
     */
    private void modifyInfo() {
        String token = String.valueOf(PreferencesUtils.get("token",""));
        // Posts to the shared profile-update endpoint. "companyName" selects the field, and
        // consumerValue carries the typed text unchanged.
        PostRequest request = OkGo.<DataResult>post(Constant.ModifyInfo)
                .params("token", token)
                .params("consumerField", "companyName")
                .params("consumerValue", etNickName.getText().toString());

        request
                .execute(new DialogCallback<DataResult>(this) {

                    @Override
                    protected void onRequestSuccess(DataResult data) {

                        if (DataResultHelper.checkDataResultSucceed(data)) {
                            // The tracking event fires only on a successful edit, before the
                            // activity finishes.
                            TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                            showToast(getErrorMsg(R.string.modify_success, data));
                            finish();
                        } else {
                            showToast(getErrorMsg(R.string.modify_fail, data));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        // The superclass handles the error first; this toast is shown whatever the
                        // error was.
                        super.onRequestError(data);
                        showToast(R.string.request_error);
                    }
                });
    }

    /**
     * Wired by ModifyCompanyActivity_ViewBinding, which calls this with the clicked view. Any id
     * other than the clear icon is ignored.
     */
    @OnClick(R.id.iv_text_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_text_close:
                etNickName.setText("");
                break;
        }
    }
}
