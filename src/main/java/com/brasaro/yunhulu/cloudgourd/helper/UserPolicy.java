/*
 * Opens the user agreement and privacy policy pages in WebActivity, and turns each 《…》 title
 * inside a TextView's text into a link to one of them. Both launch methods go through launchWeb,
 * which passes the page title and the Constant URL as intent extras.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户协议与隐私政策
 */
public class UserPolicy {
    private static final String USER_POLICY_TITLE = "用户协议";
    private static final String PRIVATE_POLICY_TITLE = "隐私政策";

    /**
     * Opens the user agreement page; it is also the target for every bracketed title that does not
     * contain 隐私.
     */
    public static void launchUserPolicy(Activity activity) {
        launchWeb(activity, USER_POLICY_TITLE, Constant.USER_POLICY);
    }

    public static void launchPrivatePolicy(Activity activity) {
        launchWeb(activity, PRIVATE_POLICY_TITLE, Constant.PRIVACY_POLICY);
    }

    /**
     * 文本中的《用户协议》《隐私政策》显示为可点击的链接
     */
    public static void setUserWithPrivatePolicy(Activity activity, TextView textView, String text) {
        // Spans are set on a copy of the text, so matching and span positions refer to the same
        // string.
        SpannableString spannable = new SpannableString(text);
        // Matches each run from 《 to the next 》, e.g. "同意《用户协议》和《隐私政策》" yields two matches. A 《
        // with no closing 》 is not matched and stays plain text.
        Matcher matcher = Pattern.compile("《[^》]*》").matcher(text);
        while (matcher.find()) {
            // Captured as a final local so each span keeps its own choice when it is clicked
            // later.
            final boolean isPrivate = matcher.group().contains("隐私");
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (isPrivate) {
                        launchPrivatePolicy(activity);
                    } else {
                        launchUserPolicy(activity);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Links take the app's primary colour and no underline instead of the default
                    // link style.
                    ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without a LinkMovementMethod the ClickableSpans get no touch events and the links do
        // nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the background highlight the text view would otherwise draw on a pressed link.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The page is given to WebActivity as the "title" and "url" extras.
     */
    private static void launchWeb(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
