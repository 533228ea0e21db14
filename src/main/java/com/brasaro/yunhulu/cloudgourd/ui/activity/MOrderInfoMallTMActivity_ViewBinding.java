package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.base.BaseOrderInfoActivity_ViewBinding;

/**
 * Finds the six trademark-order text views on top of what BaseOrderInfoActivity_ViewBinding binds.
 * unbind() clears those six fields and then lets the base clear its own. A second unbind call
 * throws.
 */
public class MOrderInfoMallTMActivity_ViewBinding extends BaseOrderInfoActivity_ViewBinding {
  private MOrderInfoMallTMActivity target;

  public MOrderInfoMallTMActivity_ViewBinding(MOrderInfoMallTMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MOrderInfoMallTMActivity_ViewBinding(MOrderInfoMallTMActivity target, View source) {
    // The base binding runs first, so the inherited views exist before the subclass fields are
    // assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws with the field name if the id is missing or is not a TextView.
    target.tvTMName = Utils.findRequiredViewAsType(source, R.id.tv_tm_name, "field 'tvTMName'", TextView.class);
    target.tvRegNo = Utils.findRequiredViewAsType(source, R.id.tv_reg_no, "field 'tvRegNo'", TextView.class);
    target.tvTMType = Utils.findRequiredViewAsType(source, R.id.tv_tm_type, "field 'tvTMType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MOrderInfoMallTMActivity target = this.target;
    // This class keeps its own target apart from the base, so this guard covers only the subclass
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTMName = null;
    target.tvRegNo = null;
    target.tvTMType = null;
    target.tvPayType = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;

    // The base unbind runs last, after the subclass fields are cleared.
    super.unbind();
  }
}
