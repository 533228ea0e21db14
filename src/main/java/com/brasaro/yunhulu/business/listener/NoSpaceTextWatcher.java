/*
 * Base TextWatcher that splits changes by whether the text contains a space: subclasses must
 * handle the spaceless text in onTextChange and may override onTextChangeAlways for all other
 * edits.
 */
package com.brasaro.yunhulu.business.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 禁止输入空格：文本含空格时以去掉空格后的文本回调 onTextChange（由实现者写回输入框），
 * 不含空格时回调 onTextChangeAlways
 */
public abstract class NoSpaceTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        if (text.contains(" ")) {
            String noSpace = text.replace(" ", "");
            // start is clamped to the shorter text; for example "   " with start 2 gives "" and
            // start 0. before and count are passed on as received, so they describe the text with
            // spaces.
            onTextChange(noSpace, Math.min(start, noSpace.length()), before, count);
        } else {
            onTextChangeAlways(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    protected abstract void onTextChange(CharSequence s, int start, int before, int count);

    protected void onTextChangeAlways(CharSequence s, int start, int before, int count) {
    }
}
