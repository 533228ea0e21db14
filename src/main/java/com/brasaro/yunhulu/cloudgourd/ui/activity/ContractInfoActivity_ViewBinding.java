/*
 * ButterKnife binding for ContractInfoActivity. It finds the ll_contracts LinearLayout under the
 * given root and stores it in llContracts, and unbind clears that field once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class ContractInfoActivity_ViewBinding implements Unbinder {
  private ContractInfoActivity target;

  public ContractInfoActivity_ViewBinding(ContractInfoActivity target) {
    // The decor view root requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ContractInfoActivity_ViewBinding(ContractInfoActivity target, View source) {
    this.target = target;

    target.llContracts = Utils.findRequiredViewAsType(source, R.id.ll_contracts, "field 'llContracts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractInfoActivity target = this.target;
    // Unbinding twice throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContracts = null;
  }
}
