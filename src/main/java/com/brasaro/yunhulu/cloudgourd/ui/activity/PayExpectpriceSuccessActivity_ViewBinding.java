/*
 * Binds the success page's title and content text views and its two buttons. Clicks on tv_go_order
 * and tv_back are routed to the activity's onViewClicked. The two clickable views are kept in
 * fields so unbind can remove their listeners. unbind also nulls the activity's fields and may be
 * called only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaButton;
import com.brasaro.yunhulu.cloudgourd.R;

public class PayExpectpriceSuccessActivity_ViewBinding implements Unbinder {
    private PayExpectpriceSuccessActivity target;

    /**
     * These views are held only so unbind can detach their listeners; tv_back has no field in the
     * activity.
     */
    private View goOrderView;
    private View backView;

    public PayExpectpriceSuccessActivity_ViewBinding(PayExpectpriceSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayExpectpriceSuccessActivity_ViewBinding(final PayExpectpriceSuccessActivity target, View source) {

        this.target = target;

        target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title,"field 'tvSuccessTitle'",TextView.class);
        target.tvSuccessContent = Utils.findRequiredViewAsType(source, R.id.tv_success_content,"field 'tvSuccessContent'",TextView.class);

        // tv_go_order is both a field and a click target. It is found as a plain View, then cast
        // to AlphaButton separately, and that same view receives the listener.
        View tvGoOrder = Utils.findRequiredView(source, R.id.tv_go_order, "field 'tvGoOrder' and method 'onViewClicked'");
        target.tvGoOrder = Utils.castView(tvGoOrder, R.id.tv_go_order, "field 'tvGoOrder'", AlphaButton.class);
        goOrderView = tvGoOrder;
        // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still
        // pending, so a double tap opens the order detail only once.
        tvGoOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The quoted method name appears in the error thrown if the layout lacks tv_back.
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
        PayExpectpriceSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSuccessTitle = null;
        target.tvSuccessContent = null;
        target.tvGoOrder = null;

        // Removing the listeners drops the references that the anonymous classes hold to the
        // activity.
        goOrderView.setOnClickListener(null);
        goOrderView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
