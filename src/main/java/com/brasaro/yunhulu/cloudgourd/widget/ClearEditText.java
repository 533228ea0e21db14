/*
 * Text changes, focus changes and construction all lead to updateClearIcon, which works out from
 * focus and text whether the end slot should hold the icon. The touch handler consumes a release
 * inside the icon's column and calls setText, which hides the icon again through onTextChanged.
 */
package com.brasaro.yunhulu.cloudgourd.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.business.listener.OnTextWatcher;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; tapping it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private OnTextWatcher textWatcher;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.clear_edit_text_clear);
        // Bounds must be set here because setCompoundDrawables draws each drawable with the bounds
        // it already has.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // A new view has no focus, so this leaves any end drawable set in XML in place.
        updateClearIcon();
    }

    /** Replaces the watcher set earlier through this method; others added directly stay. */
    public void setOnTextWatcher(OnTextWatcher watcher) {
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
        }
        textWatcher = watcher;
        if (watcher != null) {
            addTextChangedListener(watcher);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the end slot, and the tap counts only while that slot holds this icon, so a
        // different end drawable never acts as a clear button.
        Drawable end = getCompoundDrawables()[2];
        // The hit zone starts the icon's width in from the right padding edge; for example, width
        // 300, right padding 20 and an icon 40 wide accept a release at x ≥ 240.
        if (end != null && end == clearDrawable && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        // Also called by TextView's constructor, before the icon exists.
        if (clearDrawable == null) return;
        boolean show = isFocused() && !TextUtils.isEmpty(getText());
        Drawable[] d = getCompoundDrawables();
        // The drawables are rewritten only when visibility actually flips, and the start, top and
        // bottom slots are kept.
        if ((d[2] == clearDrawable) != show) {
            setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
        }
    }
}
