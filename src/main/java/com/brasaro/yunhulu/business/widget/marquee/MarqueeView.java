/*
 * Shows a list of text lines in a ViewFlipper, one TextView per line, and cycles through them on a
 * timer. startWithList rebuilds the children and starts flipping. The constructor installs the
 * interval and a pair of vertical slide animations, so each change pushes the current line up and
 * out while the next rises from below.
 */
package com.brasaro.yunhulu.business.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

import java.util.List;

/**
 * Vertical ticker: shows one line at a time and flips upward to the next every 3 s.
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Milliseconds between flips. ANIM_DURATION is the slide time and is shorter, so each line
     * rests about 2.5 s between slides.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming line starts one parent height below (1f) and ends in place; the outgoing
        // line moves from its place to one height above (-1f).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /** Replaces the lines shown; flipping runs only when there is more than one. */
    public void startWithList(List<? extends CharSequence> texts) {
        // Stopping and clearing first means a second call never mixes old and new lines. A null
        // list leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (texts == null) return;
        for (CharSequence text : texts) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With only one line, flipping would slide it out and back in to itself every interval.
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    /**
     * Both offsets are fractions of the parent's size, and the x offset stays 0, so the motion is
     * purely vertical.
     */
    private static Animation slide(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }
}
