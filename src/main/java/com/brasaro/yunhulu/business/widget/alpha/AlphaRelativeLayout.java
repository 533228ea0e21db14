/*
 * Sets the layout's opacity from alphaOf every time its drawable state changes, such as on press,
 * release, enable or disable.
 */
package com.brasaro.yunhulu.business.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that dims while pressed (and stays dimmed while disabled).
 */
public class AlphaRelativeLayout extends RelativeLayout {

    public AlphaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // setAlpha applies to the whole view group, so all children dim along with the layout.
        setAlpha(AlphaTextView.alphaOf(this));
    }
}
