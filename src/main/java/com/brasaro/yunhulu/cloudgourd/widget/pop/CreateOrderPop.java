/*
 * Cancel only closes the pop; confirm closes it and then calls the listener if one is set. It is
 * shown through the base showPop.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.view.View;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Asks before a mall trademark order is created; confirm closes the pop and calls the listener.
 */
public class CreateOrderPop extends BasePop {
    private OnConfirmClickListener onConfirmClickListener;

    public CreateOrderPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_create_order;
    }

    @Override
    protected void initView(View contentView) {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPop());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The pop is dismissed before the listener runs, so a listener that shows this pop
            // again finds it closed.
            dismissPop();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
