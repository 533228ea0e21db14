/*
 * Wires ModifyNickNameActivity's nickname field, clear icon and length label to views found under
 * a root view, and routes clear-icon clicks to onViewClicked. Each lookup fails with a message
 * naming the field if the view is absent or of the wrong type. unbind clears all three fields and
 * the listener, and it may be called only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {

    private ModifyNickNameActivity target;

    /**
     * Retained so unbind can detach the click listener.
     */
    private View ivTextCloseView;

    public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity activity) {
        // Searches from the window's decor view when only the activity is given.
        this(activity, activity.getWindow().getDecorView());
    }

    public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target,
                                              View source) {
        this.target = target;

        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        // The description names both the field and the method, so the error for a missing view
        // explains what depended on it.
        View view = Utils.findRequiredView(source, R.id.iv_text_close, "field 'ivTextClose' and method 'onViewClicked'");
        target.ivTextClose = Utils.castView(view, R.id.iv_text_close, "field 'ivTextClose'", ImageView.class);
        ivTextCloseView = view;
        // Debouncing ignores repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    }

    @Override public void unbind() {
        ModifyNickNameActivity target = this.target;
        // A cleared target signals an earlier unbind, so calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;
        target.ivTextClose = null;
        target.tvTextLength = null;

        ivTextCloseView.setOnClickListener(null);
        ivTextCloseView = null;
    }
}
