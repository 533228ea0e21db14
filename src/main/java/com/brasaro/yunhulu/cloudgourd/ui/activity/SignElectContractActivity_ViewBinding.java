/*
 * Binds SignElectContractActivity's views from its layout, wires its click handlers, and clears
 * both on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * required view is looked up by id and cast, and Utils throws if a view is missing or has the
 * wrong type. The signature image, add-signature, change-signature and submit views each get a
 * debouncing listener that forwards the click to onViewClicked. Their View references are kept
 * only so unbind can detach those listeners.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SignElectContractActivity_ViewBinding implements Unbinder {
  private SignElectContractActivity target;

  private View ivSignView;

  private View tvAddSignView;

  private View tvChangeSignView;

  private View tvSubmitView;

  public SignElectContractActivity_ViewBinding(SignElectContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignElectContractActivity_ViewBinding(final SignElectContractActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.etFirstParty = Utils.findRequiredViewAsType(source, R.id.et_first_party, "field 'etFirstParty'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // iv_sign is both a field and a click target, so it is fetched as a plain View, then cast for
    // the field, and kept in ivSignView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    ivSignView = view;
    // DebouncingOnClickListener passes through only the first of several quick taps, so one tap
    // cannot open the popup or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sign, "field 'tvAddSign' and method 'onViewClicked'");
    target.tvAddSign = Utils.castView(view, R.id.tv_add_sign, "field 'tvAddSign'", TextView.class);
    tvAddSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_sign, "field 'tvChangeSign' and method 'onViewClicked'");
    target.tvChangeSign = Utils.castView(view, R.id.tv_change_sign, "field 'tvChangeSign'", TextView.class);
    tvChangeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPartyB = Utils.findRequiredViewAsType(source, R.id.tv_party_b, "field 'tvPartyB'", TextView.class);
    target.tvPartyBAddress = Utils.findRequiredViewAsType(source, R.id.tv_party_b_address, "field 'tvPartyBAddress'", TextView.class);
    target.tvPartyBPhone = Utils.findRequiredViewAsType(source, R.id.tv_party_b_phone, "field 'tvPartyBPhone'", TextView.class);
    target.ivPartyBSeal = Utils.findRequiredViewAsType(source, R.id.iv_party_b_seal, "field 'ivPartyBSeal'", ImageView.class);
    // tv_submit has no field in the activity; only its listener is wired, and the view is stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignElectContractActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractName = null;
    target.etFirstParty = null;
    target.etAddress = null;
    target.etPhone = null;
    target.ivSign = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvContent = null;
    target.tvAddSign = null;
    target.tvChangeSign = null;
    target.tvPartyB = null;
    target.tvPartyBAddress = null;
    target.tvPartyBPhone = null;
    target.ivPartyBSeal = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // onViewClicked after unbind.
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    tvAddSignView.setOnClickListener(null);
    tvAddSignView = null;
    tvChangeSignView.setOnClickListener(null);
    tvChangeSignView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
