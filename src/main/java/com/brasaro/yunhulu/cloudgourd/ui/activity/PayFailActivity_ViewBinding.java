/*
 * Connects PayFailActivity's ab_back button to its onViewClicked handler through a debounced click
 * listener, and detaches the listener on unbind. No activity fields are assigned, so unbind only
 * removes the listener and clears its own references.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class PayFailActivity_ViewBinding implements Unbinder {
    private PayFailActivity target;

    private View backView;

    public PayFailActivity_ViewBinding(PayFailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {

        this.target = target;

        // The view is required: if the layout lacks ab_back, binding throws with the quoted method
        // name.
        View abBack = Utils.findRequiredView(source, R.id.ab_back, "method 'onViewClicked'");
        backView = abBack;
        abBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
