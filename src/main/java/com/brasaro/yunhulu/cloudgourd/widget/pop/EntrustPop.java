/*
 * A notice-only pop whose one button closes it; there is no listener, so callers aren't told when
 * it is dismissed.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.view.View;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Tells the user the entrusted purchase was submitted.
 */
public class EntrustPop extends BasePop {

    public EntrustPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_entrust;
    }

    @Override
    protected void initView(View contentView) {
        findViewById(R.id.tv_known).setOnClickListener(v -> dismissPop());
    }
}
