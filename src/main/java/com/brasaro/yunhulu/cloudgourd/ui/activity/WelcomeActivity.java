/*
 * Welcome screen that moves on to MainActivity either when the enter button is tapped or when a
 * delayed runnable fires. Both paths meet in enterMain, which cancels the other path and finishes
 * this screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

/**
 * 首次同意协议后的欢迎页，点击或 3 秒后进入主页
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * The delay is in milliseconds, so 3000 is three seconds.
     */
    private static final long AUTO_ENTER_DELAY = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable instance, so that removeCallbacks can find and cancel exactly the
     * one that was posted.
     */
    private final Runnable enterRunnable = this::enterMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        handler.postDelayed(enterRunnable, AUTO_ENTER_DELAY);
    }

    @OnClick(R.id.tv_enter)
    public void onViewClicked(View view) {
        enterMain();
    }

    private void enterMain() {
        // Stops a second entry, for example a tap that lands after the timer has already started
        // MainActivity.
        if (isFinishing()) return;
        handler.removeCallbacks(enterRunnable);
        ActivityUtils.launchActivity(this, MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Keeps a pending timer from launching MainActivity after this screen is gone.
        handler.removeCallbacks(enterRunnable);
        super.onDestroy();
    }
}
