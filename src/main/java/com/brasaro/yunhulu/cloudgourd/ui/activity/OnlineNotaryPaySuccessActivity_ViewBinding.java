/*
 * ButterKnife binding for OnlineNotaryPaySuccessActivity: it routes taps on three buttons (notary,
 * detail and share) to the one onViewClicked method, which tells them apart by view id. Each
 * button is stored in a field so unbind can detach its listener and drop the reference.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryPaySuccessActivity_ViewBinding implements Unbinder {
  private OnlineNotaryPaySuccessActivity target;

  private View viewRealnameAuth;

  private View viewDetail;

  private View viewShare;

  public OnlineNotaryPaySuccessActivity_ViewBinding(
      OnlineNotaryPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineNotaryPaySuccessActivity_ViewBinding(
      final OnlineNotaryPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each button gets its own debouncing listener, so a fast double tap triggers onViewClicked
    // only once.
    view = Utils.findRequiredView(source, R.id.tv_realnameAuth, "method 'onViewClicked'");
    viewRealnameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineNotaryPaySuccessActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are detached so the buttons no longer hold a reference to the activity.
    viewRealnameAuth.setOnClickListener(null);
    viewRealnameAuth = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
