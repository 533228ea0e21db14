/*
 * Connects MallTMListActivity's view fields and click handler to the inflated layout after the
 * base class has bound its own views. The constructor fills six typed fields and gives seven views
 * a debounced listener that forwards to onViewClicked, keeping each clicked view so unbind can
 * detach it. unbind clears the fields and listeners, then lets the base class clear its own
 * bindings.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFilterActivity_ViewBinding;

public class MallTMListActivity_ViewBinding extends BaseFilterActivity_ViewBinding {
  /**
   * Cleared in unbind; a second unbind finds it null and throws.
   */
  private MallTMListActivity target;

  /**
   * Each clickable view is kept, including those with no activity field, so its listener can be
   * removed in unbind.
   */
  private View aibBannerBackView;

  private View aibBannerSearchView;

  private View aibKfView;

  private View rlFilterView;

  private View allCloseView;

  private View tvConfirmView;

  private View tvResetView;

  public MallTMListActivity_ViewBinding(MallTMListActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MallTMListActivity_ViewBinding(final MallTMListActivity target, View source) {
    // The base bindings are done first on the same source view, so BaseFilterActivity's fields
    // exist before these are assigned.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw when an id is missing or the view has the wrong type,
    // so a layout without one of these ids fails at bind time.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.aib_banner_back, "field 'aibBannerBack' and method 'onViewClicked'");
    target.aibBannerBack = Utils.castView(view, R.id.aib_banner_back, "field 'aibBannerBack'", AlphaImageButton.class);
    aibBannerBackView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked once, which keeps a
    // double tap from, for example, opening the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aib_banner_search, "field 'aibBannerSearch' and method 'onViewClicked'");
    target.aibBannerSearch = Utils.castView(view, R.id.aib_banner_search, "field 'aibBannerSearch'", AlphaImageButton.class);
    aibBannerSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout, "field 'dlDrawerLayout'", DrawerLayout.class);
    // This view gets a click listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.aib_kf, "method 'onViewClicked'");
    aibKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_close, "method 'onViewClicked'");
    allCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallTMListActivity target = this.target;
    // This guard makes a repeated unbind fail instead of touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.rvResults = null;
    target.refreshLayout = null;
    target.aibBannerBack = null;
    target.aibBannerSearch = null;
    target.dlDrawerLayout = null;

    // Each listener is removed so the views no longer hold the anonymous classes that reference
    // the activity.
    aibBannerBackView.setOnClickListener(null);
    aibBannerBackView = null;
    aibBannerSearchView.setOnClickListener(null);
    aibBannerSearchView = null;
    aibKfView.setOnClickListener(null);
    aibKfView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    allCloseView.setOnClickListener(null);
    allCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;

    // The base class is unbound last, after this class has released its own fields and views.
    super.unbind();
  }
}
