/*
 * The page always comes from the scroll offset divided by the width. Fling and release choose a
 * target page, scrollToPage turns it into a pixel distance and a duration, and the idle state
 * commits it through selectPage, the only place that changes currentPage and fires onPageSelected.
 * onScrolled passes the fractional position to listeners, and scrolling or layout runs the
 * transformers over the children. After a size change the adapter gets the new size and the
 * current page is applied again without animation.
 */
package com.brasaro.yunhulu.cloudgourd.widget.page_recyclerview;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally paged RecyclerView: a page is the view's width. Drags and flings settle on a whole
 * page, page changes go to OnPageChangeListener (for the caller's page indicator) and every cell
 * is passed to the page transformers with its page's position relative to the screen (0 = shown,
 * -1 = one page to the left). Works with a BasePageAdapter, whose cells it sizes to the view.
 */
public class PageRecyclerView extends RecyclerView {
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final List<PageTransformer> pageTransformers = new ArrayList<>();
    private final Interpolator interpolator = new DecelerateInterpolator();
    /**
     * Milliseconds for a smooth scroll of one page or more; shorter scrolls scale down linearly
     * but never go below minScrollDuration.
     */
    private int maxScrollDuration = 600;
    private int minScrollDuration = 0;
    private boolean enableTouchScroll = true;
    /**
     * The last committed page within the adapter's full range, which may be looped; listeners get
     * it reduced by realPage.
     */
    private int currentPage;
    /**
     * An idle state that follows dragging is told apart from one that ends a settle animation.
     */
    private int lastScrollState = SCROLL_STATE_IDLE;

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view's current width (x) and height (y). */
    public Point getSize() {
        return new Point(getWidth(), getHeight());
    }

