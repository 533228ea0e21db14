/*
 * Connects the activity's annotated view fields and its click handler to views in the layout, and
 * undoes that on unbind. The one-argument constructor uses the window's decor view as the root.
 * The full constructor looks up the refresh layout, the list and the title bar by id, and wraps
 * the back and search buttons in listeners that forward to onViewClicked. unbind may run only
 * once: it clears the target first, so a second call throws IllegalStateException, and then it
 * nulls the fields and detaches both listeners.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class NewBuyerTradeMarkActivity_ViewBinding implements Unbinder {
  private NewBuyerTradeMarkActivity target;

  /**
   * Keeps the back button so that unbind can remove its listener.
   */
  private View view2131296352;

  /**
   * Keeps the search button so that unbind can remove its listener.
   */
  private View view2131296798;

  public NewBuyerTradeMarkActivity_ViewBinding(NewBuyerTradeMarkActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public NewBuyerTradeMarkActivity_ViewBinding(final NewBuyerTradeMarkActivity target,
                                               View source) {
    this.target = target;

    View view;
    // The required lookup fails at bind time if the id is missing or the view has another type.
    // The quoted field name is used in that failure message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
    view2131296352 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap does not finish the screen or launch search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBuyerTradeMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes the guard above reject any repeated call.
    this.target = null;

    target.refreshLayout = null;
    target.rvResults = null;
    target.rlTitle = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
