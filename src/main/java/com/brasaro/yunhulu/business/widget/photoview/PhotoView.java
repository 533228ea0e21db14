/*
 * Draws its drawable through a matrix built from two parts: baseMatrix fits the picture into the
 * padded view, and suppMatrix collects the user's zoom and pan. Touches go to a scale detector and
 * a gesture detector, whose callbacks change suppMatrix and then call applyMatrix. applyMatrix
 * adjusts the translation so the picture stays centred or edge-bound, then pushes base-then-supp
 * to the ImageView. A new drawable or a new size resets both matrices.
 */
package com.brasaro.yunhulu.business.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its picture to the view and lets the user pinch-zoom (1x to 4x), drag the
 * zoomed picture and double-tap to zoom in or back out.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * Rebuilt only by resetMatrix; holds the fit-centre transform from drawable coordinates to
     * view coordinates.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan in view coordinates, applied after baseMatrix. Its X scale is the zoom
     * level that getScale reports.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * Scratch buffer for Matrix.getValues, reused so no array is allocated per touch event.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the superclass directly: ImageView only honours setImageMatrix in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so multiplying by
                // the current scale gives an absolute target. For example, at 2x a factor of 1.1
                // asks for 2.2x.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Ignoring drags during a pinch keeps the pan from fighting the focus-point
                // scaling.
                if (scaleDetector.isInProgress()) return false;
                // distanceX/Y are the previous position minus the current one, so they are negated
                // to move the picture with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float drift. Anything visibly zoomed returns to 1x;
                // otherwise the picture zooms to 2.5x around the tap.
                zoomTo(getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so click listeners never see the
                // first tap of a double tap.
                return performClick();
            }
        });
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector runs first, so isInProgress is already current when the gesture
        // detector's onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null) {
            // While zoomed (or pinching) the pager must not take the drag as a page swipe.
            parent.requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // Always claiming the event keeps the whole gesture stream coming to this view.
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only MSCALE_X is read. Every scale goes through postScale with equal factors and no
        // rotation is ever applied, so X and Y scale stay equal.
        return values[Matrix.MSCALE_X];
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        // Clamped to the 1x to 4x range before the relative factor is computed. For example, at 3x
        // a pinch asking for 6x gets target 4 and factor 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        float factor = target / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /** Base matrix fits the drawable centred in the view; the zoom/drag matrix starts empty. */
    private void resetMatrix() {
        // Runs from ImageView's constructor too, before this class's fields exist.
        if (suppMatrix == null) return;
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // A drawable without intrinsic size, or a view not yet laid out, leaves baseMatrix as
        // identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            // CENTER scales uniformly to fit and centres the result. For example, 1000x500 into
            // 400x400 gives scale 0.4 and a 400x200 picture shifted down by 100.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the picture centred when smaller than the view and its edges on screen when larger. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            // Mapping the drawable bounds through base then supp gives where the picture currently
            // lands in the view.
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = offset(rect.left, rect.right, getWidth() - getPaddingLeft() - getPaddingRight());
            float dy = offset(rect.top, rect.bottom, getHeight() - getPaddingTop() - getPaddingBottom());
            // The correction goes into suppMatrix, so it persists and later gestures start from
            // the corrected position.
            suppMatrix.postTranslate(dx, dy);
        }
        // Recomposed because suppMatrix may have just changed; without a drawable, this is the
        // only step that runs.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis: it centres the picture when it fits, and otherwise closes
     * whichever gap shows at an edge.
     */
    private static float offset(float start, float end, int viewSize) {
        float size = end - start;
        // For example, with viewSize 400, start 50 and end 250: size is 200 and the shift is
        // (400-200)/2-50 = 50, so the picture lands at 100..300.
        if (size <= viewSize) return (viewSize - size) / 2 - start;
        if (start > 0) return -start;
        // For example, with viewSize 400, start -100 and end 350: the left edge is off screen but
        // a 50 px gap shows on the right, so the shift is +50.
        if (end < viewSize) return viewSize - end;
        return 0;
    }
}
