/*
 * Shows a loading layout that outside taps do not close; setTips shows the tip line only when it
 * has text.
 */
package com.brasaro.yunhulu.business.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Small spinner with a tip text shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView tvTips;

    public LoadingDialog(Activity activity) {
        super(activity, R.style.ShareDialog);
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
        tvTips = findViewById(R.id.loading_dialog_tips);
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
        // Null or empty tips hide the line with GONE, so it takes no space in the layout.
        tvTips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
    }
}
