/*
 * Converts dp to pixels and replaces the right-hand compound drawable of a TextView.
 */
package com.brasaro.yunhulu.business.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * 视图尺寸与图标
 */
public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 is 44.0, plus 0.5 gives 44.5, and the
        // cast makes it 44.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置 TextView 右侧图标，保留其他方向的图标
     */
    public static void setDrawableRight(Context context, TextView textView, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size first; with empty bounds the icon would draw nothing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] ds = textView.getCompoundDrawables();
        // The array is ordered left, top, right, bottom, so only slot 2 is replaced; a null
        // drawable removes the right icon.
        textView.setCompoundDrawables(ds[0], ds[1], drawable, ds[3]);
    }
}
