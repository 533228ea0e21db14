/*
 * Sets up a RecyclerView as a vertical linear list, with or without a divider; the divider
 * overload first calls the plain one, then adds the decoration.
 */
package com.brasaro.yunhulu.business.helper;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.utils.DividerItemDecoration;

/**
 * RecyclerView 布局管理器设置
 */
public class LayoutManagerHelper {

    /**
     * 竖向列表
     */
    public static void setLinearVer(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 竖向列表，条目之间加 dividerPx 高、colorRes 颜色的分割线
     */
    public static void setLinearVer(Context context, RecyclerView recyclerView, int dividerPx, @ColorRes int colorRes) {
        setLinearVer(context, recyclerView);
        // HORIZONTAL here selects DividerItemDecoration's horizontal line under each item, which
        // suits a vertical list. The color is resolved to an int once, and each call adds another
        // decoration.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL,
                dividerPx, ContextCompat.getColor(context, colorRes)));
    }
}
