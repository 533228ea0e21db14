/*
 * Wraps a ChoiceTypeText child in a checkable frame. The checked flag lives only in the child.
 * setChecked passes it down and then refreshes the frame's own drawable state, and
 * onCreateDrawableState reads the flag back from the child. State_checked selectors on the frame's
 * background therefore follow the text.
 */
package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Checkable option cell holding one text; checking it highlights the text and sets the checked
 * drawable state on the cell.
 */
public class ChoiceTextLayout extends FrameLayout implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    /**
     * Holds the checked flag for the frame. It is created in the constructor with 14 sp text,
     * unchecked, and centred vertically at the start.
     */
    private final ChoiceTypeText textView;

    public ChoiceTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new ChoiceTypeText(context);
        textView.setTextSize(14);
        textView.setChecked(false);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        textView.setChecked(checked);
        // The child refreshes only its own state, so the frame must refresh separately for its
        // background to change.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        // The null check is needed because the FrameLayout constructor can build the drawable
        // state before textView is assigned.
        return textView != null && textView.isChecked();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that state_checked fits when it is merged in.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
