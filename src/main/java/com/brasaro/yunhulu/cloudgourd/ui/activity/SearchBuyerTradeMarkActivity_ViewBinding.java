/*
 * Connects a SearchBuyerTradeMarkActivity to its layout. The constructor looks up the refresh
 * layout, results list and search box by id and stores them in the activity's fields, then points
 * the back and search buttons at the activity's onViewClicked. unbind undoes every step and may
 * run only once per binding.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class SearchBuyerTradeMarkActivity_ViewBinding implements Unbinder {
  private SearchBuyerTradeMarkActivity target;

  private View view2131297923;

  private View view2131297924;

  public SearchBuyerTradeMarkActivity_ViewBinding(SearchBuyerTradeMarkActivity target) {
    // The window's decor view is the root for every lookup, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBuyerTradeMarkActivity_ViewBinding(final SearchBuyerTradeMarkActivity target,
                                                  View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297923 = view;
    // Both buttons share onViewClicked and pass in the tapped view, so the activity must tell them
    // apart by that argument. The debouncing listener drops a repeat tap that lands before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBuyerTradeMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of touching views that are
    // already detached.
    this.target = null;

    target.refreshLayout = null;
    target.rvResults = null;
    target.etSearch = null;

    view2131297923.setOnClickListener(null);
    view2131297923 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
  }
}
