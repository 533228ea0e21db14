/*
 * Binds BrandSortSearchActivity's views on top of what BaseFilterActivity_ViewBinding binds, and
 * sends taps on eight views to the one onViewClicked method, which has to tell them apart by the
 * clicked view. unbind clears this class's fields and listeners first and then lets the base
 * binding clear its own.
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

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseFilterActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for BrandSortSearchActivity: assigns its annotated views and wires its click handler.
 */
public class BrandSortSearchActivity_ViewBinding extends BaseFilterActivity_ViewBinding {
    /**
     * Kept separately from the base class's target so this level's unbind can detect a repeated
     * call.
     */
    private BrandSortSearchActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View allCloseView;
    private View tvConfirmView;
    private View tvFilterView;
    private View atvKfView;
    private View tvResetView;
    private View rlPriceSortView;
    private View rlTimeSortView;
    private View rlFilterView;

    public BrandSortSearchActivity_ViewBinding(BrandSortSearchActivity target) {
        // Binds against the activity's window decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BrandSortSearchActivity_ViewBinding(final BrandSortSearchActivity target, View source) {
        // The base binding runs first, so the base class's fields are already set when this class
        // binds its own.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, naming the field in the message.
        target.dlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout, "field 'dlDrawerLayout'", DrawerLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
        target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
        target.tvSearchQuantity = Utils.findRequiredViewAsType(source, R.id.tv_search_quantity, "field 'tvSearchQuantity'", TextView.class);
        target.rvTmTypeClassify = Utils.findRequiredViewAsType(source, R.id.rv_tm_type_classify, "field 'rvTmTypeClassify'", RecyclerView.class);
        target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Views that are only clicked are not stored in the activity; onViewClicked receives the
        // view itself.
        view = Utils.findRequiredView(source, R.id.all_close, "method 'onViewClicked'");
        allCloseView = view;
        // The debouncing listener drops a further tap that arrives before the previous one has
        // been handled.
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
        // tv_filter is both a field and a click target, so the view found once is cast into the
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.atv_kf, "method 'onViewClicked'");
        atvKfView = view;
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
        view = Utils.findRequiredView(source, R.id.rl_price_sort, "method 'onViewClicked'");
        rlPriceSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_time_sort, "method 'onViewClicked'");
        rlTimeSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All eight listeners call the same onViewClicked, so adding a clickable view here needs a
        // matching branch there.
        view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
        rlFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BrandSortSearchActivity target = this.target;
        // A second unbind call fails with this exception rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.dlDrawerLayout = null;
        target.etSearch = null;
        target.rlTitle = null;
        target.tvFilter = null;
        target.tvPriceSort = null;
        target.tvTimeSort = null;
        target.tvSearchQuantity = null;
        target.rvTmTypeClassify = null;
        target.rvResults = null;
        target.refreshLayout = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        allCloseView.setOnClickListener(null);
        allCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        atvKfView.setOnClickListener(null);
        atvKfView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        rlPriceSortView.setOnClickListener(null);
        rlPriceSortView = null;
        rlTimeSortView.setOnClickListener(null);
        rlTimeSortView = null;
        rlFilterView.setOnClickListener(null);
        rlFilterView = null;

        // Called last, so the base binding clears its fields only after this level has finished.
        super.unbind();
    }
}
