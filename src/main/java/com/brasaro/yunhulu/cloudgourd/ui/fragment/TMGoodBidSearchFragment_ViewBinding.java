/*
 * Binds TMGoodBidSearchFragment's views and click handlers. The constructor sets fifteen fields on
 * the fragment, from the search box and drawer to the two sort labels. It then attaches a
 * debouncing listener to seven views, each of which passes the clicked view to onViewClicked,
 * where the views are told apart. Each clicked view is kept in a field only so that unbind can
 * detach its listener. unbind works once and clears every field and listener the constructor set.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

public class TMGoodBidSearchFragment_ViewBinding implements Unbinder {
  private TMGoodBidSearchFragment target;

  private View view7f090366;

  private View view7f09037a;

  private View view7f09033e;

  private View view7f09006f;

  private View view7f0904b5;

  private View view7f090581;

  private View view7f090066;

  public TMGoodBidSearchFragment_ViewBinding(final TMGoodBidSearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the named type, so all of these
    // ids must exist in the inflated layout.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchQuantity = Utils.findRequiredViewAsType(source, R.id.tv_search_quantity, "field 'tvSearchQuantity'", TextView.class);
    target.dlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout, "field 'dlDrawerLayout'", DrawerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.rvPriceArea = Utils.findRequiredViewAsType(source, R.id.rv_price_area, "field 'rvPriceArea'", RecyclerView.class);
    // The start and end price boxes are bound as ClearEditText, so the layout must use that class
    // for these ids.
    target.cetStartPrice = Utils.findRequiredViewAsType(source, R.id.cet_startPrice, "field 'cetStartPrice'", ClearEditText.class);
    target.cetEndPrice = Utils.findRequiredViewAsType(source, R.id.cet_endPrice, "field 'cetEndPrice'", ClearEditText.class);
    target.rvTmClassify = Utils.findRequiredViewAsType(source, R.id.rv_tm_classify, "field 'rvTmClassify'", RecyclerView.class);
    target.rvTmTag = Utils.findRequiredViewAsType(source, R.id.rv_tm_tag, "field 'rvTmTag'", RecyclerView.class);
    target.rvTmType = Utils.findRequiredViewAsType(source, R.id.rv_tm_type, "field 'rvTmType'", RecyclerView.class);
    target.rlTmWords = Utils.findRequiredViewAsType(source, R.id.rl_tm_words, "field 'rlTmWords'", RelativeLayout.class);
    target.rvTmWords = Utils.findRequiredViewAsType(source, R.id.rv_tm_words, "field 'rvTmWords'", RecyclerView.class);
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
    // The clickable sort rows have ids separate from the sort labels bound above, and the fragment
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.rl_price_sort, "method 'onViewClicked'");
    view7f090366 = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has just passed on,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_sort, "method 'onViewClicked'");
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The filter, close, confirm and reset views follow the same pattern, and none of them is
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_close, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked receives this view as well, so its id must be handled there.
    view = Utils.findRequiredView(source, R.id.aib_kf, "method 'onViewClicked'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMGoodBidSearchFragment target = this.target;
    // Calling unbind twice throws. The target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding its views after unbinding.
    target.etSearch = null;
    target.tvSearchQuantity = null;
    target.dlDrawerLayout = null;
    target.refreshLayout = null;
    target.rvResults = null;
    target.rvPriceArea = null;
    target.cetStartPrice = null;
    target.cetEndPrice = null;
    target.rvTmClassify = null;
    target.rvTmTag = null;
    target.rvTmType = null;
    target.rlTmWords = null;
    target.rvTmWords = null;
    target.tvPriceSort = null;
    target.tvTimeSort = null;

    // Listeners are removed from the stored views before each reference is dropped, so the views
    // no longer call back into the fragment.
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
