/*
 * After start() is called, counts down 60 seconds in 1-second ticks on a TextView, then restores
 * the text captured at construction.
 */
package com.brasaro.yunhulu.business.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 s countdown on the "send code" button: disabled and showing the seconds left, then restored.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView textView;
    private final CharSequence originalText;

    public CountDownTimerUtils(TextView textView) {
        super(60 * 1000, 1000);
        this.textView = textView;
        // The text is captured once here, so any change made to it later is overwritten when the
        // countdown finishes.
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Adding 999 rounds up, so 59,990 ms left shows 60 and 1 ms shows 1; the label never reads
        // 0.
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        textView.setEnabled(true);
    }
}
