/*
 * Binds PwdLoginFragment's phone and password EditTexts and its AlphaTextView login button into
 * the fragment's fields. Clicks on the login button and the forgot-password text go to
 * onViewClicked through debounced listeners. unbind may be called once; it clears the three fields
 * and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class PwdLoginFragment_ViewBinding implements Unbinder {
  private PwdLoginFragment target;

  private View view2131297556;

  private View view2131297520;

  public PwdLoginFragment_ViewBinding(final PwdLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
    // The login view is first looked up as a plain View, so the same instance is cast into
    // atvLogin and given the click listener; castView throws if it is not an AlphaTextView.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'atvLogin' and method 'onViewClicked'");
    target.atvLogin = Utils.castView(view, R.id.tv_login, "field 'atvLogin'", AlphaTextView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pass_word, "method 'onViewClicked'");
    // The forgot-password view has no fragment field and is stored here only so unbind can detach
    // its listener.
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPassWord = null;
    target.atvLogin = null;

    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
  }
}
