/*
 * Renders views into ARGB_8888 bitmaps on white for sharing. Visible parts come from
 * getRelativeLayoutBitmap and a full list from shotRecyclerView; matchBitmap can resize a piece,
 * and mergeBitmap stacks the pieces in argument order and writes the file. Each method returns
 * null rather than drawing when a view is not laid out or nothing has height. mergeBitmap skips
 * null parts, so a piece that fails simply drops out of the final image.
 */
package com.brasaro.yunhulu.business.utils.ss_share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Builds long screenshots: a view as shown, a whole list (every adapter item, not only the visible
 * ones), and the pieces stacked into one image that is also written to a file.
 */
public class LongScreenShot {

    /** The view drawn at its current size on white; null when it is missing or not laid out. */
    public static Bitmap getRelativeLayoutBitmap(View view) {
        // A view with zero width or height has not been laid out yet, and createBitmap rejects a
        // zero size.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent areas of the view come out white instead of
        // staying transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Binds every item of the list's adapter off screen and draws them in rows (grid spans kept). */
    public static Bitmap shotRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view == null ? null : view.getAdapter();
        if (adapter == null || view.getWidth() <= 0 || adapter.getItemCount() == 0) return null;
        // A grid keeps its column count; any other layout manager is treated as one column.
        int span = view.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) view.getLayoutManager()).getSpanCount() : 1;
        int width = view.getWidth();
        // Each cell gets an equal share of the list width by integer division: 1080 px over 4
        // spans gives 270 px cells.
        int cellWidth = width / span;
        int count = adapter.getItemCount();
        Bitmap[] cells = new Bitmap[count];
        int[] tops = new int[count];
        int y = 0, rowHeight = 0;
        for (int i = 0; i < count; i++) {
            // Item i starts a new row when i is a multiple of span, and the finished row's tallest
            // cell pushes y down. With span 2 and heights 100, 120 and 80, items 0 and 1 get top 0
            // and item 2 gets top 120.
            if (i % span == 0) {
                y += rowHeight;
                rowHeight = 0;
            }
            // Each item gets a fresh holder created and bound by the adapter off screen, so items
            // that were never on screen are drawn as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View item = holder.itemView;
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            // Width is forced to the cell width. Height is exact when the layout params give a
            // fixed pixel height; otherwise it is unbounded, so the item takes its content height.
            item.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY), lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            // An item that measures zero height gets no bitmap and is skipped when drawing, but it
            // still takes its column in the row.
            if (item.getMeasuredHeight() > 0) {
                cells[i] = Bitmap.createBitmap(cellWidth, item.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                item.draw(new Canvas(cells[i]));
            }
            tops[i] = y;
            rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes: with the heights above, 120 + 80 gives
        // 200 px.
        int height = y + rowHeight;
        if (height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < count; i++) {
            if (cells[i] == null) continue;
            // The column offset is (i % span) × cellWidth, so item 3 in a 2-span grid of 270 px
            // cells is drawn at x = 270. Each cell is recycled right after it is drawn, to free
            // its memory before returning.
            canvas.drawBitmap(cells[i], (i % span) * cellWidth, tops[i], null);
            cells[i].recycle();
        }
        return bitmap;
    }

    /** The bitmap scaled to exactly width × height. */
    public static Bitmap matchBitmap(Bitmap bitmap, int width, int height) {
        // A missing bitmap or a non-positive size returns the input untouched. Otherwise the
        // bitmap is stretched with filtering to the exact size, and the aspect ratio is not kept.
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Stacks the parts top to bottom (null parts skipped) on a white canvas as wide as the widest
     * part, and saves the result to path (JPEG if fileName ends in .jpg/.jpeg, else PNG).
     */
    public static Bitmap mergeBitmap(String fileName, String path, Bitmap... parts) {
        // The first pass sizes the canvas: the width is the widest part and the height is the sum,
        // so parts of 1080×600 and 1080×3000 give 1080×3600.
        int width = 0, height = 0;
        for (Bitmap part : parts) {
            if (part == null) continue;
            width = Math.max(width, part.getWidth());
            height += part.getHeight();
        }
        // When nothing has size, the method returns null and writes no file.
        if (width == 0 || height == 0) return null;
        Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap part : parts) {
            if (part == null) continue;
            // Every part is drawn at x = 0, so narrower parts are left-aligned with white to their
            // right.
            canvas.drawBitmap(part, 0, top, null);
            top += part.getHeight();
        }
        String lower = fileName == null ? "" : fileName.toLowerCase();
        // The format depends only on the file name; the bytes go to path whatever its extension.
        // Quality 90 matters only for JPEG, since PNG is lossless and ignores it.
        boolean jpeg = lower.endsWith(".jpg") || lower.endsWith(".jpeg");
        try (OutputStream out = new FileOutputStream(path)) {
            merged.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        } catch (Exception ignored) {
            // The image is still returned for sharing when the file cannot be written.
        }
        return merged;
    }
}
