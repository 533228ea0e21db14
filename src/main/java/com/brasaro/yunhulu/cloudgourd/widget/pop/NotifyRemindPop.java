/*
 * Two-button pop whose buttons both go through choose. choose closes the pop and then reports the
 * choice to the listener set by setOnConfirmClickListener.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.view.View;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Suggests turning on notifications: the listener gets true for "去开启" and false for "暂不开启".
 */
public class NotifyRemindPop extends BasePop {
    private OnConfirmClickListener onConfirmClickListener;

    public NotifyRemindPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_notify_remind;
    }

    @Override
    protected void initView(View contentView) {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> choose(false));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> choose(true));
    }

    private void choose(boolean openSetting) {
        // The pop is dismissed before the callback, so it is already closed if the listener opens
        // settings or another screen. With no listener, a tap only closes it.
        dismissPop();
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(openSetting);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(boolean openSetting);
    }
}
