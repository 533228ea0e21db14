/*
 * Connects MallTMDetailActivity's view fields to views looked up by id under a root, which is the
 * window's decor view by default. It also wires six views to the activity's onViewClicked through
 * debouncing click listeners. Five of those clickable views are stored in activity fields, while
 * rll_customer only gets a listener. The binder keeps all six clicked views so that unbind, after
 * nulling the activity's fields, can clear their listeners. A second unbind throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.business.widget.marquee.MarqueeView;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;

public class MallTMDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which relies on it to detect a repeated call.
   */
  private MallTMDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners; for rll_customer this is the only
   * reference to the view outside the layout.
   */
  private View rivImgView;
  private View tvAddCollectionView;
  private View tvOtherView;
  private View tvViewCertificateView;
  private View tvBuyView;
  private View rllCustomerView;

  public MallTMDetailActivity_ViewBinding(MallTMDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. Each lookup throws
   * IllegalStateException if the id is absent under source, and each cast throws if the view is
   * not the stated type. A layout change that drops or retypes a view therefore fails here at bind
   * time instead of later.
   */
  public MallTMDetailActivity_ViewBinding(final MallTMDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field, remembered for
    // unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.riv_img, "field 'rivImg' and method 'onViewClicked'");
    target.rivImg = Utils.castView(view, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    rivImgView = view;
    // ButterKnife's debouncing listener ignores clicks that follow too quickly, so a double tap
    // reaches onViewClicked once. All six listeners pass the clicked view, from which the activity
    // can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.tvEntrust = Utils.findRequiredViewAsType(source, R.id.tv_entrust, "field 'tvEntrust'", TextView.class);
    target.tvTmDesign = Utils.findRequiredViewAsType(source, R.id.tv_tm_design, "field 'tvTmDesign'", TextView.class);
    target.tvTradeMarkName = Utils.findRequiredViewAsType(source, R.id.tv_trade_mark_name, "field 'tvTradeMarkName'", TextView.class);
    target.tvRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_registration_number, "field 'tvRegistrationNumber'", TextView.class);
    target.tvTradeMarkPrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_mark_price, "field 'tvTradeMarkPrice'", TextView.class);
    target.tvProductService = Utils.findRequiredViewAsType(source, R.id.tv_product_service, "field 'tvProductService'", TextView.class);
    target.tvTradeMarkClassify = Utils.findRequiredViewAsType(source, R.id.tv_trade_mark_classify, "field 'tvTradeMarkClassify'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.tvRegistrationDate = Utils.findRequiredViewAsType(source, R.id.tv_registration_date, "field 'tvRegistrationDate'", TextView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_collection, "field 'tvAddCollection' and method 'onViewClicked'");
    target.tvAddCollection = Utils.castView(view, R.id.tv_add_collection, "field 'tvAddCollection'", TextView.class);
    tvAddCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_certificate, "field 'tvViewCertificate' and method 'onViewClicked'");
    target.tvViewCertificate = Utils.castView(view, R.id.tv_view_certificate, "field 'tvViewCertificate'", TextView.class);
    tvViewCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Whatever the field name suggests, the view with this id must be a RelativeLayout or the cast
    // fails.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlreadyOffer = Utils.findRequiredViewAsType(source, R.id.tv_already_offer, "field 'tvAlreadyOffer'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    // These three fields bind to ids prefixed v_, but each view must still be a TextView.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.v_discount, "field 'tvDiscount'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.v_hot, "field 'tvHot'", TextView.class);
    target.tvMulti = Utils.findRequiredViewAsType(source, R.id.v_multi, "field 'tvMulti'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llLatestOffer = Utils.findRequiredViewAsType(source, R.id.ll_latest_offer, "field 'llLatestOffer'", LinearLayout.class);
    target.mvMsg = Utils.findRequiredViewAsType(source, R.id.mv_msg, "field 'mvMsg'", MarqueeView.class);
    // The layout must hold an AlphaTextView here, not a plain TextView, or the cast fails.
    target.atvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'atvCustomService'", AlphaTextView.class);
    target.ivImgPro = Utils.findRequiredViewAsType(source, R.id.iv_img_pro, "field 'ivImgPro'", ImageView.class);
    target.llTMService = Utils.findRequiredViewAsType(source, R.id.ll_tm_service, "field 'llTMService'", LinearLayout.class);
    target.llNewpricemodel = Utils.findRequiredViewAsType(source, R.id.ll_newpricemodel, "field 'llNewpricemodel'", LinearLayout.class);
    target.tvFloorAmount = Utils.findRequiredViewAsType(source, R.id.tv_floorAmount, "field 'tvFloorAmount'", TextView.class);
    target.tvOfficialAmount = Utils.findRequiredViewAsType(source, R.id.tv_officialAmount, "field 'tvOfficialAmount'", TextView.class);
    target.tvCoverAmount = Utils.findRequiredViewAsType(source, R.id.tv_coverAmount, "field 'tvCoverAmount'", TextView.class);
    // Only a listener is attached; no activity field receives this view, so the binder's own
    // reference is the one unbind clears.
    view = Utils.findRequiredView(source, R.id.rll_customer, "method 'onViewClicked'");
    rllCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then detaches and drops the six listeners. Afterwards the
   * views hold no listeners referencing the activity, and the binder holds neither the activity
   * nor the views.
   */
  @Override
  public void unbind() {
    MallTMDetailActivity target = this.target;
    // Reading this.target and then nulling it makes a second call throw instead of running against
    // a cleared binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImg = null;
    target.tvEntrust = null;
    target.tvTmDesign = null;
    target.tvTradeMarkName = null;
    target.tvRegistrationNumber = null;
    target.tvTradeMarkPrice = null;
    target.tvProductService = null;
    target.tvTradeMarkClassify = null;
    target.tvApplicationDate = null;
    target.tvRegistrationDate = null;
    target.rlCollect = null;
    target.tvAddCollection = null;
    target.tvOther = null;
    target.tvViewCertificate = null;
    target.llBottomLayout = null;
    target.tvBuy = null;
    target.tvAlreadyOffer = null;
    target.llTag = null;
    target.tvDiscount = null;
    target.tvHot = null;
    target.tvMulti = null;
    target.tvType = null;
    target.llLatestOffer = null;
    target.mvMsg = null;
    target.atvCustomService = null;
    target.ivImgPro = null;
    target.llTMService = null;
    target.llNewpricemodel = null;
    target.tvFloorAmount = null;
    target.tvOfficialAmount = null;
    target.tvCoverAmount = null;

    // Each anonymous listener captured target, so removing it cuts the view's path back to the
    // activity.
    rivImgView.setOnClickListener(null);
    rivImgView = null;
    tvAddCollectionView.setOnClickListener(null);
    tvAddCollectionView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvViewCertificateView.setOnClickListener(null);
    tvViewCertificateView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    rllCustomerView.setOnClickListener(null);
    rllCustomerView = null;
  }
}
