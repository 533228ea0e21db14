/*
 * Assigns each of this activity's own view fields by looking up its id in the source view, after
 * the base binding has set the inherited fields. unbind nulls the same fields and then lets the
 * base clear its own fields.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.base.BaseOrderInfoActivity_ViewBinding;

public class OrderInfoCommonActivity_ViewBinding extends BaseOrderInfoActivity_ViewBinding {
  private OrderInfoCommonActivity target;

  public OrderInfoCommonActivity_ViewBinding(OrderInfoCommonActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoCommonActivity_ViewBinding(OrderInfoCommonActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.ll_block = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'll_block'", LinearLayout.class);
    target.tv_sj_sbh = Utils.findRequiredViewAsType(source, R.id.tv_sj_sbh, "field 'tv_sj_sbh'", TextView.class);
    target.tv_sj_sbmc = Utils.findRequiredViewAsType(source, R.id.tv_sj_sbmc, "field 'tv_sj_sbmc'", TextView.class);
    target.tv_sj_fwlx = Utils.findRequiredViewAsType(source, R.id.tv_sj_fwlx, "field 'tv_sj_fwlx'", TextView.class);
    target.tv_sj_fwsc = Utils.findRequiredViewAsType(source, R.id.tv_sj_fwsc, "field 'tv_sj_fwsc'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoCommonActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayType = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.ll_block = null;
    target.tv_sj_sbh = null;
    target.tv_sj_sbmc = null;
    target.tv_sj_fwlx = null;
    target.tv_sj_fwsc = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
