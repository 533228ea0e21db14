/*
 * Wires a SellOutBrandActivity to its layout. The constructor fills the select-type label and row,
 * the refresh layout, the results list and the title bar. It then gives the back button, search
 * icon and select-type row debounced listeners that all forward to onViewClicked. Those three
 * views are remembered here so unbind can strip their listeners after nulling the activity's
 * fields.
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

import com.brasaro.yunhulu.cloudgourd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for SellOutBrandActivity: assigns its annotated views and wires its click handler.
 */
public class SellOutBrandActivity_ViewBinding implements Unbinder {
    private SellOutBrandActivity target;

    /**
     * These are held only for unbind. The activity has a field for the select-type row alone, not
     * for the back button or the search icon.
     */
    private View aibBackView;
    private View ivSearchView;
    private View llSelectTypeView;

    public SellOutBrandActivity_ViewBinding(SellOutBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SellOutBrandActivity_ViewBinding(final SellOutBrandActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class, and the quoted description goes into the message.
        target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.aib_back, "method 'onViewClicked'");
        aibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_select_type is both a field and a click target. It is found once as a plain View and
        // cast to LinearLayout for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
        target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
        llSelectTypeView = view;
        // Like the other two, this listener forwards the tapped view, so onViewClicked must branch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SellOutBrandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind throws rather than repeating the cleanup.
        this.target = null;

        target.tvSelectType = null;
        target.llSelectType = null;
        target.refreshLayout = null;
        target.rvResults = null;
        target.rlTitle = null;

        aibBackView.setOnClickListener(null);
        aibBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        llSelectTypeView.setOnClickListener(null);
        llSelectTypeView = null;
    }
}
