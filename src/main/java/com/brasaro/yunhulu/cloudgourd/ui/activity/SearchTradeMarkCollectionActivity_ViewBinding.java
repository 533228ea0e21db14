/*
 * Connects SearchTradeMarkCollectionActivity's annotated fields and click handler to its views.
 * The constructor looks up three views and two clickable icons in the given root, which is the
 * window's decor view by default, and unbind clears them again. Clicks on the back and search
 * icons pass through debouncing listeners to onViewClicked. unbind works only once; a second call
 * throws IllegalStateException.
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

public class SearchTradeMarkCollectionActivity_ViewBinding implements Unbinder {
  private SearchTradeMarkCollectionActivity target;

  /**
   * Held so unbind can detach this view's listener.
   */
  private View view7f0901d4;

  private View view7f09021e;

  public SearchTradeMarkCollectionActivity_ViewBinding(SearchTradeMarkCollectionActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTradeMarkCollectionActivity_ViewBinding(final SearchTradeMarkCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the view is missing or has
    // the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchTradeMarkCollectionActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvResults = null;
    target.etSearch = null;

    // Listeners are removed so the views no longer reference the activity.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
  }
}
