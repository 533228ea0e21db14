/*
 * Binds the three view fields of OrderInfoProActivity by id and routes clicks on the back button
 * to onViewClicked. unbind clears the fields and the target, then detaches the back listener.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OrderInfoProActivity_ViewBinding implements Unbinder {
  private OrderInfoProActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View aibBackView;

  public OrderInfoProActivity_ViewBinding(OrderInfoProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoProActivity_ViewBinding(final OrderInfoProActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
    aibBackView = view;
    // The debouncing listener guards against repeated clicks in quick succession, so a fast double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoProActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.vDivider = null;
    target.rvProcess = null;

    aibBackView.setOnClickListener(null);
    aibBackView = null;
  }
}
