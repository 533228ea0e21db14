/*
 * Shows a centered popup that asks for a seal password and hands any non-empty entry to a
 * listener. SealVerifyPop_ViewBinding injects the field and button and sends taps on the close
 * icon and the submit button to onViewClicked. initView changes the submit button's background as
 * the user types. submit checks the entry, calls the listener and then dismisses the popup.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.listener.NoSpaceTextWatcher;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;

public class SealVerifyPop extends BasePop {
    @BindView(R.id.et_seal_password)
    EditText etPwd;
    @BindView(R.id.tv_confirm_submit)
    TextView tvSubmit;

    /**
     * Optional. When it is null, a valid submit simply dismisses the popup.
     */
    private OnConfirmResultListener onConfirmResultListener;

    public SealVerifyPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_seal;
    }

    @Override
    protected void initView(View view) {
        // On each change the text is written back into the field and the cursor is moved to start.
        // The button background follows the length: "a" selects shape_com_btn_alpha, and an empty
        // field selects shape_com_btn.
        etPwd.addTextChangedListener(new NoSpaceTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s, int start, int before, int count) {
                etPwd.setText(s);
                etPwd.setSelection(start);
                tvSubmit.setBackground(activity.getResources().getDrawable(s.length() >= 1 ? R.drawable.shape_com_btn_alpha : R.drawable.shape_com_btn));
            }
        });
    }

    /**
     * The close icon only dismisses. The submit button runs submit, which may keep the popup open.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissPop();
                break;

            case R.id.tv_confirm_submit:
                submit();
                break;

            default:
                break;
        }
    }

    /**
     * An empty entry shows a toast and leaves the popup open. Otherwise the listener receives the
     * text before dismissPop runs.
     */
    private void submit() {
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.shortToast(activity.getString(R.string.pls_enter_pass_word));
            return;
        }
        if (onConfirmResultListener != null) {
            onConfirmResultListener.onResult(pwd);
        }
        dismissPop();
    }

    /**
     * Centered on screen, and shown only when the window exists and is not already visible.
     */
    @Override
    public void showPop() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
        }
    }

    public void setOnConfirmResultListener(OnConfirmResultListener onConfirmResultListener) {
        this.onConfirmResultListener = onConfirmResultListener;
    }

    public interface OnConfirmResultListener {
        void onResult(String pwd);
    }
}
