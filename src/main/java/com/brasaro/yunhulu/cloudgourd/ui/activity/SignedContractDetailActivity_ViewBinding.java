/*
 * Binds the single llContract container of SignedContractDetailActivity. There are no click
 * handlers, so unbind only clears that field.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SignedContractDetailActivity_ViewBinding implements Unbinder {
  private SignedContractDetailActivity target;

  public SignedContractDetailActivity_ViewBinding(SignedContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignedContractDetailActivity_ViewBinding(SignedContractDetailActivity target,
                                                  View source) {
    this.target = target;

    // The field is a plain View, so the untyped lookup is used. It still throws if the id is
    // absent.
    target.llContract = Utils.findRequiredView(source, R.id.ll_contract, "field 'llContract'");
  }

  @Override
  public void unbind() {
    SignedContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContract = null;
  }
}
