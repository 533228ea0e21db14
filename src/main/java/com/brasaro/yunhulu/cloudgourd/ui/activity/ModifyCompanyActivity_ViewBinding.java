/*
 * Connects ModifyCompanyActivity's annotated fields to views found under a root view and routes
 * clear-icon clicks to onViewClicked. Construction looks up each view and fails if one is absent
 * or of the wrong type. unbind reverses this by nulling the fields and detaching the listener, and
 * it may run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ModifyCompanyActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, so that a second unbind call can be detected.
     */
    private ModifyCompanyActivity target;

    /**
     * Kept so unbind can remove the click listener installed here.
     */
    private View ivTextCloseView;

    public ModifyCompanyActivity_ViewBinding(ModifyCompanyActivity activity) {
        // When no root is given, the window's decor view is searched, which covers the whole
        // content layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public ModifyCompanyActivity_ViewBinding(final ModifyCompanyActivity target,
                                             View source) {
        this.target = target;

        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_text_close, "field 'ivTextClose' and method 'onViewClicked'");
        target.ivTextClose = Utils.castView(view, R.id.iv_text_close, "field 'ivTextClose'", ImageView.class);
        ivTextCloseView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTextLength = Utils.findRequiredViewAsType(source, R.id.rl_text_length, "field 'rlTextLength'", RelativeLayout.class);
    }

    @Override public void unbind() {
        ModifyCompanyActivity target = this.target;
        // A null target means unbind already ran, so a second call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;
        target.ivTextClose = null;
        target.rlTextLength = null;

        ivTextCloseView.setOnClickListener(null);
        ivTextCloseView = null;
    }
}
