/*
 * Subclasses supply the layout id, the ViewHolder and convert, and callers set layout,
 * orientation, rows, columns and autosize through chained setters. The page size and page counts
 * are derived from those settings. Every bind wraps its position into one padded pass, maps it to
 * a data index, sizes the cell and sets its visibility, then calls convert. notifySizeChanged
 * stores the pager's size and re-binds only when autosize is on.
 */
package com.brasaro.yunhulu.cloudgourd.widget.page_recyclerview;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for PageRecyclerView. Items are cut into pages of row × column cells; the count is padded
 * to whole pages (empty cells are bound with a null item and hidden). In a horizontal grid the
 * RecyclerView fills column by column, so cells are mapped back to the data read row by row:
 * convert gets the adapter position with the unmapped item and the data index with its item.
 * With autosize each cell takes 1/column of the pager's width (1/row of its height when vertical).
 */
public abstract class BasePageAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int LAYOUT_LINEAR = 0;
    public static final int LAYOUT_GRID = 1;

    protected Context mContext;
    protected boolean mIsLooping;
    private final List<T> mData = new ArrayList<>();
    private int mLayoutFlag = LAYOUT_LINEAR;
    private int mOrientation = RecyclerView.HORIZONTAL;
    private boolean mAutosize;
    private int mRow = 1;
    private int mColumn = 1;
    private Point mSize = new Point();

    public BasePageAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract VH getViewHolder(View view, int viewType);

    protected abstract void convert(VH vh, int virtualPos, T virtualItem, int realPos, T item);

    public BasePageAdapter<T, VH> setLayoutFlag(int layoutFlag) {
        mLayoutFlag = layoutFlag;
        return this;
    }

    public BasePageAdapter<T, VH> setOrientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public BasePageAdapter<T, VH> setAutosize(boolean autosize) {
        mAutosize = autosize;
        return this;
    }

    public BasePageAdapter<T, VH> setRow(int row) {
        // Rows and columns are clamped to at least 1, which keeps getPageSize positive for the
        // divisions and modulos below.
        mRow = Math.max(1, row);
        return this;
    }

    public BasePageAdapter<T, VH> setColumn(int column) {
        mColumn = Math.max(1, column);
        return this;
    }

    /** The pager's size, used for autosize cells. */
    public void notifySizeChanged(Point size) {
        if (size == null || size.equals(mSize)) return;
        // The point is copied, so later changes to the caller's Point can't alter the stored size,
        // and the equals check above skips re-binds when the size is the same.
        mSize = new Point(size);
        if (mAutosize) notifyDataSetChanged();
    }

    public void updateAll(List<T> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    /** Cells per page. */
    int getPageSize() {
        if (mLayoutFlag == LAYOUT_GRID) return mRow * mColumn;
        // In linear layout a page is one line of cells: mColumn cells when horizontal, mRow cells
        // when vertical.
        return mOrientation == RecyclerView.HORIZONTAL ? mColumn : mRow;
    }

    /** Pages holding the data once (a looping adapter shows them more than once). */
    int getRealPageCount() {
        // This is a ceiling division: 10 items at 4 per page give (10 + 3) / 4 = 3 pages, and no
        // data gives 0.
        return (mData.size() + getPageSize() - 1) / getPageSize();
    }

    /** The data padded to whole pages; subclasses may multiply it for looping. */
    @Override
    public int getItemCount() {
        return getRealPageCount() * getPageSize();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int padded = getRealPageCount() * getPageSize();
        int virtualPos = position;
        // Positions beyond one padded pass, as in a looping subclass's larger count, wrap back
        // into it; the zero check avoids a modulo by zero when there is no data.
        int pos = padded == 0 ? 0 : position % padded;
        int realPos = toDataIndex(pos);
        T virtualItem = pos < mData.size() ? mData.get(pos) : null;
        T item = realPos < mData.size() ? mData.get(realPos) : null;
        applyAutosize(holder.itemView);
        // Padding cells are INVISIBLE rather than GONE, so they still take up their slot in the
        // grid.
        holder.itemView.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
        convert(holder, virtualPos, virtualItem, realPos, item);
    }

    private int toDataIndex(int pos) {
        if (mLayoutFlag != LAYOUT_GRID || mOrientation != RecyclerView.HORIZONTAL) return pos;
        int pageSize = getPageSize();
        int inPage = pos % pageSize;
        // With 2 rows and 3 columns (page size 6), position 7 has inPage 1 and maps to 6 + 1·3 + 0
        // = 9, the first cell of the second data row on page two.
        return pos - inPage + (inPage % mRow) * mColumn + inPage / mRow;
    }

    private void applyAutosize(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (!mAutosize || lp == null) return;
        // Only the size along the scroll direction is set, and only after the pager has reported a
        // non-zero size.
        if (mOrientation == RecyclerView.HORIZONTAL && mSize.x > 0) {
            lp.width = mSize.x / mColumn;
        } else if (mOrientation == RecyclerView.VERTICAL && mSize.y > 0) {
            lp.height = mSize.y / mRow;
        }
        itemView.setLayoutParams(lp);
    }
}
