/*
 * Sets the button's opacity from alphaOf every time its drawable state changes, such as on press,
 * release, enable or disable.
 */
package com.brasaro.yunhulu.business.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that dims while pressed (and stays dimmed while disabled).
 */
public class AlphaButton extends AppCompatButton {

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled wins over pressed: a disabled button stays at 0.5 even while touched.
        setAlpha(AlphaTextView.alphaOf(this));
    }
}
