/*
 * Plays a fade-in on a view.
 */
package com.brasaro.yunhulu.business.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 视图动画
 */
public class AnimationUtils {

    /**
     * 淡入显示
     */
    public static void alphaAppear(View view) {
        // Goes from fully transparent to opaque in 300 ms; the view's visibility is left as is, so
        // the caller must make it visible.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
