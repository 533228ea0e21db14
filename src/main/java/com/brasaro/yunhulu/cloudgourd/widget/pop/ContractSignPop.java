/*
 * The base constructor calls initView, which creates the SignPadView and adds it to the layout's
 * pad container. Each showing starts by clearing the pad, clear wipes the strokes and keeps the
 * pop open, and cancel only closes it. Confirm refuses with a toast until the pad has been
 * touched; otherwise it draws the path onto a bitmap the size of the pad, closes the pop and
 * passes the bitmap to the listener.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Handwriting pad: the user signs with a finger and confirm hands the drawing to the listener as a
 * Bitmap on white.
 */
public class ContractSignPop extends BasePop implements View.OnClickListener {
    /**
     * This field is assigned in initView while the base constructor runs; it has no initializer,
     * so the subclass's field setup doesn't overwrite it.
     */
    private SignPadView signPad;
    private OnSignResultListener onSignResultListener;

    public ContractSignPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_contract_sign;
    }

    @Override
    protected void initView(View contentView) {
        signPad = new SignPadView(activity);
        FrameLayout flPad = findViewById(R.id.fl_sign_pad);
        flPad.addView(signPad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clear) {
            signPad.clear();
        } else if (id == R.id.tv_cancel) {
            dismissPop();
        } else if (id == R.id.tv_confirm) {
            if (!signPad.isSigned()) {
                ToastUtil.shortToast("请先在签名区域签名");
                return;
            }
            Bitmap bitmap = signPad.getSignBitmap();
            dismissPop();
            if (onSignResultListener != null) {
                onSignResultListener.onSignResult(bitmap);
            }
        }
    }

    @Override
    public void showPop() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Each showing starts from an empty pad.
            signPad.clear();
            PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
        }
    }

    public void setOnSignResultListener(OnSignResultListener onSignResultListener) {
        this.onSignResultListener = onSignResultListener;
    }

    public interface OnSignResultListener {
        void onSignResult(Bitmap bitmap);
    }

    /**
     * Records finger strokes as one path and draws it.
     */
    static class SignPadView extends View {
        /**
         * All strokes go into one Path; each ACTION_DOWN starts a new subpath with moveTo, so
         * separate strokes are not joined.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * This is set on the first touch-down even if the finger never moves, and only clear
         * resets it.
         */
        private boolean signed;

        SignPadView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke is 3dp wide, for example 9px at density 3.
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    signed = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    // Other actions, such as cancel or a second pointer, return false, leave the
                    // path unchanged and cause no redraw.
                    return false;
            }
            invalidate();
            return true;
        }

        boolean isSigned() {
            return signed;
        }

        void clear() {
            path.reset();
            signed = false;
            invalidate();
        }

        Bitmap getSignBitmap() {
            // Each side is at least 1 pixel because createBitmap rejects a zero width or height,
            // as happens before the pad is laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white fill comes first, so the ARGB bitmap isn't transparent behind the black
            // strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
