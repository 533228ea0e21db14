/*
 * Uses ButterKnife to fill PutAwayPop's twelve view fields from a layout root, and sets them back
 * to null on unbind. Each lookup finds the id under source and casts the view to the field's
 * declared type. The quoted field name only appears in the error that ButterKnife raises when the
 * view is missing or has the wrong type. This class sets no click listeners, so unbind only needs
 * to clear fields.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class PutAwayPop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value here also marks the bindings as already cleared.
     */
    private PutAwayPop target;

    /**
     * Annotated to run on the UI thread. Every view is required, so a layout without one of these
     * ids fails here instead of leaving a null field behind.
     */
    @UiThread
    public PutAwayPop_ViewBinding(PutAwayPop target, View source) {
        this.target = target;

        target.tv_up_sell = Utils.findRequiredViewAsType(source, R.id.tv_up_sell, "field 'tv_up_sell'", AlphaTextView.class);
        target.rvServiceType = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'rvServiceType'", RecyclerView.class);
        target.rvServiceTime = Utils.findRequiredViewAsType(source, R.id.rv_service_time, "field 'rvServiceTime'", RecyclerView.class);
        target.tvEntrustPolicy = Utils.findRequiredViewAsType(source, R.id.tv_entrust_policy, "field 'tvEntrustPolicy'", TextView.class);
        target.ivBrandPhoto = Utils.findRequiredViewAsType(source, R.id.iv_brand_photo, "field 'ivBrandPhoto'", ImageView.class);
        target.tv_service_price = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
        target.et_budget_fund = Utils.findRequiredViewAsType(source, R.id.et_budget_fund, "field 'et_budget_fund'", EditText.class);
        target.rvSelectedProject = Utils.findRequiredViewAsType(source, R.id.rv_selected_project, "field 'rvSelectedProject'", RecyclerView.class);
        target.rvHomepageShow = Utils.findRequiredViewAsType(source, R.id.rv_homepage_show, "field 'rvHomepageShow'", RecyclerView.class);
        target.rvImageBeautify = Utils.findRequiredViewAsType(source, R.id.rv_image_beautify, "field 'rvImageBeautify'", RecyclerView.class);
        target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popupclose, "field 'ivPopupClose'", ImageView.class);
        target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PutAwayPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before the fields are cleared means a second unbind throws
        // instead of quietly doing nothing.
        this.target = null;

        // Dropping these references lets the view tree be garbage collected even while the popup
        // object stays alive.
        target.tv_up_sell = null;
        target.rvServiceType = null;
        target.rvServiceTime = null;
        target.tvEntrustPolicy = null;
        target.ivBrandPhoto = null;
        target.tv_service_price = null;
        target.et_budget_fund = null;
        target.rvSelectedProject = null;
        target.rvHomepageShow = null;
        target.rvImageBeautify = null;
        target.ivPopupClose = null;
        target.cbChoice = null;
    }
}
