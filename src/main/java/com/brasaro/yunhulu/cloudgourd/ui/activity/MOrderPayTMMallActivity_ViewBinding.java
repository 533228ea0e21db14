package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.base.BaseOrderPayActivity_ViewBinding;

/**
 * Binds the four trademark text views on top of the BaseOrderPayActivity_ViewBinding views.
 * unbind() clears these fields and then calls the base unbind; a second call throws.
 */
public class MOrderPayTMMallActivity_ViewBinding extends BaseOrderPayActivity_ViewBinding {
  private MOrderPayTMMallActivity target;

  public MOrderPayTMMallActivity_ViewBinding(MOrderPayTMMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MOrderPayTMMallActivity_ViewBinding(MOrderPayTMMallActivity target, View source) {
    // The base binding runs first, so the inherited views such as rlRedPackage are set before
    // these lookups.
    super(target, source);

    this.target = target;

    // A missing id or a non-TextView view throws at bind time, and the error names the field.
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvTMName = Utils.findRequiredViewAsType(source, R.id.tv_tm_name, "field 'tvTMName'", TextView.class);
    target.tvRegNo = Utils.findRequiredViewAsType(source, R.id.tv_reg_no, "field 'tvRegNo'", TextView.class);
    target.tvTMType = Utils.findRequiredViewAsType(source, R.id.tv_tm_type, "field 'tvTMType'", TextView.class);
  }

  @Override
  public void unbind() {
    MOrderPayTMMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusinessName = null;
    target.tvTMName = null;
    target.tvRegNo = null;
    target.tvTMType = null;

    // Clearing the subclass fields before the base unbind reverses the order in which the fields
    // were bound.
    super.unbind();
  }
}
