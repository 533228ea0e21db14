/*
 * Binds OnlineNotaryConfirmActivity's fields and clicks to views from its layout. The constructor
 * finds each view by id under a source view, casts it and stores it in the activity. The modify
 * and submit views also get click listeners that call onViewClicked. unbind clears those fields
 * and listeners, and a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private OnlineNotaryConfirmActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View tvBtnModifyView;

  /**
   * Kept for the same reason as the modify view, for the submit listener.
   */
  private View tvSubmitView;

  public OnlineNotaryConfirmActivity_ViewBinding(OnlineNotaryConfirmActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineNotaryConfirmActivity_ViewBinding(final OnlineNotaryConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing from the layout or the view is
    // of a different type.
    target.tvHolderName = Utils.findRequiredViewAsType(source, R.id.tv_holder_name, "field 'tvHolderName'", TextView.class);
    target.tvHolderCardNo = Utils.findRequiredViewAsType(source, R.id.tv_holder_cardNo, "field 'tvHolderCardNo'", TextView.class);
    target.tvHolderPhone = Utils.findRequiredViewAsType(source, R.id.tv_holder_phone, "field 'tvHolderPhone'", TextView.class);
    target.tvHolderEmail = Utils.findRequiredViewAsType(source, R.id.tv_holder_email, "field 'tvHolderEmail'", TextView.class);
    target.tvSbName = Utils.findRequiredViewAsType(source, R.id.tv_sb_name, "field 'tvSbName'", TextView.class);
    target.tvSbSbzch = Utils.findRequiredViewAsType(source, R.id.tv_sb_sbzch, "field 'tvSbSbzch'", TextView.class);
    target.tvSbSbdjl = Utils.findRequiredViewAsType(source, R.id.tv_sb_sbdjl, "field 'tvSbSbdjl'", TextView.class);
    target.rvTrademarkCert = Utils.findRequiredViewAsType(source, R.id.rv_trademark_cert, "field 'rvTrademarkCert'", RecyclerView.class);
    target.llBuyertypeEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_buyertype_enterprise, "field 'llBuyertypeEnterprise'", LinearLayout.class);
    target.tvBuyNameEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_buyName_enterprise, "field 'tvBuyNameEnterprise'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.llBuyertypePerson = Utils.findRequiredViewAsType(source, R.id.ll_buyertype_person, "field 'llBuyertypePerson'", LinearLayout.class);
    target.tvBuyNamePerson = Utils.findRequiredViewAsType(source, R.id.tv_buyName_person, "field 'tvBuyNamePerson'", TextView.class);
    target.tvBuyCardNo = Utils.findRequiredViewAsType(source, R.id.tv_buyCardNo, "field 'tvBuyCardNo'", TextView.class);
    target.rvIdcard = Utils.findRequiredViewAsType(source, R.id.rv_idcard, "field 'rvIdcard'", RecyclerView.class);
    // One lookup serves both the field and the click handler, as the description names both.
    view = Utils.findRequiredView(source, R.id.tv_btnModify, "field 'tvBtnModify' and method 'onViewClicked'");
    target.tvBtnModify = Utils.castView(view, R.id.tv_btnModify, "field 'tvBtnModify'", AlphaTextView.class);
    tvBtnModifyView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap on submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AlphaTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineNotaryConfirmActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHolderName = null;
    target.tvHolderCardNo = null;
    target.tvHolderPhone = null;
    target.tvHolderEmail = null;
    target.tvSbName = null;
    target.tvSbSbzch = null;
    target.tvSbSbdjl = null;
    target.rvTrademarkCert = null;
    target.llBuyertypeEnterprise = null;
    target.tvBuyNameEnterprise = null;
    target.ivLicense = null;
    target.llBuyertypePerson = null;
    target.tvBuyNamePerson = null;
    target.tvBuyCardNo = null;
    target.rvIdcard = null;
    target.tvBtnModify = null;
    target.tvSubmit = null;

    // Removing the listeners drops their reference to the activity before the view references are
    // released.
    tvBtnModifyView.setOnClickListener(null);
    tvBtnModifyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
