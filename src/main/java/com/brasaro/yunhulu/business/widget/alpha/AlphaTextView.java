/*
 * Recomputes opacity from the enabled and pressed states whenever the drawable state changes;
 * alphaOf is shared with the other Alpha views in this package.
 */
package com.brasaro.yunhulu.business.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that dims while pressed (and stays dimmed while disabled).
 */
public class AlphaTextView extends AppCompatTextView {

    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(alphaOf(this));
    }

    static float alphaOf(View view) {
        // Enabled is checked first, so a disabled view gives 0.5 even while pressed; pressed gives
        // 0.6, and anything else gives full opacity.
        return !view.isEnabled() ? 0.5f : view.isPressed() ? 0.6f : 1f;
    }
}
