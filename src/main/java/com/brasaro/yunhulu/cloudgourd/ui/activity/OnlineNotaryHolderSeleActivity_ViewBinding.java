/*
 * Connects the activity's layout to its fields and click handler. The constructor finds three
 * required views by id and stores them in the activity's etSearch, rvResults and refreshLayout
 * fields. It also wraps clicks on tv_holder_add in a debouncing listener that calls onViewClicked.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

public class OnlineNotaryHolderSeleActivity_ViewBinding implements Unbinder {
  private OnlineNotaryHolderSeleActivity target;

  private View holderAddView;

  @UiThread
  public OnlineNotaryHolderSeleActivity_ViewBinding(OnlineNotaryHolderSeleActivity target) {
    // With no root view given, the activity window's decor view is used as the root for the view
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineNotaryHolderSeleActivity_ViewBinding(final OnlineNotaryHolderSeleActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_holder_add, "method 'onViewClicked'");
    // This reference is kept so that unbind can remove the click listener later.
    holderAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineNotaryHolderSeleActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvResults = null;
    target.refreshLayout = null;

    holderAddView.setOnClickListener(null);
    holderAddView = null;
  }
}
