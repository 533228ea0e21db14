/*
 * Binds TMBrowserActivity's refresh layout and result list to views found under a root view, and
 * clears those fields again in unbind.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class TMBrowserActivity_ViewBinding implements Unbinder {

    private TMBrowserActivity target;

    public TMBrowserActivity_ViewBinding(TMBrowserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TMBrowserActivity_ViewBinding(TMBrowserActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    }

    /**
     * Calling unbind a second time throws, because target is nulled on the first call.
     */
    @Override
    public void unbind() {
        TMBrowserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvResults = null;
    }
}
