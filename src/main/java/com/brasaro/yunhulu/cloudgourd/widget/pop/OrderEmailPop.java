/*
 * Pop with one address field. The field comes from @BindView, and both buttons are routed through
 * @OnClick to onViewClicked. initView fills the field from preferences, and sending only checks
 * that the field is non-empty.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * Asks for the address an order's documents are mailed to, prefilled with the stored "email".
 */
public class OrderEmailPop extends BasePop {
    @BindView(R.id.et_email)
    EditText etMail;

    public OrderEmailPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_send_email;
    }

    @Override
    protected void initView(View contentView) {
        // PreferencesUtils.get returns the stored object or "". String.valueOf turns any stored
        // type into text, and an empty result leaves the field as the layout set it.
        String storedEmail = String.valueOf(PreferencesUtils.get("email", ""));
        if (!TextUtils.isEmpty(storedEmail)) {
            etMail.setText(storedEmail);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        // Cancel closes without checks. Send closes only when the trimmed address is non-empty;
        // otherwise it shows a toast and the pop stays open.
        if (view.getId() == R.id.tv_cancel) {
            dismissPop();
            return;
        }
        String email = etMail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.shortToast(activity.getString(R.string.email_not_emp));
            return;
        }
        dismissPop();
    }
}
