/*
 * Connects QueryTMEntranceActivity's ten annotated view fields to its layout. Clicks on six views
 * (the type label, clear, both tab rows, back and search) are sent to its single onViewClicked,
 * which branches on the view id. unbind nulls those fields, detaches every click listener and
 * drops the held views. A second unbind throws. The per-view fields exist so unbind can reach the
 * listeners it set.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.ClearEditText;

public class QueryTMEntranceActivity_ViewBinding implements Unbinder {
  private QueryTMEntranceActivity target;

  private View tvSearchTypeView;

  private View atvClearView;

  private View rlMallView;

  private View rlTrademarkView;

  private View ivBackView;

  private View tvSearchView;

  public QueryTMEntranceActivity_ViewBinding(QueryTMEntranceActivity target) {
    // Looks views up from the window's decor view, so the activity's content must be set first, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QueryTMEntranceActivity_ViewBinding(final QueryTMEntranceActivity target, View source) {
    this.target = target;

    View view;
    // tv_search_type is both a bound field and a click target, so it is found once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    // castView fails with an error naming tvSearchType if the view found is not a TextView.
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    tvSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup fails with an error naming the quoted field when the id is absent or of
    // another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvTrademark = Utils.findRequiredViewAsType(source, R.id.tv_trademark, "field 'tvTrademark'", TextView.class);
    target.ivArrowMall = Utils.findRequiredViewAsType(source, R.id.iv_arrow_mall, "field 'ivArrowMall'", ImageView.class);
    target.ivArrowTrademark = Utils.findRequiredViewAsType(source, R.id.iv_arrow_trademark, "field 'ivArrowTrademark'", ImageView.class);
    target.llMallTitle = Utils.findRequiredViewAsType(source, R.id.ll_mall_title, "field 'llMallTitle'", LinearLayout.class);
    target.llTrademarkTitle = Utils.findRequiredViewAsType(source, R.id.ll_trademark_title, "field 'llTrademarkTitle'", LinearLayout.class);
    // The remaining click targets have no fields; they are kept only so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.atv_clear, "method 'onViewClicked'");
    atvClearView = view;
    // Each debouncing listener ignores a click that comes too soon after a previous one, then
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mall, "method 'onViewClicked'");
    rlMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trademark, "method 'onViewClicked'");
    rlTrademarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryTMEntranceActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchType = null;
    target.etContent = null;
    target.rvHistory = null;
    target.etSearch = null;
    target.tvMall = null;
    target.tvTrademark = null;
    target.ivArrowMall = null;
    target.ivArrowTrademark = null;
    target.llMallTitle = null;
    target.llTrademarkTitle = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    tvSearchTypeView.setOnClickListener(null);
    tvSearchTypeView = null;
    atvClearView.setOnClickListener(null);
    atvClearView = null;
    rlMallView.setOnClickListener(null);
    rlMallView = null;
    rlTrademarkView.setOnClickListener(null);
    rlTrademarkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
