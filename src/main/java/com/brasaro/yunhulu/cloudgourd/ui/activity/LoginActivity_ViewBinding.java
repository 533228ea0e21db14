/*
 * Wires LoginActivity's annotated fields and click handler by hand. The constructor looks up each
 * view in the source tree, stores it on the activity, and routes clicks on four views into
 * onViewClicked through debouncing listeners. Those four views are also kept here so unbind can
 * detach their listeners later. unbind may run only once, and it clears both the activity's fields
 * and this object's own.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View headTitleView;
  private View backView;
  private View pwdLoginView;
  private View smsLoginView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The findRequiredView calls throw when an id is missing or has the wrong type; the
    // description string names the field or method in that error message.
    target.tvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    target.vPwdIndi = Utils.findRequiredView(source, R.id.v_pwd_indi, "field 'vPwdIndi'");
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.vSmsIndi = Utils.findRequiredView(source, R.id.v_sms_indi, "field 'vSmsIndi'");
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", AlphaTextView.class);
    target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
    View view;
    // One local variable is reused for each click target; each target gets its own listener, but
    // all four forward to the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_head_title, "method 'onViewClicked'");
    headTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_login, "method 'onViewClicked'");
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms_login, "method 'onViewClicked'");
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails at once instead of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPwdLogin = null;
    target.vPwdIndi = null;
    target.tvSmsLogin = null;
    target.vSmsIndi = null;
    target.tvPrivacyPolicy = null;
    target.cbChoice = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    headTitleView.setOnClickListener(null);
    headTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
  }
}
