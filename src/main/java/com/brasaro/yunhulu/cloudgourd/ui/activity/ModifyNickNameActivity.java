/*
 * Edits the user's nickname with a live character count, then submits it to the profile-update
 * endpoint. onCreate binds the views, getBundle prefills the text from the "NickName" extra or
 * shows a hint, and initView sets up the title bar, attaches textWatcher and shows the starting
 * count. The submit action rejects empty text and calls modifyInfo, which posts the token with
 * consumerField "nickname"; on success a toast is shown and the activity finishes. The clear icon
 * empties the field, which also resets the count through the watcher.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 修改昵称
 */

public class ModifyNickNameActivity extends BaseActivity {


    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    @BindView(R.id.iv_text_close)
    ImageView ivTextClose;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        setStatusBarColor(R.color.white);
        // Must run before getBundle and initView, and before textWatcher ever fires, since all of
        // them use the bound views.
        ButterKnife.bind(this);
        getBundle();
        initView();
    }

    private void getBundle() {
        String nickName = getIntent().getStringExtra("NickName");
        // If the extra is missing or empty, the text stays blank and the prompt appears as a hint.
        if (!TextUtils.isEmpty(nickName)) {
            etNickName.setText(nickName);
        }else {
            etNickName.setHint(getResStr(R.string.pls_enter_nick_name));
        }
    }

    private void initView() {
        setMiddleTitle(getString(R.string.modify_nick_name));
        showBack();
        // Validating here means modifyInfo is only reached with at least one character.
        showEndBtnText("提交", view -> {
            if (TextUtils.isEmpty(etNickName.getText().toString())) {
                showToast(getString(R.string.pls_enter_nick_name));
                return;
            }

            modifyInfo();


        });
        // The watcher is added after getBundle has set the text, so it never sees that first
        // change. The next line therefore sets the starting count by hand; for example, a
        // prefilled "Tom" shows "3".
        etNickName.addTextChangedListener(textWatcher);
        tvTextLength.setText(String.valueOf(etNickName.getText().toString().length()));
    }

    // Shows the current length of the nickname while typing
    TextWatcher textWatcher = new TextWatcher() {
        // Unused hook that TextWatcher requires.
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Reads the field rather than charSequence. Both hold the new text, so the count matches
        // what is typed.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            tvTextLength.setText(StringUtils.toString(etNickName.getText().toString().length()));

        }

        // No action is needed after the change.
        @Override
        public void afterTextChanged(Editable editable) {


        }
    };

    private void modifyInfo() {
        String token = String.valueOf(PreferencesUtils.get("token",""));
        // "nickname" selects the profile field that consumerValue replaces. The token defaults to
        // "" if none is stored.
        PostRequest request = OkGo.<DataResult>post(Constant.ModifyInfo)
                .params("token", token)
                .params("consumerField", "nickname")
                .params("consumerValue", etNickName.getText().toString());

        request
                .execute(new DialogCallback<DataResult>(this) {

                    @Override
                    protected void onRequestSuccess(DataResult data) {

                        // The helper decides success. On failure the screen stays open with the
                        // modify_fail message.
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

    /**
     * Called by ModifyNickNameActivity_ViewBinding. Clearing the text fires the watcher, so the
     * count drops to "0".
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
