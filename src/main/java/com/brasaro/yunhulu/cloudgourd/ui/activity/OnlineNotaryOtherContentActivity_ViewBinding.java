/*
 * Binds the views of the confirm-edit screen onto OnlineNotaryOtherContentActivity's fields and
 * sends clicks on the submit and share views to its onViewClicked, which picks the action by view
 * id. unbind clears the seven text fields and the submit field, detaches both listeners, and
 * throws if it has already run.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryOtherContentActivity_ViewBinding implements Unbinder {
  private OnlineNotaryOtherContentActivity target;

  private View boundTvSubmitView;

  private View boundTvBtnShareView;

  public OnlineNotaryOtherContentActivity_ViewBinding(OnlineNotaryOtherContentActivity target) {
    // Searches the whole window's decor view, so each id below must be in the activity's inflated
    // layout or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineNotaryOtherContentActivity_ViewBinding(final OnlineNotaryOtherContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSrrTypeName = Utils.findRequiredViewAsType(source, R.id.tv_srrTypeName, "field 'tvSrrTypeName'", TextView.class);
    target.tvSrrName = Utils.findRequiredViewAsType(source, R.id.tv_srrName, "field 'tvSrrName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tvCardNo'", TextView.class);
    target.tvTradeInfoName = Utils.findRequiredViewAsType(source, R.id.tv_tradeInfoName, "field 'tvTradeInfoName'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_tradeNo, "field 'tvTradeNo'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_tradeType, "field 'tvTradeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AlphaTextView.class);
    boundTvSubmitView = view;
    // The debouncing listener drops a repeat click that comes before the previous one is
    // dispatched, so one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share view is found and wired for clicks but not assigned to the activity's tvBtnShare
    // field, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.tv_btnShare, "method 'onViewClicked'");
    boundTvBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineNotaryOtherContentActivity target = this.target;
    // Throws on a second call, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSrrTypeName = null;
    target.tvSrrName = null;
    target.tvCardType = null;
    target.tvCardNo = null;
    target.tvTradeInfoName = null;
    target.tvTradeNo = null;
    target.tvTradeType = null;
    target.tvSubmit = null;

    boundTvSubmitView.setOnClickListener(null);
    boundTvSubmitView = null;
    boundTvBtnShareView.setOnClickListener(null);
    boundTvBtnShareView = null;
  }
}
