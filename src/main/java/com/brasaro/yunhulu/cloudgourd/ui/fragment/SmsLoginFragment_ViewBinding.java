/*
 * Wires SmsLoginFragment's views. It finds the phone field, the code field and the two buttons by
 * id and sets them on the fragment. Clicks on the send button, the login button and the help link
 * are routed to onViewClicked. unbind reverses this once, clearing the fragment's fields and the
 * three listeners.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class SmsLoginFragment_ViewBinding implements Unbinder {
  private SmsLoginFragment target;

  private View view7f0905a7;

  private View view7f090514;

  private View view7f0900a6;

  public SmsLoginFragment_ViewBinding(final SmsLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must keep these ids.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // One lookup serves both the field and the click listener. The description string names both,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_send_sms_verify_code, "field 'tvSendSmsVerifyCode' and method 'onViewClicked'");
    target.tvSendSmsVerifyCode = Utils.castView(view, R.id.tv_send_sms_verify_code, "field 'tvSendSmsVerifyCode'", TextView.class);
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'atvLogin' and method 'onViewClicked'");
    target.atvLogin = Utils.castView(view, R.id.tv_login, "field 'atvLogin'", AlphaTextView.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The help link gets only a click listener; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.atv_verify_help, "method 'onViewClicked'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginFragment target = this.target;
    // A second call fails fast. The target is cleared first, so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvSendSmsVerifyCode = null;
    target.atvLogin = null;

    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
