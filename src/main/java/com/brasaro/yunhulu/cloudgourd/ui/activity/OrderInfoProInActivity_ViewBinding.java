/*
 * Binds the pager field of OrderInfoProInActivity and wires the back button to onViewClicked
 * through a debounced listener. unbind reverses both steps and throws if it is called twice.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OrderInfoProInActivity_ViewBinding implements Unbinder {
  private OrderInfoProInActivity target;

  private View aibBackView;

  public OrderInfoProInActivity_ViewBinding(OrderInfoProInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoProInActivity_ViewBinding(final OrderInfoProInActivity target, View source) {
    this.target = target;

    View view;
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
    // The back view is kept only so unbind can detach its listener.
    aibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoProInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the pager field first, then detaches the back listener.
    target.vpContainer = null;

    aibBackView.setOnClickListener(null);
    aibBackView = null;
  }
}
