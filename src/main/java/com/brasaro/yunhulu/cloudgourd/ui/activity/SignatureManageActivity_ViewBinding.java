/*
 * Binds SignatureManageActivity's signature image and no-signature label by id, and forwards
 * debounced taps on the redraw button to onViewClicked. unbind clears both fields and the
 * listener, and it throws on a second call.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SignatureManageActivity_ViewBinding implements Unbinder {
  private SignatureManageActivity target;

  /**
   * The redraw button, held only so unbind can remove its listener.
   */
  private View view2131297927;

  public SignatureManageActivity_ViewBinding(SignatureManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureManageActivity_ViewBinding(final SignatureManageActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails at once if either id is missing or the view is of another class.
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
    target.tvNoSignature = Utils.findRequiredViewAsType(source, R.id.tv_no_signature, "field 'tvNoSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_redraw, "method 'onViewClicked'");
    view2131297927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignature = null;
    target.tvNoSignature = null;

    // Detaching the listener releases the activity it captures.
    view2131297927.setOnClickListener(null);
    view2131297927 = null;
  }
}
