// Stands in for BasePopup 2.x BasePopupWindow: a PopupWindow around the view the subclass builds in onCreateContentView().
package razerdp.basepopup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Wraps a focusable, outside-touchable PopupWindow around the view from onCreateContentView(),
 * which runs inside this constructor, before subclass fields are initialized. showPopupWindow
 * places it at the anchor's screen position, above for TOP gravity and below otherwise, and the
 * auto-show EditText gets the keyboard after showing and loses it on dismiss.
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mGravity = Gravity.BOTTOM;
    private EditText mAutoShowInput;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        mPopupWindow = new PopupWindow(mContentView,
                lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> {
            if (mAutoShowInput != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mAutoShowInput.getWindowToken(), 0);
            }
        });
    }

    public abstract View onCreateContentView();

    /** Inflates the layout keeping its root layout params, which size the popup. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View getContentView() {
        return mContentView;
    }

    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        mPopupWindow.setInputMethodMode(adjust ? PopupWindow.INPUT_METHOD_NEEDED : PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        mPopupWindow.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        return this;
    }

    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean show) {
        mAutoShowInput = show ? editText : null;
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /** Shows the popup above the anchor for Gravity.TOP, otherwise below it. */
    public void showPopupWindow(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int y = (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? loc[1] - mContentView.getMeasuredHeight() : loc[1] + anchor.getHeight();
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0], y);
        if (mAutoShowInput != null) {
            mAutoShowInput.requestFocus();
            mAutoShowInput.post(() -> {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mAutoShowInput, InputMethodManager.SHOW_IMPLICIT);
            });
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
