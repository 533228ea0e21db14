/*
 * Connects an OnlineNotaryAddressSeleActivity to its views. The constructor fills the RecyclerView
 * and SmartRefreshLayout fields and sends add-address clicks through a debouncing listener to
 * onViewClicked. unbind clears these once, and a second call throws.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryAddressSeleActivity_ViewBinding implements Unbinder {
  private OnlineNotaryAddressSeleActivity target;

  private View view7f090472;

  /**
   * Binds against the decor view, so setContentView must have run first, as it does in onCreate.
   */
  public OnlineNotaryAddressSeleActivity_ViewBinding(OnlineNotaryAddressSeleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineNotaryAddressSeleActivity_ViewBinding(final OnlineNotaryAddressSeleActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_add, "method 'onViewClicked'");
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineNotaryAddressSeleActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResults = null;
    target.refreshLayout = null;

    // Detaching the listener releases the activity that the anonymous callback captured.
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
  }
}
