/*
 * Generic single-field profile editor: the caller supplies, as intent extras, the name of the
 * field to change and its current value. init prefills the ClearEditText, keeps a live character
 * count in tvTextLength, and sets up a submit button. That button rejects empty text before
 * calling modifyInfo with the field name. modifyInfo posts the token, field and value; when the
 * response reports success the activity finishes, and a toast reports the outcome either way.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 修改个人信息
 */

public class ModifyMineInfoActivity extends GourdBaseActivity {

    @BindView(R.id.et_nick_name)
    ClearEditText etNickName;

    @BindView(R.id.tv_text_length)
    TextView tvTextLength;

    /**
     * Set only when field is "nickname"; otherwise it stays 0.
     */
    private int toastMsgResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_mine_info);
        ButterKnife.bind(this);

        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        init();
    }

    private void init() {
        // field is passed unchanged as consumerField, so the caller decides which profile field is
        // written.
        String field = getIntent().getStringExtra("field");
        String content = getIntent().getStringExtra("content");

        if ("nickname".equals(field)) {
            toastMsgResId = R.string.pls_enter_nick_name;
        }

        if (!TextUtils.isEmpty(content)) {
            etNickName.setText(content);
        }

        showBackBtn();
        // The lambda captures field from init, so the request targets whatever field the extra
        // named.
        showRightTextBtn(getString(R.string.submit), view -> {
            if (TextUtils.isEmpty(etNickName.getText().toString())) {
                showToast(getString(R.string.pls_enter_nick_name));
                return;
            }

            modifyInfo(field);
        });

        //监听EditText输入的内容，显示已输入的字数
        etNickName.setOnTextWatcher(new OnTextWatcher() {

            @Override
            protected void onTextChange(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the raw length: typing "abc" shows "3", and clearing the text shows "0".
                tvTextLength.setText(String.valueOf(charSequence.length()));
            }
        });
    }

    private void modifyInfo(String field) {
        String nickName = etNickName.getText().toString();
        // A second emptiness guard. The toast appears only for the nickname field; other fields
        // return without a message.
        if (TextUtils.isEmpty(nickName)) {
            if ("nickname".equals(field)) {
                showToast("亲输入");
            }
            return;
        }

        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest request = OkGo.<DataResult>post(Constant.ModifyInfo)
                .params("token", token)
                .params("consumerField", field)
                .params("consumerValue", nickName);

        request.execute(new DialogCallback<DataResult>(this) {

            @Override
            protected void onRequestSuccess(DataResult data) {
                String msg = "修改失败";
                // Success requires a non-null result whose isSucc is true. In every other case the
                // failure text "修改失败" is kept.
                if (data != null && data.isSucc()) {
                    finish();
                    msg = "修改成功";
                }

                // On success this toast runs after finish. It combines the chosen text with the
                // response through getErrorMsg.
                showToast(getErrorMsg(msg, data));
            }

            @Override
            protected void onRequestError(DataResult data) {
                super.onRequestError(data);
                // The error toast also goes through getErrorMsg, with "请求错误" as the base text.
                showToast(getErrorMsg("请求错误", data));
            }
        });

    }
}
