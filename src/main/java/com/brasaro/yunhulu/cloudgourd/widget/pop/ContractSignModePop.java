/*
 * Three buttons share one click handler that always closes the pop first. It then reports
 * MODE_SEAL for the seal item and MODE_HANDWRITING for the handwriting item, and reports nothing
 * for cancel or when no listener is set.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.view.View;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Bottom choice of how to sign a contract: mode 1 is the seal (签约宝签章), mode 2 a handwritten signature.
 */
public class ContractSignModePop extends BasePop implements View.OnClickListener {
    public static final int MODE_SEAL = 1;
    public static final int MODE_HANDWRITING = 2;

    private OnContractModeListener onContractModeListener;

    public ContractSignModePop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_contract_sign_mode;
    }

    @Override
    protected void initView(View contentView) {
        findViewById(R.id.tv_mode_seal).setOnClickListener(this);
        findViewById(R.id.tv_mode_handwriting).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismissPop();
        if (onContractModeListener == null || v.getId() == R.id.tv_cancel) {
            return;
        }
        // Any id other than cancel and the seal item, which means the handwriting item, maps to
        // MODE_HANDWRITING.
        onContractModeListener.onContractMode(v.getId() == R.id.tv_mode_seal ? MODE_SEAL : MODE_HANDWRITING);
    }

    @Override
    public void showPop() {
        // This uses showPopupWindowBottom instead of the base's showPopupWindowCenter and checks
        // only whether the window is already showing.
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
        }
    }

    public void setOnContractModeListener(OnContractModeListener onContractModeListener) {
        this.onContractModeListener = onContractModeListener;
    }

    public interface OnContractModeListener {
        void onContractMode(int mode);
    }
}
