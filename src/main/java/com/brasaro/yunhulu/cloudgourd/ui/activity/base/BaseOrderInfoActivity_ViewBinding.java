/*
 * Connects the order detail activity to its views: the constructor looks up each required view
 * under the given root, assigns it to the activity's public field, and routes clicks on the
 * contract row to onViewClicked. unbind nulls those fields and removes the click listener; it may
 * run only once, and a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class BaseOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private BaseOrderInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the contract row.
   */
  private View view7f09034f;

  public BaseOrderInfoActivity_ViewBinding(BaseOrderInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaseOrderInfoActivity_ViewBinding(final BaseOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'tvSigned'", TextView.class);
    // The row is looked up untyped first so the same view can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.rl_line_contract, "field 'rlLineContract' and method 'onViewClicked'");
    target.rlLineContract = Utils.castView(view, R.id.rl_line_contract, "field 'rlLineContract'", RelativeLayout.class);
    view7f09034f = view;
    // The debouncing listener drops further taps until the current one has been handled, so rapid
    // taps don't launch the contract screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vFlowDiv = Utils.findRequiredView(source, R.id.v_flow_div, "field 'vFlowDiv'");
    target.rvOrderFlow = Utils.findRequiredViewAsType(source, R.id.rv_order_flow, "field 'rvOrderFlow'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llOrderFlow = Utils.findRequiredViewAsType(source, R.id.ll_order_flow, "field 'llOrderFlow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.llContainer = null;
    target.tvOrderStatus = null;
    target.tvPrice = null;
    target.tvSigned = null;
    target.rlLineContract = null;
    target.vFlowDiv = null;
    target.rvOrderFlow = null;
    target.tvTotalPrice = null;
    target.llOrderFlow = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
  }
}
