/*
 * Looks up three views in source and stores them on the matching PolicyPop fields. unbind clears
 * them again.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * ButterKnife binding for PolicyPop: assigns its annotated views.
 */
public class PolicyPop_ViewBinding implements Unbinder {
    private PolicyPop target;

    public PolicyPop_ViewBinding(final PolicyPop target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name goes into that error message.
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", AlphaTextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", AlphaTextView.class);
    }

    @Override
    public void unbind() {
        PolicyPop target = this.target;
        // unbind works once. target is nulled before the fields are cleared, so a second call
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPolicy = null;
        target.tvCancel = null;
        target.tvConfirm = null;
    }
}
