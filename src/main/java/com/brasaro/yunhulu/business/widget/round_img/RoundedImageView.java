/*
 * Clips the ImageView's normal drawing to a rounded rectangle covering the whole view. The clip is
 * rebuilt on every draw from the current size and cornerRadius.
 */
package com.brasaro.yunhulu.business.widget.round_img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to rounded corners (4dp unless set).
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * In pixels; set from 4dp in the constructor or by setCornerRadius.
     */
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 4dp to pixels; at density 3 that is 12 px.
        cornerRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes pixels, not dp; invalidate redraws the view with the new clip.
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero or negative skips clipping entirely and draws as a plain ImageView.
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restoreToCount confine the clip to this image content, so anything drawn after
        // onDraw is not cut.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
