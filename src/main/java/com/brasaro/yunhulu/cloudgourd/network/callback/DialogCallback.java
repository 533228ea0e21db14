/*
 * Shows a LoadingDialog on the given Activity while a request runs, and closes it when the request
 * succeeds, fails or finishes. Success and error are then handed on to JsonCallback. Every
 * constructor builds the dialog, but it only appears when enable is true and the Activity is not
 * finishing.
 */
package com.brasaro.yunhulu.cloudgourd.network.callback;

import android.app.Activity;

import com.yg.library_net.core.model.Response;
import com.yg.library_net.core.request.base.Request;
import com.brasaro.yunhulu.business.widget.dialog.LoadingDialog;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadingDialog loadingDialog;
    private Activity activity;
    /**
     * Gates both showing and dismissing the dialog; the boolean constructor and setEnable set it.
     */
    private boolean enable = true;

    public DialogCallback(Activity activity) {
        this.activity = activity;
        initDialog(activity, "加载中...");
    }

    public DialogCallback(Activity activity, String loadingTips) {
        this.activity = activity;
        initDialog(activity, loadingTips);
    }

    public DialogCallback(Activity activity, boolean enable) {
        this.activity = activity;
        this.enable = enable;
        initDialog(activity, "加载中...");
    }

    private void initDialog(Activity activity, String loadingTips) {
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setTips(loadingTips);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The isShowing check keeps a repeated onStart from stacking a second show call.
        if (enable && activity != null && !activity.isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        // The dialog is closed before the parent handling runs, so it is already gone when
        // subclass code reacts to the result, for example by opening another screen.
        dismissDialog();
        super.onSuccess(response);
    }

    @Override
    public void onError(Response<T> response) {
        dismissDialog();
        super.onError(response);
    }

    @Override
    public void onFinish() {
        dismissDialog();
    }

    /**
     * 取消弹窗
     */
    private void dismissDialog() {
        // Dismissal is skipped once the Activity is finishing or destroyed, because the dialog's
        // window may already be torn down.
        if (enable && loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()
                && !activity.isDestroyed()) {
            if (!activity.isDestroyed()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
