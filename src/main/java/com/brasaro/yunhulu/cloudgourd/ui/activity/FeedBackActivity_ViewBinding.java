/*
 * Binds FeedBackActivity's views for ButterKnife: the constructor finds the content box, the type
 * list and the submit view in the given root and routes submit clicks to onViewClicked, and unbind
 * reverses this. The one-argument constructor uses the window's decor view as the root.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Kept only so unbind can detach the submit click listener.
     */
    private View view7f0905ca;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        // A missing view makes the lookup throw, so a layout without these ids fails at bind time.
        // Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'atvSubmit' and method 'onViewClicked'");
        target.atvSubmit = Utils.castView(view, R.id.tv_submit, "field 'atvSubmit'", AlphaTextView.class);
        view7f0905ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.rvType = null;
        target.atvSubmit = null;

        view7f0905ca.setOnClickListener(null);
        view7f0905ca = null;
    }
}
