/*
 * Binds TMDetailKFPop's image, four text views and bargain button, and sends taps on the bargain
 * and cancel buttons to its onViewClicked. unbind clears the fields and detaches both listeners.
 * view7f090086 and view7f090089 hold the two clicked views so their listeners can be removed
 * later.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;

public class TMDetailKFPop_ViewBinding implements Unbinder {
    private TMDetailKFPop target;

    private View view7f090086;
    private View view7f090089;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here. The cancel button
     * has no field in the popup and only receives a listener.
     */
    @UiThread
    public TMDetailKFPop_ViewBinding(final TMDetailKFPop target, View source) {
        this.target = target;

        View view;
        target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
        target.tvTmName = Utils.findRequiredViewAsType(source, R.id.tv_tm_name, "field 'tvTmName'", TextView.class);
        target.tvTmType = Utils.findRequiredViewAsType(source, R.id.tv_tm_type, "field 'tvTmType'", TextView.class);
        target.tvTmRegNo = Utils.findRequiredViewAsType(source, R.id.tv_tm_reg_no, "field 'tvTmRegNo'", TextView.class);
        target.tvTmPrice = Utils.findRequiredViewAsType(source, R.id.tv_tm_price, "field 'tvTmPrice'", TextView.class);
        // One lookup serves both the atvBargain field and its click handler.
        view = Utils.findRequiredView(source, R.id.atv_bargain, "field 'atvBargain' and method 'onViewClicked'");
        target.atvBargain = Utils.castView(view, R.id.atv_bargain, "field 'atvBargain'", AlphaTextView.class);
        view7f090086 = view;
        // Debounced, so quick repeated taps on bargain make one call and do not run the listener
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the listener is attached here, because TMDetailKFPop keeps no field for the cancel
        // button.
        view = Utils.findRequiredView(source, R.id.atv_cancel, "method 'onViewClicked'");
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TMDetailKFPop target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivImg = null;
        target.tvTmName = null;
        target.tvTmType = null;
        target.tvTmRegNo = null;
        target.tvTmPrice = null;
        target.atvBargain = null;

        // Detaching the listeners keeps taps from reaching a popup whose view fields are now null.
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
    }
}
