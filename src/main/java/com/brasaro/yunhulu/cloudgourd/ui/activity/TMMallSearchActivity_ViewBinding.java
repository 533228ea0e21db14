/*
 * Wires the search activity to its layout: the constructor first lets the base binding attach the
 * inherited views, then assigns eight view fields by id. It also hooks eight clickable ids to
 * onViewClicked through debounced listeners. Each clickable view is kept in its own field so
 * unbind() can detach its listener. unbind() clears the references on both the activity and this
 * object before handing over to the base class.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFilterActivity_ViewBinding;

public class TMMallSearchActivity_ViewBinding extends BaseFilterActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private TMMallSearchActivity target;

  /**
   * Kept only so unbind can remove the rl_price_sort listener; each view field below does the same
   * for its own id.
   */
  private View view7f090366;

  private View view7f09037a;

  private View view7f09033e;

  private View view7f090095;

  private View view7f09006f;

  private View view7f0904b5;

  private View view7f090581;

  private View view7f090066;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole activity
   * window.
   */
  public TMMallSearchActivity_ViewBinding(TMMallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMMallSearchActivity_ViewBinding(final TMMallSearchActivity target, View source) {
    // The base bindings run first, so the inherited drawer views are set before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the member in the exception thrown when the id is missing or the view
    // has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchQuantity = Utils.findRequiredViewAsType(source, R.id.tv_search_quantity, "field 'tvSearchQuantity'", TextView.class);
    target.dlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout, "field 'dlDrawerLayout'", DrawerLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_price_sort, "method 'onViewClicked'");
    view7f090366 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just passed
    // on, so a quick double tap on a sort button doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_sort, "method 'onViewClicked'");
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This atv_kf is found in the activity layout at bind time; the footer's atv_kf is a separate
    // view inflated later and wired by the activity itself.
    view = Utils.findRequiredView(source, R.id.atv_kf, "method 'onViewClicked'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_close, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aib_kf, "method 'onViewClicked'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TMMallSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so a repeated call fails at the check above.
    this.target = null;

    target.etSearch = null;
    target.tvSearchQuantity = null;
    target.dlDrawerLayout = null;
    target.refreshLayout = null;
    target.rvResults = null;
    target.rlTitle = null;
    target.tvPriceSort = null;
    target.tvTimeSort = null;

    // Removing each listener drops its anonymous class, which holds target, so the views no longer
    // keep the activity reachable.
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;

    // Base cleanup runs last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
