/*
 * Keeps a checked flag, recolours the text to match it and exposes it as state_checked, so a
 * background selector can follow it.
 */
package com.brasaro.yunhulu.business.widget.choiceLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Filter tab text that can be checked: checked shows the theme colour and the checked drawable state.
 */
public class ChoiceTypeText extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public ChoiceTypeText(Context context) {
        this(context, null);
    }

    public ChoiceTypeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Every change sets the text colour, colorPrimary when checked and black otherwise, so a
        // colour set before this call is replaced.
        setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.colorPrimary : R.color.black));
        // Without this call, the drawable state keeps the old checked value until some other state
        // change.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Requesting extraSpace + 1 leaves room for the state_checked entry, and
        // mergeDrawableStates writes it into that free slot.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
