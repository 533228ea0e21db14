/*
 * Binds ModifyEmailActivity's email field and clear icon to views under a root view, and forwards
 * clear-icon clicks to onViewClicked. unbind nulls those fields, detaches the listener, and throws
 * if called again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ModifyEmailActivity_ViewBinding implements Unbinder {

    private ModifyEmailActivity target;

    /**
     * Stored so unbind can remove the listener set in the constructor.
     */
    private View ivTextCloseView;

    public ModifyEmailActivity_ViewBinding(ModifyEmailActivity activity) {
        // Uses the window's decor view as the search root.
        this(activity, activity.getWindow().getDecorView());
    }

    public ModifyEmailActivity_ViewBinding(final ModifyEmailActivity target,
                                           View source) {
        this.target = target;

        // Throws if et_email is missing or is not an EditText, naming the field in the message.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_text_close, "field 'ivTextClose' and method 'onViewClicked'");
        target.ivTextClose = Utils.castView(view, R.id.iv_text_close, "field 'ivTextClose'", ImageView.class);
        ivTextCloseView = view;
        // Debounced, so rapid repeat taps are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override public void unbind() {
        ModifyEmailActivity target = this.target;
        // A second unbind is detected by the null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.ivTextClose = null;

        ivTextCloseView.setOnClickListener(null);
        ivTextCloseView = null;
    }
}
