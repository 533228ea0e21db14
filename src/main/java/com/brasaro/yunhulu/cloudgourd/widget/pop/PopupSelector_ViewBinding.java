/*
 * Assigns the RecyclerView with id rcv_content to PopupSelector.mRcvContent and clears it on
 * unbind.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * ButterKnife binding for PopupSelector: assigns its annotated views.
 */
public class PopupSelector_ViewBinding implements Unbinder {
    private PopupSelector target;

    public PopupSelector_ViewBinding(final PopupSelector target, View source) {
        this.target = target;
        // Throws if rcv_content is absent or is not a RecyclerView.
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PopupSelector target = this.target;
        // A second unbind throws, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvContent = null;
    }
}
