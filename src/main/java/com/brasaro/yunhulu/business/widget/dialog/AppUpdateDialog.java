/*
 * Shows the update description in a scrollable text with cancel and confirm buttons. Both buttons
 * go through onChoice, which closes the dialog and then reports the choice.
 */
package com.brasaro.yunhulu.business.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Asks whether to update the app, showing the server's version description.
 * The listener gets 1 for "update now" and 0 for "later"; either choice closes the dialog.
 */
public class AppUpdateDialog extends Dialog {
    public static final int CANCEL = 0;
    public static final int CONFIRM = 1;

    private final TextView tvContent;
    private OnAppUpdateClickListener listener;

    public AppUpdateDialog(Activity activity) {
        super(activity, R.style.ShareDialog);
        setContentView(R.layout.app_update_dialog);
        // Outside taps do not close the dialog. Cancelable keeps its default, so the back key can
        // still dismiss it without calling the listener.
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.app_update_dialog_content);
        // Lets a long description scroll inside the text view.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        findViewById(R.id.app_update_dialog_cancel).setOnClickListener(v -> onChoice(CANCEL));
        findViewById(R.id.app_update_dialog_confirm).setOnClickListener(v -> onChoice(CONFIRM));
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setAppUpdateClickListener(OnAppUpdateClickListener listener) {
        this.listener = listener;
    }

    private void onChoice(int which) {
        // The dialog is dismissed before the callback, so the listener can open another dialog or
        // start work with this one already gone. Without a listener, the buttons only close the
        // dialog.
        dismiss();
        if (listener != null) {
            listener.onClick(which);
        }
    }

    public interface OnAppUpdateClickListener {
        void onClick(int which);
    }
}
