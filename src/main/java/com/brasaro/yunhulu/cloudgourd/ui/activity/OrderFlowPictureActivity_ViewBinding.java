/*
 * Finds OrderFlowPictureActivity's save and share icons, its image pager and its recycler list
 * under a root, the decor view unless one is given, and stores them in its fields. unbind nulls
 * them and fails if run twice.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.view.SpeedRecyclerView;
import com.brasaro.yunhulu.business.widget.photoview.HackyViewPager;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * ButterKnife binding for OrderFlowPictureActivity: assigns its annotated views.
 */
public class OrderFlowPictureActivity_ViewBinding implements Unbinder {
    private OrderFlowPictureActivity target;

    public OrderFlowPictureActivity_ViewBinding(OrderFlowPictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderFlowPictureActivity_ViewBinding(final OrderFlowPictureActivity target, View source) {
        this.target = target;
        target.ivSavePicture = Utils.findRequiredViewAsType(source, R.id.iv_save_picture, "field 'ivSavePicture'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // view_pager must be a HackyViewPager and recyclerView a SpeedRecyclerView; a plain
        // ViewPager or RecyclerView in the layout would fail the typed lookup.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SpeedRecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderFlowPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No click listeners are set by this binding, so unbind only clears fields.
        target.ivSavePicture = null;
        target.ivShare = null;
        target.viewPager = null;
        target.recyclerView = null;
    }
}