    public void addPageTransformer(PageTransformer transformer) {
        pageTransformers.add(transformer);
        transformPages();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    public void setMaxScrollDuration(int maxScrollDuration) {
        this.maxScrollDuration = maxScrollDuration;
    }

    public void setMinScrollDuration(int minScrollDuration) {
        this.minScrollDuration = minScrollDuration;
    }

    public void setEnableTouchScroll(boolean enableTouchScroll) {
        this.enableTouchScroll = enableTouchScroll;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // A new adapter starts at page 0 without notifying listeners and is told the current size
        // for autosize cells.
        currentPage = 0;
        notifyAdapterSize();
    }

    public void scrollToBeginPage() {
        stopScroll();
        scrollToPosition(0);
        selectPage(0);
    }

    /** Scrolls so that the page fills the view; a smooth scroll takes longer the farther it goes. */
    public void scrollToPage(int page, boolean smooth) {
        int pageCount = getPageCount();
        // The page is clamped into 0..pageCount−1; when no pages are known, only negative values
        // are raised to 0.
        page = Math.max(0, pageCount > 0 ? Math.min(page, pageCount - 1) : page);
        int width = getWidth();
        if (width <= 0) {
            selectPage(page); // scrolled to once the view has a size
            return;
        }
        int dx = page * width - computeHorizontalScrollOffset();
        if (dx == 0) {
            selectPage(page);
        } else if (smooth) {
            // The page isn't selected here; onScrollStateChanged selects it when the animation
            // goes idle. For example, width 1080 and dx −540 give half of 600 = 300 ms.
            int duration = (int) (maxScrollDuration * Math.min(1f, Math.abs(dx) / (float) width));
            smoothScrollBy(dx, 0, interpolator, Math.max(minScrollDuration, Math.min(maxScrollDuration, duration)));
        } else {
            scrollBy(dx, 0);
            selectPage(page);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With touch scrolling off, touches are neither taken from children nor handled, so pages
        // move only through code.
        return enableTouchScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return enableTouchScroll && super.onTouchEvent(e);
    }

    /** A fling moves at most one page, in its direction; a slow one settles on the nearest page. */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        int width = getWidth();
        if (width <= 0) return super.fling(velocityX, velocityY);
        int offset = computeHorizontalScrollOffset();
        // A slow fling from offset 1620 at width 1080 rounds 1.5 to page 2. A fast one goes to
        // page 2 with positive velocity or page 1 with negative velocity, because integer division
        // gives the page whose left edge is behind the offset.
        int target = Math.abs(velocityX) < getMinFlingVelocity()
                ? Math.round(offset / (float) width)
                : offset / width + (velocityX > 0 ? 1 : 0);
        scrollToPage(target, true);
        // Returning true means RecyclerView's own fling never runs.
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getWidth() > 0) {
            int nearest = Math.round(computeHorizontalScrollOffset() / (float) getWidth());
            // An idle state straight after dragging means the finger was lifted without a fling,
            // so the view snaps to the nearest page; any other idle ends a settle and commits the
            // page.
            if (lastScrollState == SCROLL_STATE_DRAGGING) {
                scrollToPage(nearest, true); // released without a fling
            } else {
                selectPage(nearest);
            }
        }
        lastScrollState = state;
        for (OnPageChangeListener l : pageChangeListeners) {
            l.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int width = getWidth();
        if (width > 0) {
            int offset = computeHorizontalScrollOffset();
            for (OnPageChangeListener l : pageChangeListeners) {
                // For example, offset 1350 at width 1080 reports page 1, fraction 0.25 and 270
                // pixels.
                l.onPageScrolled(realPage(offset / width), (offset % width) / (float) width, offset % width);
            }
        }
        transformPages();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformPages();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Not during layout: resizing the cells re-binds the adapter.
        post(() -> {
            notifyAdapterSize();
            // The remembered page is applied again without animation, so the offset lands on a
            // whole multiple of the new width.
            if (w > 0) scrollToPage(currentPage, false);
        });
    }

    private void notifyAdapterSize() {
        if (getAdapter() instanceof BasePageAdapter) {
            ((BasePageAdapter<?, ?>) getAdapter()).notifySizeChanged(getSize());
        }
    }

    private int getPageCount() {
        Adapter adapter = getAdapter();
        if (adapter instanceof BasePageAdapter) {
            // With a BasePageAdapter the count is the item count divided by the page size, which
            // includes any looped repeats.
            return adapter.getItemCount() / ((BasePageAdapter<?, ?>) adapter).getPageSize();
        }
        int width = getWidth();
        // Without one, the page count is the scroll range divided by the width, rounded up.
        return width > 0 ? (computeHorizontalScrollRange() + width - 1) / width : 0;
    }

    /** A looping adapter repeats its pages; listeners get the page within the data. */
    private int realPage(int page) {
        if (getAdapter() instanceof BasePageAdapter) {
            int real = ((BasePageAdapter<?, ?>) getAdapter()).getRealPageCount();
            // With 3 real pages, page 7 is reported as 1.
            return real > 0 ? page % real : 0;
        }
        return page;
    }

    private void selectPage(int page) {
        // Selecting the page that is already current fires nothing.
        if (page == currentPage) return;
        currentPage = page;
        for (OnPageChangeListener l : pageChangeListeners) {
            l.onPageSelected(realPage(page));
        }
    }

    private void transformPages() {
        int width = getWidth();
        if (pageTransformers.isEmpty() || width <= 0) return;
        int offset = computeHorizontalScrollOffset();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child's page is its absolute left edge divided by the width; at offset 1620 and
            // width 1080 a page-2 cell gets 2 − 1.5 = 0.5 and a page-1 cell gets −0.5.
            int page = (child.getLeft() + offset) / width;
            float position = page - offset / (float) width;
            for (PageTransformer transformer : pageTransformers) {
                transformer.transformPage(child, position);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        /** position: the cell's page relative to the shown page (0 shown, -1 left, 1 right, fractions while scrolling). */
        void transformPage(View page, float position);
    }
}
