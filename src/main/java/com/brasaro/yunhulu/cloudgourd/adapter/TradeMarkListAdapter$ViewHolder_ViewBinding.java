/*
 * Binds three views of a TradeMarkListAdapter.ViewHolder from its item view by id, and clears them
 * again on unbind.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * ButterKnife binding for TradeMarkListAdapter.ViewHolder: assigns its annotated views.
 */
public class TradeMarkListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TradeMarkListAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is missing or the view is of another type; the quoted
     * field name goes into that error message.
     */
    public TradeMarkListAdapter$ViewHolder_ViewBinding(final TradeMarkListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.rlTradeMarkListLayout = Utils.findRequiredViewAsType(source, R.id.rl_trade_mark_list_layout, "field 'rlTradeMarkListLayout'", RelativeLayout.class);
        target.ivTradeMarkCheck = Utils.findRequiredViewAsType(source, R.id.iv_trade_mark_check, "field 'ivTradeMarkCheck'", ImageView.class);
        target.tvTradeMarkName = Utils.findRequiredViewAsType(source, R.id.tv_trade_mark_name, "field 'tvTradeMarkName'", TextView.class);
    }

    @Override
    public void unbind() {
        TradeMarkListAdapter.ViewHolder target = this.target;
        // A second unbind throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.rlTradeMarkListLayout = null;
        target.ivTradeMarkCheck = null;
        target.tvTradeMarkName = null;
    }
}
