/*
 * Fills TradeMarkRegsitActivity's annotated view fields from a source view and sends submit clicks
 * to onViewClicked. unbind later clears the fields and the click listener.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class TradeMarkRegsitActivity_ViewBinding implements Unbinder {
    private TradeMarkRegsitActivity target;

    private View tvSubmitClick;

    public TradeMarkRegsitActivity_ViewBinding(TradeMarkRegsitActivity target) {
        // Without a source view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TradeMarkRegsitActivity_ViewBinding(final TradeMarkRegsitActivity target, View source) {
        this.target = target;

        View view;
        target.rvMeal = Utils.findRequiredViewAsType(source, R.id.rv_meal, "field 'rvMeal'", RecyclerView.class);
        target.rvTradeMarkType = Utils.findRequiredViewAsType(source, R.id.rv_trade_mark_type, "field 'rvTradeMarkType'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The submit view is kept in a field so unbind can remove its listener. Clicks go through
        // DebouncingOnClickListener, which drops rapid repeated taps.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TradeMarkRegsitActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMeal = null;
        target.rvTradeMarkType = null;
        target.tvPrice = null;
        target.tvSubmit = null;

        // Removing the listener means the submit view no longer refers to the activity.
        tvSubmitClick.setOnClickListener(null);
        tvSubmitClick = null;
    }
}
