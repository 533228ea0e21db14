/*
 * Ignores the position and resets alpha, translation, scale and rotation to their identity values,
 * so every cell looks the same at any scroll offset.
 */
package com.brasaro.yunhulu.cloudgourd.widget.page_recyclerview;

import android.view.View;

/**
 * Plain paging: every cell is drawn untransformed (undoes anything a recycled view carried).
 */
public class DefaultTransformer implements PageRecyclerView.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
    }
}
