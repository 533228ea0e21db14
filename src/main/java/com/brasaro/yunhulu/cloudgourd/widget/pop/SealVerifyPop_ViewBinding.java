/*
 * Binds SealVerifyPop's password field and submit button, and sends taps on the submit button and
 * the close icon to its onViewClicked. unbind undoes this. The two clicked views are kept in
 * fields so unbind can remove their listeners. Calling unbind a second time throws.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SealVerifyPop_ViewBinding implements Unbinder {
    private SealVerifyPop target;

    private View view7f0904b9;
    private View view7f0901d9;

    @UiThread
    public SealVerifyPop_ViewBinding(final SealVerifyPop target, View source) {
        this.target = target;

        View view;
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_seal_password, "field 'etPwd'", EditText.class);
        // One lookup serves both the tvSubmit field and the click handler, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_confirm_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_confirm_submit, "field 'tvSubmit'", TextView.class);
        view7f0904b9 = view;
        // ButterKnife's DebouncingOnClickListener ignores quick repeated taps, so one burst of
        // taps makes one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close icon has no field in SealVerifyPop, so it is looked up only to attach its
        // listener. It is kept here so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f0901d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SealVerifyPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPwd = null;
        target.tvSubmit = null;

        // Removing the listeners stops later taps from reaching a popup whose fields are now null.
        view7f0904b9.setOnClickListener(null);
        view7f0904b9 = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
    }
}
