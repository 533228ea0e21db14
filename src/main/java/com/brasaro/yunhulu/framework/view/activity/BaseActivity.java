/*
 * Base activity that adds a loading dialog created on first use, a show/hide switch for the view
 * with id rl_null_layout, and toast shortcuts that go through ToastUtil.
 */
package com.brasaro.yunhulu.framework.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.brasaro.yunhulu.business.widget.dialog.LoadingDialog;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

/**
 * 基础 Activity：加载框、空数据页、Toast
 */
public class BaseActivity extends AppCompatActivity {

    private LoadingDialog mLoadingDialog;

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        // No dialog is created or shown while the activity is finishing.
        if (isFinishing()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // The tips are updated on every call, so calling again while the dialog shows only changes
        // the text. The no-argument overload passes null.
        mLoadingDialog.setTips(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * @param listener 点击空数据页时重新加载
     */
    public void showNull(View.OnClickListener listener) {
        View nullLayout = findViewById(R.id.rl_null_layout);
        if (nullLayout != null) {
            // A null listener leaves any earlier click listener in place. If the layout has no
            // rl_null_layout, showNull and hideNull both do nothing.
            if (listener != null) nullLayout.setOnClickListener(listener);
            nullLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showNull() {
        showNull(null);
    }

    public void hideNull() {
        View nullLayout = findViewById(R.id.rl_null_layout);
        if (nullLayout != null) {
            nullLayout.setVisibility(View.GONE);
        }
    }

    public void showToast(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        ToastUtil.shortToast(msg.toString());
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it is not left attached to
        // a destroyed window.
        hideLoading();
        super.onDestroy();
    }
}
