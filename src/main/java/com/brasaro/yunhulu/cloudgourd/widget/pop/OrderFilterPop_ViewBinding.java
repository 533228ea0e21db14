/*
 * Wires an OrderFilterPop to its layout. The constructor finds the order-type RecyclerView and the
 * tv_view click target, failing if either id is missing, and forwards clicks to onViewClicked.
 * unbind clears the list reference and the listener and throws if it is called a second time.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OrderFilterPop_ViewBinding implements Unbinder {
  private OrderFilterPop target;

  private View tvViewView;

  public OrderFilterPop_ViewBinding(final OrderFilterPop target, View source) {
    this.target = target;

    View view;
    target.rvOrderFilter = Utils.findRequiredViewAsType(source, R.id.rv_order_type, "field 'rvOrderFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "method 'onViewClicked'");
    tvViewView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFilterPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderFilter = null;

    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
