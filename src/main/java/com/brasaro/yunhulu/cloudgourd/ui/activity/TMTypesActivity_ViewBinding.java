/*
 * Binds a TMTypesActivity's refresh layout and results list to views found under a root view, and
 * sends clicks on the back and kf buttons to its onViewClicked handler through debouncing
 * listeners. unbind undoes this once, clearing the fields and detaching both listeners.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class TMTypesActivity_ViewBinding implements Unbinder {
  private TMTypesActivity target;

  private View view2131296384;

  private View view2131296393;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public TMTypesActivity_ViewBinding(TMTypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMTypesActivity_ViewBinding(TMTypesActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    View view;
    // A required lookup fails if the id is absent from the root.
    view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
    // Kept so unbind can detach this listener.
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aib_kf, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TMTypesActivity target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvResults = null;

    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
