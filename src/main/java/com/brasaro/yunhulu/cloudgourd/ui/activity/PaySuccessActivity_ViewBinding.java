/*
 * Links the tv_go_order and tv_back buttons to PaySuccessActivity.onViewClicked, and removes those
 * listeners on unbind. The activity declares no bound fields, so only the two views are
 * remembered, so that their listeners can be removed later.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View goOrderView;
    private View backView;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {

        this.target = target;

        // Both ids go to the same handler, which tells them apart by view id.
        View tvGoOrder = Utils.findRequiredView(source, R.id.tv_go_order, "method 'onViewClicked'");
        goOrderView = tvGoOrder;
        tvGoOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = tvBack;
        tvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target makes a repeated unbind throw instead of touching views that were already
        // cleared.
        target = null;

        goOrderView.setOnClickListener(null);
        goOrderView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
