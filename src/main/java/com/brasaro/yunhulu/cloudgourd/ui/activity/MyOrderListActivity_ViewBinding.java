/*
 * Connects MyOrderListActivity's annotated fields and click handler to views found by id, under
 * either the window's decor view or a given root. The constructor fills ten view fields and wires
 * three tab containers to onViewClicked through debouncing listeners, and it keeps those
 * containers so unbind can detach the listeners. unbind nulls the fields and listeners and can run
 * only once, because it clears target and a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceTypeText;
import com.brasaro.yunhulu.cloudgourd.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyOrderListActivity target;

  /**
   * These three clickable containers are kept only so unbind can remove their listeners.
   */
  private View rlMallOrderView;
  private View rlBusOrderView;
  private View rlPayStatusView;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Searches the activity's whole decor view, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type under source. The quoted text names the field
    // or method in the error raised when one is missing.
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", ChoiceTypeText.class);
    target.rlBusinessType = Utils.findRequiredViewAsType(source, R.id.rl_business_type, "field 'rlBusinessType'", RelativeLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", ChoiceTypeText.class);
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'", RelativeLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvMallOrder = Utils.findRequiredViewAsType(source, R.id.tv_mall_order, "field 'tvMallOrder'", TextView.class);
    target.tvBusOrder = Utils.findRequiredViewAsType(source, R.id.tv_bus_order, "field 'tvBusOrder'", TextView.class);
    target.tvStatusOrder = Utils.findRequiredViewAsType(source, R.id.tv_status_order, "field 'tvStatusOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mall_order, "method 'onViewClicked'");
    rlMallOrderView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap on a tab causes one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bus_order, "method 'onViewClicked'");
    rlBusOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_status, "method 'onViewClicked'");
    rlPayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Fails fast on a second call instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusinessType = null;
    target.rlBusinessType = null;
    target.tvOrderStatus = null;
    target.rlOrderStatus = null;
    target.rvResults = null;
    target.refreshLayout = null;
    target.llFilter = null;
    target.tvMallOrder = null;
    target.tvBusOrder = null;
    target.tvStatusOrder = null;

    // The listeners are removed from the views themselves, since they hold a reference to target.
    rlMallOrderView.setOnClickListener(null);
    rlMallOrderView = null;
    rlBusOrderView.setOnClickListener(null);
    rlBusOrderView = null;
    rlPayStatusView.setOnClickListener(null);
    rlPayStatusView = null;
  }
}
