/*
 * Binds a HomeFragment to the views inside a root view, storing thirteen of them in the fragment's
 * fields and sending clicks on eight views to the fragment's single onViewClicked method. The
 * constructor does all lookups and listener setup at once, and unbind reverses it by nulling the
 * fragment's fields and detaching every listener. The bound target is the shared state: it is
 * non-null between construction and the first unbind, and unbind relies on that to run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.brasaro.yunhulu.business.widget.alpha.AlphaRelativeLayout;
import com.brasaro.yunhulu.business.widget.marquee.MarqueeView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.page_recyclerview.PageRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind runs; unbind uses a null value here to detect that bindings were
   * already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here, not only on the fragment, so unbind can remove their
   * listeners; six of them have no fragment field at all.
   */
  private View arlSearchTMView;

  private View arlSearchTMFloatView;

  private View allTmRegistView;

  private View allTmTransferView;

  private View atvBoutiqueMoreView;

  private View atvHotMoreView;

  private View atvLoginView;

  private View aibKfView;

  /**
   * Every lookup is required, so a missing id in source stops construction with an exception whose
   * message carries the quoted field or method description.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_homepage_title, "field 'mBannerTitle'", Banner.class);
    target.llIndi = Utils.findRequiredViewAsType(source, R.id.ll_indi, "field 'llIndi'", LinearLayout.class);
    target.llLoginTip = Utils.findRequiredViewAsType(source, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
    target.rvHotTM = Utils.findRequiredViewAsType(source, R.id.rv_hot_tm, "field 'rvHotTM'", RecyclerView.class);
    target.nsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'nsvContainer'", NestedScrollView.class);
    // This view is both a field and a click source, so it is found once, then cast separately,
    // letting the same reference get the listener.
    view = Utils.findRequiredView(source, R.id.arl_search_tm, "field 'arlSearchTM' and method 'onViewClicked'");
    target.arlSearchTM = Utils.castView(view, R.id.arl_search_tm, "field 'arlSearchTM'", AlphaRelativeLayout.class);
    arlSearchTMView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so the fragment must
        // branch on v's id to know which one fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_search_tm_float, "field 'arlSearchTMFloat' and method 'onViewClicked'");
    target.arlSearchTMFloat = Utils.castView(view, R.id.arl_search_tm_float, "field 'arlSearchTMFloat'", AlphaRelativeLayout.class);
    arlSearchTMFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFloatTitle = Utils.findRequiredViewAsType(source, R.id.rl_float_title, "field 'rlFloatTitle'", LinearLayout.class);
    target.llNotices = Utils.findRequiredViewAsType(source, R.id.ll_notices, "field 'llNotices'", LinearLayout.class);
    target.mvMsg = Utils.findRequiredViewAsType(source, R.id.mv_msg, "field 'mvMsg'", MarqueeView.class);
    target.rvMiddleMenu = Utils.findRequiredViewAsType(source, R.id.rv_middle_menu, "field 'rvMiddleMenu'", RecyclerView.class);
    target.pvView = Utils.findRequiredViewAsType(source, R.id.pv_view, "field 'pvView'", PageRecyclerView.class);
    target.llGoodTm = Utils.findRequiredViewAsType(source, R.id.ll_good_tm, "field 'llGoodTm'", LinearLayout.class);
    // Bound only for its click; the fragment gets no reference to this view, so this binding is
    // the only holder.
    view = Utils.findRequiredView(source, R.id.all_tm_regist, "method 'onViewClicked'");
    allTmRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tm_transfer, "method 'onViewClicked'");
    allTmTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_boutique_more, "method 'onViewClicked'");
    atvBoutiqueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_hot_more, "method 'onViewClicked'");
    atvHotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_login, "method 'onViewClicked'");
    atvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aib_kf, "method 'onViewClicked'");
    aibKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first while the fragment's fields are still
    // reachable.
    HomeFragment target = this.target;
    if (target == null) {
      // A second unbind call lands here because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them after
    // unbind must check for null.
    target.mBannerTitle = null;
    target.llIndi = null;
    target.llLoginTip = null;
    target.rvHotTM = null;
    target.nsvContainer = null;
    target.arlSearchTM = null;
    target.arlSearchTMFloat = null;
    target.rlFloatTitle = null;
    target.llNotices = null;
    target.mvMsg = null;
    target.rvMiddleMenu = null;
    target.pvView = null;
    target.llGoodTm = null;

    // Each listener captures the fragment, so removing listeners keeps these views from holding it
    // after unbinding.
    arlSearchTMView.setOnClickListener(null);
    arlSearchTMView = null;
    arlSearchTMFloatView.setOnClickListener(null);
    arlSearchTMFloatView = null;
    allTmRegistView.setOnClickListener(null);
    allTmRegistView = null;
    allTmTransferView.setOnClickListener(null);
    allTmTransferView = null;
    atvBoutiqueMoreView.setOnClickListener(null);
    atvBoutiqueMoreView = null;
    atvHotMoreView.setOnClickListener(null);
    atvHotMoreView = null;
    atvLoginView.setOnClickListener(null);
    atvLoginView = null;
    aibKfView.setOnClickListener(null);
    aibKfView = null;
  }
}
