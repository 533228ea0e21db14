/*
 * ButterKnife binding for OnlineNotaryOtherPicModifyActivity: it finds the photo RecyclerView and
 * routes submit-button taps to onViewClicked. A reference to the button is kept so unbind can
 * detach its listener.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryOtherPicModifyActivity_ViewBinding implements Unbinder {
  private OnlineNotaryOtherPicModifyActivity target;

  private View viewSubmit;

  public OnlineNotaryOtherPicModifyActivity_ViewBinding(
      OnlineNotaryOtherPicModifyActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineNotaryOtherPicModifyActivity_ViewBinding(
      final OnlineNotaryOtherPicModifyActivity target, View source) {
    this.target = target;

    View view;
    target.rvOtherPic = Utils.findRequiredViewAsType(source, R.id.rv_other_pic, "field 'rvOtherPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // The debouncing listener ignores rapid repeat taps, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineNotaryOtherPicModifyActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOtherPic = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
