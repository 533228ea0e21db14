/*
 * Binds PictureDetailActivity's photo view and permission panel to its fields, and routes taps on
 * iv_save_picture to onViewClicked. unbind nulls those fields and removes the listener, and it
 * fails if called twice.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.photoview.PhotoView;
import com.brasaro.yunhulu.cloudgourd.R;

public class PictureDetailActivity_ViewBinding implements Unbinder {

    private PictureDetailActivity target;

    private View savePictureView;

    public PictureDetailActivity_ViewBinding(PictureDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PictureDetailActivity_ViewBinding(final PictureDetailActivity target, View source) {

        this.target = target;

        // The cast type is checked, so binding fails if the layout's iv_photo is not a PhotoView.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", PhotoView.class);
        target.llPermissionDesc = Utils.findRequiredViewAsType(source, R.id.ll_permission_desc, "field 'llPermissionDesc'", LinearLayout.class);

        // The save button has no field in the activity; it is kept in savePictureView only so
        // unbind can remove its listener.
        View ivSavePicture = Utils.findRequiredView(source, R.id.iv_save_picture, "method 'onViewClicked'");
        savePictureView = ivSavePicture;
        // Rapid repeated taps are debounced, so one double tap does not start two save threads.
        ivSavePicture.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PictureDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivPhoto = null;
        target.llPermissionDesc = null;

        savePictureView.setOnClickListener(null);
        savePictureView = null;
    }
}
