/*
 * ButterKnife binding for EntrustActivity. It finds the SmartRefreshLayout and RecyclerView by id
 * under the given root and assigns them, and unbind clears both fields.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class EntrustActivity_ViewBinding implements Unbinder {
  private EntrustActivity target;

  public EntrustActivity_ViewBinding(EntrustActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EntrustActivity_ViewBinding(EntrustActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EntrustActivity target = this.target;
    // unbind works only once: a second call throws IllegalStateException because the first set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvResults = null;
  }
}
