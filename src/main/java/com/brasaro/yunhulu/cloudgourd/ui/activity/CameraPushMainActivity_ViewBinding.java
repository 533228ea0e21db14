/*
 * ButterKnife binding for CameraPushMainActivity. It finds four TextViews under a root view,
 * assigns them to the activity's fields, and routes clicks on tv_start and iv_close to
 * onViewClicked. unbind reverses every step and may run only once.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class CameraPushMainActivity_ViewBinding implements Unbinder {
    private CameraPushMainActivity target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View ivCloseClick;
    private View tvStartClick;

    public CameraPushMainActivity_ViewBinding(CameraPushMainActivity target) {
        // Searches from the window's decor view, so the content view must already be set; onCreate
        // does this before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public CameraPushMainActivity_ViewBinding(final CameraPushMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvLiveData = Utils.findRequiredViewAsType(source, R.id.tv_live_data, "field 'tvLiveData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        tvStartClick = view;
        // Each listener captures the final target and forwards the tapped view, so onViewClicked
        // tells the two buttons apart by id. DebouncingOnClickListener ignores a click that
        // arrives right after one it has just passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CameraPushMainActivity target = this.target;
        // A second unbind throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvStatus = null;
        target.tvLiveData = null;
        target.tvStart = null;

        // Removing the listeners drops their hold on the activity through the captured target
        // while the views still exist.
        tvStartClick.setOnClickListener(null);
        tvStartClick = null;
        ivCloseClick.setOnClickListener(null);
        ivCloseClick = null;
    }
}
