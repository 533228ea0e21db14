/*
 * Looks up four views of MessageListActivity under a root, the decor view by default, and stores
 * them in its fields. These are the results list, the refresh layout, and the empty-state layout
 * with its text. unbind nulls them once and throws if called again.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for MessageListActivity: assigns its annotated views.
 */
public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;
        // Each lookup fails on a missing id or a wrong view type, so the layout must keep these
        // ids with matching types.
        target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'rlNullLayout'", RelativeLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        // Clearing target first is what turns a repeated unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvResults = null;
        target.refreshLayout = null;
        target.rlNullLayout = null;
        target.tvNull = null;
    }
}
