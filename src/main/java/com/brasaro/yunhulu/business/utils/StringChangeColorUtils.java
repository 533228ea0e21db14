/*
 * Highlights substrings of a text with ForegroundColorSpans. The instance form stores the text,
 * the key and a colour resolved once from a resource. fillColor adds the spans, and getResult
 * hands back the same builder, so fillColor must run first or the result is plain text. The static
 * helpers build a one-off text instead: a coloured leading asterisk, or every key occurrence in
 * colorPrimary. All colouring goes through colorAll.
 */
package com.brasaro.yunhulu.business.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;

/**
 * 文字中的关键字变色
 */
public class StringChangeColorUtils {

    private final String mKey;
    private final int mColor;
    private final SpannableStringBuilder mBuilder;

    /**
     * @param text     全部文字
     * @param key      要变色的关键字（每处出现都变色）
     * @param colorRes 关键字颜色
     */
    public StringChangeColorUtils(Context context, String text, String key, @ColorRes int colorRes) {
        // A null text becomes an empty builder, so getResult never returns null.
        mBuilder = new SpannableStringBuilder(text == null ? "" : text);
        mKey = key;
        mColor = ContextCompat.getColor(context, colorRes);
    }

    public StringChangeColorUtils fillColor() {
        colorAll(mBuilder, mKey, mColor);
        // Returns this so that construction, colouring and getResult can be chained; a second call
        // stacks duplicate spans on the same ranges.
        return this;
    }

    public SpannableStringBuilder getResult() {
        return mBuilder;
    }

    /**
     * 标题前加一个 color 颜色的 "*"（必填提示）
     */
    public static CharSequence getRemindBuilder(Context context, @StringRes int titleRes, @ColorInt int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder("*").append(context.getString(titleRes));
        // Only index 0 to 1, the "*", is coloured; the appended title keeps the TextView's own
        // colour.
        builder.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * content 中每处 key 以主题色高亮
     */
    public static CharSequence getMultiColorBuilder(Context context, String key, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        colorAll(builder, key, ContextCompat.getColor(context, R.color.colorPrimary));
        return builder;
    }

    private static void colorAll(SpannableStringBuilder builder, String key, int color) {
        // An empty key is skipped because indexOf would match it at every position without
        // advancing, so the loop would never end.
        if (TextUtils.isEmpty(key)) return;
        String text = builder.toString();
        int index = text.indexOf(key);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search restarts after the end of the previous match, so matches never overlap:
            // key "aa" colours 0–2 and 2–4 in "aaaa", and only 0–2 in "aaa".
            index = text.indexOf(key, index + key.length());
        }
    }
}
