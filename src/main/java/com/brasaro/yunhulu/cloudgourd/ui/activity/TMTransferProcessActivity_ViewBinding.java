/*
 * Binds aib_back and iv_img of TMTransferProcessActivity and routes debounced aib_back clicks to
 * onViewClicked. unbind nulls both fields and detaches the listener, and it throws if called a
 * second time.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.cloudgourd.R;

public class TMTransferProcessActivity_ViewBinding implements Unbinder {
  private TMTransferProcessActivity target;

  private View aibBackClick;

  /**
   * Looks up views from the decor view, so setContentView must already have run, as it does before
   * binding in the activity's onCreate.
   */
  public TMTransferProcessActivity_ViewBinding(TMTransferProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMTransferProcessActivity_ViewBinding(final TMTransferProcessActivity target, View source) {
    this.target = target;

    View view;
    // aib_back must be an AlphaImageButton or castView throws. It serves as both a field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.aib_back, "field 'aibBack' and method 'onViewClicked'");
    target.aibBack = Utils.castView(view, R.id.aib_back, "field 'aibBack'", AlphaImageButton.class);
    aibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TMTransferProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aibBack = null;
    target.ivImg = null;

    aibBackClick.setOnClickListener(null);
    aibBackClick = null;
  }
}
