/*
 * Connects WaitPayActivity to its layout. The constructor looks up the two order text views and
 * the two buttons under a root view, assigns the text views to the activity's fields and routes
 * both buttons to onViewClicked. unbind reverses all of this once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class WaitPayActivity_ViewBinding implements Unbinder {
  private WaitPayActivity target;

  /**
   * Holds the tv_back view so that unbind can detach its listener.
   */
  private View view2131297928;

  private View view2131297929;

  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WaitPayActivity_ViewBinding(final WaitPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297928 = view;
    // Debounced listener: a second tap that arrives before the main thread re-enables clicks is
    // dropped, so one gesture calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_order, "method 'onViewClicked'");
    view2131297929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitPayActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderType = null;

    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
  }
}
