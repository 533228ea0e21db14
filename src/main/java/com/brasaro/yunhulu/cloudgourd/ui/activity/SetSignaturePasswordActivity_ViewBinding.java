/*
 * Binds the password and confirmation fields of SetSignaturePasswordActivity by id and routes
 * debounced taps on the confirm button to onViewClicked. unbind undoes this once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SetSignaturePasswordActivity_ViewBinding implements Unbinder {
  private SetSignaturePasswordActivity target;

  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View view2131297926;

  public SetSignaturePasswordActivity_ViewBinding(SetSignaturePasswordActivity target) {
    // The decor view is the search root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public SetSignaturePasswordActivity_ViewBinding(final SetSignaturePasswordActivity target,
                                                  View source) {
    this.target = target;

    View view;
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
    target.etConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass_word, "field 'etConfirmPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetSignaturePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw. The listener is removed because it
    // captures the activity.
    this.target = null;

    target.etPassWord = null;
    target.etConfirmPassWord = null;

    view2131297926.setOnClickListener(null);
    view2131297926 = null;
  }
}
