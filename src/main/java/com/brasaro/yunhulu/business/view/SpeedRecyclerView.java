/*
 * Halves fling velocities before RecyclerView starts a fling, which shortens how far a fling
 * travels.
 */
package com.brasaro.yunhulu.business.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose flings travel at half speed, so a thumbnail strip moves a few items at a time.
 */
public class SpeedRecyclerView extends RecyclerView {
    private static final float FLING_FACTOR = 0.5f;

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The cast truncates toward zero, so 3001 px/s becomes 1500. The halved values still go
        // through RecyclerView's own minimum-velocity check, so a weak fling may not start at all.
        return super.fling((int) (velocityX * FLING_FACTOR), (int) (velocityY * FLING_FACTOR));
    }
}
