/*
 * Binds ForgetPasswordActivity's four input fields, its submit view and its SMS-send view, and
 * wires both clickable views to the same onViewClicked, which tells them apart by id. The
 * one-argument constructor binds against the window's decor view. unbind clears every field and
 * detaches both listeners, and it may run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * view7f0905ca and view7f0905a7 keep the submit and send views so unbind can remove their
     * click listeners.
     */
    private View view7f0905ca;
    private View view7f0905a7;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // whole bind fails at once.
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
        target.etConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass_word, "field 'etConfirmPassWord'", EditText.class);
        // findRequiredView followed by castView serves views that need both a field and a click
        // listener: the untyped view receives the listener and the cast reference fills the field.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AlphaTextView.class);
        view7f0905ca = view;
        // DebouncingOnClickListener drops taps that follow another too closely, which limits
        // duplicate submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_sms_verify_code, "field 'tvSendSmsVerifyCode' and method 'onViewClicked'");
        target.tvSendSmsVerifyCode = Utils.castView(view, R.id.tv_send_sms_verify_code, "field 'tvSendSmsVerifyCode'", TextView.class);
        view7f0905a7 = view;
        // The send view uses the same debounced listener, so rapid repeat taps on it are dropped
        // as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNumber = null;
        target.etVerificationCode = null;
        target.etPassWord = null;
        target.etConfirmPassWord = null;
        target.tvSubmit = null;
        target.tvSendSmsVerifyCode = null;

        // Listeners are removed from the kept views so they no longer reach the activity after
        // unbinding.
        view7f0905ca.setOnClickListener(null);
        view7f0905ca = null;
        view7f0905a7.setOnClickListener(null);
        view7f0905a7 = null;
    }
}
