/*
 * Connects SystemSettingActivity's view fields and its onViewClicked handler to views found under
 * a root view, and undoes both in unbind. The constructor fills five fields and puts a debouncing
 * click listener on nine views, each forwarding the clicked view to onViewClicked. The views that
 * carry listeners are kept in fields, so unbind can detach every listener and drop every
 * reference. Binding must happen after setContentView, because each lookup requires its id to
 * exist.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is set to null on unbind, which also marks this binding as
     * spent.
     */
    private SystemSettingActivity target;

    /**
     * The views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View rlLogOffClick;
    private View modifyPasswordClick;
    private View clearCachingClick;
    private View safetyExitClick;
    private View versionClick;
    private View policyClick;
    private View userClick;
    private View aboutUsClick;
    private View entrustPolicyClick;

    public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
        // With only an activity, lookups search the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has a different type;
        // the quoted text names the field in that error.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvModifyPassword = Utils.findRequiredViewAsType(source, R.id.tv_modify_password, "field 'tvModifyPassword'", TextView.class);
        // rl_log_off is both a bound field and a click target, so it is looked up once and the
        // same view is cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.rl_log_off, "field 'rlLogOff' and method 'onViewClicked'");
        target.rlLogOff = Utils.castView(view, R.id.rl_log_off, "field 'rlLogOff'", RelativeLayout.class);
        rlLogOffClick = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOffStatus = Utils.findRequiredViewAsType(source, R.id.tv_off_status, "field 'tvOffStatus'", TextView.class);
        // The rows from here on are click targets only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.rl_modify_password, "method 'onViewClicked'");
        modifyPasswordClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_caching, "method 'onViewClicked'");
        clearCachingClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safety_exit, "method 'onViewClicked'");
        safetyExitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
        versionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_policy, "method 'onViewClicked'");
        policyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
        userClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_abouts_us, "method 'onViewClicked'");
        aboutUsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_entrust_policy, "method 'onViewClicked'");
        entrustPolicyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Calling unbind a second time throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        SystemSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields and removing listeners leaves no view holding a reference
        // back to the activity.
        target.tvCache = null;
        target.tvVersion = null;
        target.tvModifyPassword = null;
        target.rlLogOff = null;
        target.tvOffStatus = null;

        rlLogOffClick.setOnClickListener(null);
        rlLogOffClick = null;
        modifyPasswordClick.setOnClickListener(null);
        modifyPasswordClick = null;
        clearCachingClick.setOnClickListener(null);
        clearCachingClick = null;
        safetyExitClick.setOnClickListener(null);
        safetyExitClick = null;
        versionClick.setOnClickListener(null);
        versionClick = null;
        policyClick.setOnClickListener(null);
        policyClick = null;
        userClick.setOnClickListener(null);
        userClick = null;
        aboutUsClick.setOnClickListener(null);
        aboutUsClick = null;
        entrustPolicyClick.setOnClickListener(null);
        entrustPolicyClick = null;
    }
}
