/*
 * Connects the views of the order payment screen to the fields of an OnlineNotaryOrderPayActivity
 * and routes clicks on eight views to its single onViewClicked handler. The constructor looks up
 * each view by id under the given root, casts it to the field's type and stores it on the
 * activity. Each clickable view is also kept in this object's own fields. unbind reverses this: it
 * clears the activity's fields, then removes each stored listener, and it may run only once per
 * binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, and unbind uses that to
   * reject a second call.
   */
  private OnlineNotaryOrderPayActivity target;

  /**
   * Each bound view field keeps a clicked view so unbind can detach its listener after the
   * activity's own field has been set to null.
   */
  private View boundCbAliPayView;

  private View boundCbWxPayView;

  private View boundCbZzNoView;

  private View boundCbZzYesView;

  private View boundRlAddressView;

  private View boundTvConfirmPayView;

  private View boundRlAliPayView;

  private View boundRlWxPayView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must exist
   * somewhere in the activity's inflated layout.
   */
  public OnlineNotaryOrderPayActivity_ViewBinding(OnlineNotaryOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineNotaryOrderPayActivity_ViewBinding(final OnlineNotaryOrderPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method that needed it. castView then checks that the view really is a CheckBox before
    // assigning it.
    view = Utils.findRequiredView(source, R.id.cb_ali_pay, "field 'cbAliPay' and method 'onViewClicked'");
    target.cbAliPay = Utils.castView(view, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    boundCbAliPayView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been dispatched, so a quick double tap calls onViewClicked once. The view is passed through
    // so the handler can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx_pay, "field 'cbWxPay' and method 'onViewClicked'");
    target.cbWxPay = Utils.castView(view, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    boundCbWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_zz_no, "field 'cbZzNo' and method 'onViewClicked'");
    target.cbZzNo = Utils.castView(view, R.id.cb_zz_no, "field 'cbZzNo'", CheckBox.class);
    boundCbZzNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zz_yes, "field 'cbZzYes' and method 'onViewClicked'");
    target.cbZzYes = Utils.castView(view, R.id.cb_zz_yes, "field 'cbZzYes'", CheckBox.class);
    boundCbZzYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout here, not a TextView; a layout whose id points at another type makes the cast
    // fail when the screen is created.
    target.llSelectedZz = Utils.findRequiredViewAsType(source, R.id.ll_selectedZz, "field 'llSelectedZz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    boundRlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressNameandphone = Utils.findRequiredViewAsType(source, R.id.ll_address_nameandphone, "field 'llAddressNameandphone'", LinearLayout.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_sendName, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_sendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendPlace = Utils.findRequiredViewAsType(source, R.id.tv_sendPlace, "field 'tvSendPlace'", TextView.class);
    target.tvAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_add, "field 'tvAddressAdd'", TextView.class);
    target.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAmount, "field 'tvDeliveryAmount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    boundTvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two rows take clicks but have no activity field, so only the local reference below
    // keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'onViewClicked'");
    boundRlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onViewClicked'");
    boundRlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineNotaryOrderPayActivity target = this.target;
    // A second unbind fails here rather than reaching the listener fields, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before the listeners are removed; after this point
    // the activity must not touch any of these views.
    target.cbAliPay = null;
    target.cbWxPay = null;
    target.tvOrderNumber = null;
    target.tvBusinessName = null;
    target.cbZzNo = null;
    target.cbZzYes = null;
    target.llSelectedZz = null;
    target.rlAddress = null;
    target.llAddressNameandphone = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendPlace = null;
    target.tvAddressAdd = null;
    target.tvDeliveryAmount = null;
    target.tvTotalPrice = null;
    target.tvConfirmPay = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    boundCbAliPayView.setOnClickListener(null);
    boundCbAliPayView = null;
    boundCbWxPayView.setOnClickListener(null);
    boundCbWxPayView = null;
    boundCbZzNoView.setOnClickListener(null);
    boundCbZzNoView = null;
    boundCbZzYesView.setOnClickListener(null);
    boundCbZzYesView = null;
    boundRlAddressView.setOnClickListener(null);
    boundRlAddressView = null;
    boundTvConfirmPayView.setOnClickListener(null);
    boundTvConfirmPayView = null;
    boundRlAliPayView.setOnClickListener(null);
    boundRlAliPayView = null;
    boundRlWxPayView.setOnClickListener(null);
    boundRlWxPayView = null;
  }
}
