/*
 * Binds TMSearchEngineActivity's layout onto its fields and hooks three views (tv_search_type,
 * tv_classify_filter and aib_back) to the activity's shared onViewClicked through debouncing
 * listeners. Construction looks up each id under the source root and fails fast if one is missing
 * or of the wrong class. unbind reverses this by nulling the fields and detaching the three
 * listeners, and it can run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

public class TMSearchEngineActivity_ViewBinding implements Unbinder {
  private TMSearchEngineActivity target;

  /**
   * These references are held only for listener removal in unbind. aibBackClick has no counterpart
   * field on the activity.
   */
  private View tvSearchTypeClick;
  private View tvClassifyFilterClick;
  private View aibBackClick;

  /**
   * Resolves views from the decor view, so it assumes the content view is already set.
   */
  public TMSearchEngineActivity_ViewBinding(TMSearchEngineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMSearchEngineActivity_ViewBinding(final TMSearchEngineActivity target, View source) {
    this.target = target;

    View view;
    // The cast checks the view's class, not its id, so rl_vip_layout must be a LinearLayout in the
    // layout or binding throws.
    target.rlVipLayout = Utils.findRequiredViewAsType(source, R.id.rl_vip_layout, "field 'rlVipLayout'", LinearLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    tvSearchTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchQuantity = Utils.findRequiredViewAsType(source, R.id.tv_search_quantity, "field 'tvSearchQuantity'", TextView.class);
    // etSearch uses the app's own ClearEditText class, so the layout must declare that widget or a
    // subclass for the cast to pass.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_classify_filter, "field 'tvClassifyFilter' and method 'onViewClicked'");
    target.tvClassifyFilter = Utils.castView(view, R.id.tv_classify_filter, "field 'tvClassifyFilter'", TextView.class);
    tvClassifyFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchTradeMarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_trademark_layout, "field 'llSearchTradeMarkLayout'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlFilterLayout = Utils.findRequiredViewAsType(source, R.id.rl_filter_layout, "field 'rlFilterLayout'", RelativeLayout.class);
    // Like the other plain fields, refreshLayout gets no listener here. Its refresh callbacks are
    // left to the activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.llVipFooter = Utils.findRequiredViewAsType(source, R.id.ll_vip_footer, "field 'llVipFooter'", LinearLayout.class);
    target.tvRemindFooter = Utils.findRequiredViewAsType(source, R.id.tv_remind_footer, "field 'tvRemindFooter'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The back button is bound only as a click target and forwards to the same onViewClicked as
    // the other two.
    view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
    aibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMSearchEngineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVipLayout = null;
    target.tvRemind = null;
    target.tvSearchType = null;
    target.tvSearchQuantity = null;
    target.etSearch = null;
    target.tvClassifyFilter = null;
    target.llSearchTradeMarkLayout = null;
    target.rlTitle = null;
    target.rlFilterLayout = null;
    target.refreshLayout = null;
    target.rvResults = null;
    target.llVipFooter = null;
    target.tvRemindFooter = null;
    target.tvHeadTitle = null;

    tvSearchTypeClick.setOnClickListener(null);
    tvSearchTypeClick = null;
    tvClassifyFilterClick.setOnClickListener(null);
    tvClassifyFilterClick = null;
    aibBackClick.setOnClickListener(null);
    aibBackClick = null;
  }
}
