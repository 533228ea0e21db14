/*
 * Connects the trademark collection activity to its layout: each required view is looked up by ID,
 * cast onto the activity's field, and, for six of them, given a debouncing click listener that
 * forwards to onViewClicked. The two-argument constructor does all the work; the one-argument form
 * uses the activity window's decor view as the root. The extra view references exist so unbind can
 * detach those listeners. unbind clears the target first, so a second call throws, then nulls the
 * activity's fields and removes each listener.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class NewTradeMarkCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private NewTradeMarkCollectionActivity target;

  private View ivBackView;

  private View cbChoiceView;

  private View rlSelectedAllView;

  private View tvManageView;

  private View ivSearchView;

  private View tvDeleteView;

  public NewTradeMarkCollectionActivity_ViewBinding(NewTradeMarkCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTradeMarkCollectionActivity_ViewBinding(final NewTradeMarkCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks this ID.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeated taps so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_choice, "field 'cbChoice' and method 'onViewClicked'");
    target.cbChoice = Utils.castView(view, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
    cbChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selected_all, "field 'rlSelectedAll' and method 'onViewClicked'");
    target.rlSelectedAll = Utils.castView(view, R.id.rl_selected_all, "field 'rlSelectedAll'", RelativeLayout.class);
    rlSelectedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so only a typed lookup is needed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlEditor = Utils.findRequiredViewAsType(source, R.id.rl_editor, "field 'rlEditor'", RelativeLayout.class);
    // tv_delete has no field on the activity; only its click is bound, and the view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewTradeMarkCollectionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.cbChoice = null;
    target.rlSelectedAll = null;
    target.tvManage = null;
    target.refreshLayout = null;
    target.rvResults = null;
    target.ivSearch = null;
    target.rlTitle = null;
    target.rlEditor = null;

    // Each stored view loses its listener so it no longer calls into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cbChoiceView.setOnClickListener(null);
    cbChoiceView = null;
    rlSelectedAllView.setOnClickListener(null);
    rlSelectedAllView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
