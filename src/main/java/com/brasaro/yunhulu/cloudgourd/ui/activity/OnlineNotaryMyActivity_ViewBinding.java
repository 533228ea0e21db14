/*
 * Binds the views of OnlineNotaryMyActivity's layout into the activity's fields, and sends clicks
 * on the five tab text views to its onViewClicked method. The constructor looks up each view by
 * resource id under the source view and casts it to the field's type. The five clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears every field it filled,
 * and a second call throws because target is already null.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class OnlineNotaryMyActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bindings; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private OnlineNotaryMyActivity target;

    /**
     * The clickable tab views are held only so that unbind can remove their listeners; each is
     * stored right after its lookup in the constructor.
     */
    private View view7f0905d4;
    private View view7f0905da;
    private View view7f0905d7;
    private View view7f0905dc;
    private View view7f0905de;

    public OnlineNotaryMyActivity_ViewBinding(OnlineNotaryMyActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // can be found; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OnlineNotaryMyActivity_ViewBinding(final OnlineNotaryMyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id has no view; the description string names the field
        // and method to report in that failure.
        view = Utils.findRequiredView(source, R.id.tv_tab_all, "field 'tvTabAll' and method 'onViewClicked'");
        target.tvTabAll = Utils.castView(view, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
        view7f0905d4 = view;
        // All five tabs forward the clicked view to the same onViewClicked, which must tell them
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Icon views are bound as plain fields with no click handling.
        target.tvTabAllIco = Utils.findRequiredViewAsType(source, R.id.tv_tab_all_ico, "field 'tvTabAllIco'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_wgz, "field 'tvTabWgz' and method 'onViewClicked'");
        target.tvTabWgz = Utils.castView(view, R.id.tv_tab_wgz, "field 'tvTabWgz'", TextView.class);
        view7f0905da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTabWgzIco = Utils.findRequiredViewAsType(source, R.id.tv_tab_wgz_ico, "field 'tvTabWgzIco'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_slz, "field 'tvTabSlz' and method 'onViewClicked'");
        target.tvTabSlz = Utils.castView(view, R.id.tv_tab_slz, "field 'tvTabSlz'", TextView.class);
        view7f0905d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTabSlzIco = Utils.findRequiredViewAsType(source, R.id.tv_tab_slz_ico, "field 'tvTabSlzIco'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_yfz, "field 'tvTabYfz' and method 'onViewClicked'");
        target.tvTabYfz = Utils.castView(view, R.id.tv_tab_yfz, "field 'tvTabYfz'", TextView.class);
        view7f0905dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTabYfzIco = Utils.findRequiredViewAsType(source, R.id.tv_tab_yfz_ico, "field 'tvTabYfzIco'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_yzz, "field 'tvTabYzz' and method 'onViewClicked'");
        target.tvTabYzz = Utils.castView(view, R.id.tv_tab_yzz, "field 'tvTabYzz'", TextView.class);
        view7f0905de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTabYzzIco = Utils.findRequiredViewAsType(source, R.id.tv_tab_yzz_ico, "field 'tvTabYzzIco'", TextView.class);
        // The search result container, list and refresh layout are bound as fields only.
        target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
        target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OnlineNotaryMyActivity target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views once the bindings are
        // released.
        target.tvTabAll = null;
        target.tvTabAllIco = null;
        target.tvTabWgz = null;
        target.tvTabWgzIco = null;
        target.tvTabSlz = null;
        target.tvTabSlzIco = null;
        target.tvTabYfz = null;
        target.tvTabYfzIco = null;
        target.tvTabYzz = null;
        target.tvTabYzzIco = null;
        target.rlSearchResult = null;
        target.rvResults = null;
        target.refreshLayout = null;

        // The anonymous listeners capture target, so clearing them keeps the views from holding
        // the activity after unbind.
        view7f0905d4.setOnClickListener(null);
        view7f0905d4 = null;
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f0905d7.setOnClickListener(null);
        view7f0905d7 = null;
        view7f0905dc.setOnClickListener(null);
        view7f0905dc = null;
        view7f0905de.setOnClickListener(null);
        view7f0905de = null;
    }
}
