/*
 * ItemDecoration that draws a solid divider after every item. getItemOffsets reserves the space
 * and onDraw paints a rectangle of mSize pixels into it; both must test orientation the same way.
 */
package com.brasaro.yunhulu.business.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目分割线：HORIZONTAL(0) 画在每个条目下方的横线，VERTICAL(1) 画在每个条目右侧的竖线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only LinearLayoutManager.HORIZONTAL (0) gives a line under the item; any other value is
     * handled as the vertical case.
     */
    private final int mOrientation;
    private final int mSize;
    private final int mMarginLeft;
    private final int mMarginRight;

    public DividerItemDecoration(Context context, int orientation, int size, @ColorInt int color) {
        this(context, orientation, size, color, 0, 0);
    }

    /**
     * @param size        线宽（px）
     * @param marginLeft  横线左侧留白（px）
     * @param marginRight 横线右侧留白（px）
     */
    public DividerItemDecoration(Context context, int orientation, int size, @ColorInt int color,
                                 int marginLeft, int marginRight) {
        mOrientation = orientation;
        mSize = size;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // The bottom inset pushes the next item down by mSize, which leaves room for the line
            // drawn in onDraw.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only children currently laid out are visited, so dividers follow scrolling and are drawn
        // beneath the item views.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // For example, a child bottom of 200 with no margin and mSize 2 fills y 200 to
                // 202, inside the gap reserved above.
                int top = child.getBottom() + lp.bottomMargin;
                // The left and right margins shorten the line, so it can be inset from the item's
                // edges.
                c.drawRect(child.getLeft() + mMarginLeft, top, child.getRight() - mMarginRight, top + mSize, mPaint);
            } else {
                // The line starts at the child's right edge plus its right margin, inside the
                // right inset that getItemOffsets reserves.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + mSize, child.getBottom() + mSize, mPaint);
            }
        }
    }
}
