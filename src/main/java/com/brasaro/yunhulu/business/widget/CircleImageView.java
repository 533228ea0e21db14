/*
 * Makes a RoundedImageView circular by tying its corner radius to its size.
 */
package com.brasaro.yunhulu.business.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;

/**
 * ImageView clipped to the circle inscribed in its bounds (head portraits).
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is known only after layout, so the radius is recomputed on each size change as
        // half the shorter side: 96×80 gives 40.
        setCornerRadius(Math.min(w, h) / 2f);
    }
}
