/*
 * Binds SetPassWordActivity's tip text, password field and confirmation field by id. Taps on the
 * confirm button go to its onViewClicked through a debounced listener. unbind clears the three
 * fields and the listener, and it fails if called twice.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  /**
   * The confirm button, kept so unbind can remove its listener. The activity holds no field for
   * it.
   */
  private View view2131297925;

  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.tvSetPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd_tip, "field 'tvSetPwdTip'", TextView.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
    target.etConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass_word, "field 'etConfirmPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297925 = view;
    // The debounce drops a second tap that arrives before it re-enables, so a double tap does not
    // submit the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetPwdTip = null;
    target.etPassWord = null;
    target.etConfirmPassWord = null;

    view2131297925.setOnClickListener(null);
    view2131297925 = null;
  }
}
