/*
 * Binds the views of TMSaleExamineActivity's layout onto the activity's fields, wires click
 * handling, and undoes both in unbind. The constructor looks up each id under the source root,
 * casts the view to the declared widget class and stores it on the target. Twelve of those views
 * also get a debouncing listener, and every one of them forwards to the single
 * target.onViewClicked, which has to tell them apart by view id. The binder keeps its own
 * references to the clickable views so that unbind can detach their listeners after the activity
 * fields are cleared. unbind can succeed only once per binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class TMSaleExamineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, which also marks the binding
   * as spent.
   */
  private TMSaleExamineActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners. aibKfClick and
   * tvKftipCloseClick are the only ones with no matching field on the activity.
   */
  private View rlAliPayClick;
  private View rlWxPayClick;
  private View cbAliPayClick;
  private View cbWxPayClick;
  private View ivTipCloseClick;
  private View ivImgClick;
  private View abSubmitClick;
  private View tvPaySubmitClick;
  private View tvShareSubmitClick;
  private View rlLineContractClick;
  private View aibKfClick;
  private View tvKftipCloseClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public TMSaleExamineActivity_ViewBinding(TMSaleExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws IllegalStateException if the id is absent, and castView throws if
   * the view is not of the declared class. The quoted description strings only feed those error
   * messages. For example, if the layout lacked rl_ali_pay, construction would stop at the first
   * lookup with no listener attached.
   */
  public TMSaleExamineActivity_ViewBinding(final TMSaleExamineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = Utils.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    rlAliPayClick = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
    // re-enable runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay' and method 'onViewClicked'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    rlWxPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes get the same click route as rl_ali_pay and rl_wx_pay, so onViewClicked can
    // receive either id for each payment choice.
    view = Utils.findRequiredView(source, R.id.cb_ali_pay, "field 'cbAliPay' and method 'onViewClicked'");
    target.cbAliPay = Utils.castView(view, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    cbAliPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx_pay, "field 'cbWxPay' and method 'onViewClicked'");
    target.cbWxPay = Utils.castView(view, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    cbWxPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener, so the listener cleanup
    // in unbind never touches them.
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_close, "field 'ivTipClose' and method 'onViewClicked'");
    target.ivTipClose = Utils.castView(view, R.id.iv_tip_close, "field 'ivTipClose'", ImageView.class);
    ivTipCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.rvExpectPrice = Utils.findRequiredViewAsType(source, R.id.rv_expect_price, "field 'rvExpectPrice'", RecyclerView.class);
    target.tvRegisterCert = Utils.findRequiredViewAsType(source, R.id.tv_register_cert, "field 'tvRegisterCert'", TextView.class);
    target.tvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'tvSigned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ab_submit, "field 'abSubmit' and method 'onViewClicked'");
    target.abSubmit = Utils.castView(view, R.id.ab_submit, "field 'abSubmit'", TextView.class);
    abSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_submit, "field 'tvPaySubmit' and method 'onViewClicked'");
    target.tvPaySubmit = Utils.castView(view, R.id.tv_pay_submit, "field 'tvPaySubmit'", TextView.class);
    tvPaySubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_submit, "field 'tvShareSubmit' and method 'onViewClicked'");
    target.tvShareSubmit = Utils.castView(view, R.id.tv_share_submit, "field 'tvShareSubmit'", TextView.class);
    tvShareSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_line_contract, "field 'rlLineContract' and method 'onViewClicked'");
    target.rlLineContract = Utils.castView(view, R.id.rl_line_contract, "field 'rlLineContract'", RelativeLayout.class);
    rlLineContractClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlKftip = Utils.findRequiredViewAsType(source, R.id.rl_kftip, "field 'rlKftip'", RelativeLayout.class);
    // Only a listener is attached here. The activity has no field for this view, so unbind clears
    // only the binder's own reference to it.
    view = Utils.findRequiredView(source, R.id.aib_kf, "method 'onViewClicked'");
    aibKfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kftip_close, "method 'onViewClicked'");
    tvKftipCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMSaleExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAliPay = null;
    target.rlWxPay = null;
    target.cbAliPay = null;
    target.cbWxPay = null;
    target.rlTip = null;
    target.ivTipClose = null;
    target.ivImg = null;
    target.tvRemind = null;
    target.rvExpectPrice = null;
    target.tvRegisterCert = null;
    target.tvSigned = null;
    target.abSubmit = null;
    target.tvPaySubmit = null;
    target.tvShareSubmit = null;
    target.tvShareCount = null;
    target.rlLineContract = null;
    target.rlKftip = null;

    rlAliPayClick.setOnClickListener(null);
    rlAliPayClick = null;
    rlWxPayClick.setOnClickListener(null);
    rlWxPayClick = null;
    cbAliPayClick.setOnClickListener(null);
    cbAliPayClick = null;
    cbWxPayClick.setOnClickListener(null);
    cbWxPayClick = null;
    ivTipCloseClick.setOnClickListener(null);
    ivTipCloseClick = null;
    ivImgClick.setOnClickListener(null);
    ivImgClick = null;
    abSubmitClick.setOnClickListener(null);
    abSubmitClick = null;
    tvPaySubmitClick.setOnClickListener(null);
    tvPaySubmitClick = null;
    tvShareSubmitClick.setOnClickListener(null);
    tvShareSubmitClick = null;
    rlLineContractClick.setOnClickListener(null);
    rlLineContractClick = null;
    aibKfClick.setOnClickListener(null);
    aibKfClick = null;
    tvKftipCloseClick.setOnClickListener(null);
    tvKftipCloseClick = null;
  }
}
