/*
 * Each layout pass scraps all children and measures every item. A first loop computes each item's
 * frame in content coordinates, and a second loop places every frame shifted up by scrollY.
 * contentHeight and scrollY are shared with canScrollVertically and scrollVerticallyBy, which only
 * move the existing children. The next layout pass rebuilds everything at the current scroll
 * offset.
 */
package com.brasaro.yunhulu.business.widget.flowlayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right and wraps to a new line when the next one does not fit (tag clouds).
 * All items are laid out (the lists are short); the content scrolls vertically when taller than
 * the view, and wrap_content heights follow the lines.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int scrollY;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView run this layout during measure, so a wrap_content height takes the
        // height of the lines.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0;
        List<View> views = new ArrayList<>();
        List<Rect> frames = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // An item wraps when it would cross the right edge and the line already holds
            // something; an item wider than the line still gets a line of its own. In a 300 px
            // line, items of 120, 120 and 100 fill 0–120 and 120–240, and since 340 is more than
            // 300 the third moves down by the first line's height.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            views.add(view);
            frames.add(new Rect(x, y, x + w, y + h));
            x += w;
            // The line height is the tallest item on the line, margins included; shorter items
            // stay top-aligned.
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        // Clamps the saved offset after the content changes size. If content shrinks from 900 to
        // 400 in a 500 px view, scrollY becomes 0 instead of staying past the end.
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        for (int i = 0; i < views.size(); i++) {
            Rect r = frames.get(i);
            layoutDecoratedWithMargins(views.get(i), r.left, r.top - scrollY, r.right, r.bottom - scrollY);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The new offset stays between 0 and contentHeight minus the view height. With content
        // 800, view 500 and scrollY 250, a dy of 100 reaches only 300, so 50 is consumed.
        int target = Math.max(0, Math.min(scrollY + dy, contentHeight - getHeight()));
        int consumed = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-consumed);
        // Returning less than dy tells RecyclerView that the edge was reached.
        return consumed;
    }
}
