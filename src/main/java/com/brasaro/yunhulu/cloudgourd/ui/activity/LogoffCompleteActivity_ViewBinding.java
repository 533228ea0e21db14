/*
 * Attaches a debouncing click listener to tv_back_home that forwards to
 * LogoffCompleteActivity.onViewClicked. No field is bound, and unbind() detaches the listener
 * once; a second unbind call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class LogoffCompleteActivity_ViewBinding implements Unbinder {
  private LogoffCompleteActivity target;

  private View tvBackHomeView;

  public LogoffCompleteActivity_ViewBinding(LogoffCompleteActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LogoffCompleteActivity_ViewBinding(final LogoffCompleteActivity target, View source) {
    this.target = target;

    View view;
    // The view is kept in tvBackHomeView only so that unbind can detach the listener that holds
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoffCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A required lookup never stores null, so this view is present whenever the guard above has
    // passed.
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
  }
}
