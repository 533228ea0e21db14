/*
 * Collects a price in a bottom pop with one text field and hands the trimmed string to the
 * listener set through setOnSubmitListener, while Cancel only dismisses. isPopShowing lets the
 * caller check whether the pop is still up before closing it after the offer.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Price offer for a mall trademark without a price. Submit passes the entered price on and leaves
 * the pop open; the caller closes it once the offer is accepted.
 */
public class MallTMOfferPop extends BasePop {
    private EditText etPrice;
    private OnSubmitListener onSubmitListener;

    public MallTMOfferPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_mall_tm_offer;
    }

    @Override
    protected void initView(View contentView) {
        etPrice = findViewById(R.id.et_price);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPop());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The input is trimmed, so text of only spaces counts as empty. The value is never
            // parsed as a number: " 12.5 " reaches the listener as "12.5".
            String price = etPrice.getText().toString().trim();
            if (price.isEmpty()) {
                ToastUtil.shortToast("请输入您的出价");
                return;
            }
            // With no listener, a valid submit does nothing and the pop stays open.
            if (onSubmitListener != null) {
                onSubmitListener.onSubmit(price);
            }
        });
    }

    @Override
    public void showPop() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Resize mode shrinks the window when the keyboard opens, so the price field stays
            // above the keyboard.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
        }
    }

    public boolean isPopShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        void onSubmit(String price);
    }
}
