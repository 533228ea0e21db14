/*
 * Base activity for the app's screens. It supplies title-bar controls, an empty-state layout,
 * error-message selection, a portrait lock, a fixed font scale and an optional screenshot hook.
 * The title-bar helpers look up views by fixed ids, so a subclass's layout must contain those ids
 * before the helpers are called. The screenshot path runs only when a subclass returns true from
 * allowTakeLongScreen. In that case onResume starts listening, and each detected screenshot opens
 * a ShotDialogPop. Half a second later takeLongScreen supplies a LongScreen, whose bitmap is
 * merged with a logo and handed to the dialog. onDestroy stops the listener.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.LongScreen;
import com.brasaro.yunhulu.business.utils.ScreenUtil;
import com.brasaro.yunhulu.business.utils.StatusBarUtil;
import com.brasaro.yunhulu.business.utils.ss_share.LongScreenShot;
import com.brasaro.yunhulu.business.utils.ss_share.ScreenShotListenManager;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ShotDialogPop;
import com.brasaro.yunhulu.framework.view.activity.BaseActivity;

public abstract class GourdBaseActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Hook for subclasses that allow long screenshots. delayTake calls it on the UI thread and
     * reads its bitmap directly, so a subclass that returns true from allowTakeLongScreen must
     * return a non-null LongScreen here.
     */
    public LongScreen takeLongScreen() {
        return null;
    }

    /**
     * Gates the whole screenshot feature and is read in both onResume and onDestroy. It should
     * keep the same value for the activity's lifetime, or the listener can be started without
     * being stopped.
     */
    public boolean allowTakeLongScreen() {
        return false;
    }

    /**
     * Looked up again on every showNull or hideNull call, so it stays null for layouts without
     * rl_null_layout.
     */
    private RelativeLayout mNullLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is created for every activity, but listening starts only when
        // allowTakeLongScreen is true.
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Re-applies the status bar styling each time a View-based content view is set.
        setStatusBarColor(getResources().getColor(R.color.common_background));
    }

    protected void setStatusBarColor(int color){
        StatusBarUtil.setLightMode(this);
    }

    protected void showBackBtn() {
        showBackBtn(null);
    }
    /**
     * Shows the back container and icon and hides the left text button, which shares the left
     * slot. With a null listener, the back area finishes the activity and plays the
     * in_left/out_right transition.
     */
    protected void showBackBtn(View.OnClickListener listener) {
        ((TextView) findViewById(R.id.btn_left_text)).setVisibility(View.GONE);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.rl_back);
        back.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.iv_back)).setVisibility(View.VISIBLE);
        if (listener != null) {
            back.setOnClickListener(listener);
        } else {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    overridePendingTransition(R.anim.in_left, R.anim.out_right);
                }
            });
        }
    }

    /**
     * Reverse of showBackBtn: hides the back container and puts the given text and listener on the
     * left text button.
     */
    protected void showLeftTextBtn(String text, View.OnClickListener onBtn) {
        ((RelativeLayout) findViewById(R.id.rl_back)).setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.btn_left_text);
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
        tv.setOnClickListener(onBtn);
    }

    /**
     * The right slot has three widgets: btn_right, btn_right_mid and btn_right_text. This method
     * hides both image buttons and shows only the text one.
     */
    protected void showRightTextBtn(String text, View.OnClickListener onBtn) {
        ((ImageButton) findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.btn_right_mid)).setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.btn_right_text);
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
        tv.setOnClickListener(onBtn);
    }

    protected void hideRightTextBtn() {
        ((ImageButton) findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.btn_right_mid)).setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.btn_right_text);
        tv.setVisibility(View.GONE);
    }

    /**
     * Makes the right text button visible and sets clickable and enabled together. Its text and
     * listener stay as they were set before.
     */
    protected void rightTextClickable(boolean bool) {
        ((ImageButton) findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.btn_right_mid)).setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.btn_right_text);
        tv.setVisibility(View.VISIBLE);
        tv.setClickable(bool);
        tv.setEnabled(bool);
    }

    /**
     * Hides only the text button, so this image button can appear next to btn_right_mid.
     * showRightMidBtn works the same way for the middle button.
     */
    protected void showRightImageBtn(int src, View.OnClickListener onBtn) {
        ((TextView) findViewById(R.id.btn_right_text)).setVisibility(View.GONE);
        ImageButton bt = (ImageButton) findViewById(R.id.btn_right);
        bt.setVisibility(View.VISIBLE);
        bt.setImageResource(src);
        bt.setOnClickListener(onBtn);
    }

    protected void showRightMidBtn(int src, View.OnClickListener onBtn) {
        ((TextView) findViewById(R.id.btn_right_text)).setVisibility(View.GONE);
        ImageButton bt = (ImageButton) findViewById(R.id.btn_right_mid);
        bt.setVisibility(View.VISIBLE);
        bt.setImageResource(src);
        bt.setOnClickListener(onBtn);
    }

    protected void setTitle(String text) {
        ((TextView) findViewById(R.id.tv_title)).setText(text);
    }

    protected void setTitleRes(int textId) {
        ((TextView) findViewById(R.id.tv_title)).setText(textId);
    }


    /**
     * Loading display is overridden with empty methods that do not call super. As a result,
     * showLoading and hideLoading have no visible effect in subclasses unless they override them
     * again.
     */
    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Both showNull variants run the base behaviour first and then also reveal rl_null_layout if
     * the current layout contains it. hideNull mirrors this by setting it to GONE.
     */
    @Override
    public void showNull(View.OnClickListener listener) {
        super.showNull(listener);
        mNullLayout = (RelativeLayout) findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNull() {
        super.showNull();
        mNullLayout = findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNull() {
        super.hideNull();
        mNullLayout = findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view){
    }

    /**
     * 默认错误信息
     * @param stringId
     * @param result
     * @return
     */
    protected String getErrorMsg(int stringId, DataResult result) {
        return getErrorMsg(getResStr(stringId), result);
    }
    protected String getErrorMsg(String sting, DataResult result) {
        // Prefers the msg in the result and falls back to the given text when the result or its
        // msg is null. For example, a result whose msg is "token expired" yields that text, while
        // a null result yields sting.
        return result != null && result.getMsg() != null ? result.getMsg() : sting;
    }


    @Override
    protected void onResume() {
        // Orientation is forced to portrait on every resume, before super.onResume runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
        // onResume runs on every return to the activity. The isHasScreenShotListener check inside
        // startScreenShotListen keeps repeated resumes from registering the listener twice.
        if (allowTakeLongScreen()){
            startScreenShotListen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listening is stopped only here, not in onPause, so it stays active while the activity is
        // paused.
        if(allowTakeLongScreen()){
            stopScreenShotListen();
        }
    }

    /**
     * 是否已经监听截屏
     */
    public boolean isHasScreenShotListener = false;

    private void startScreenShotListen() {
        if (!isHasScreenShotListener) {
            if(screenShotListenManager != null){
                // Each screenshot event creates a new ShotDialogPop, shows it at once, and
                // schedules the capture that will fill it.
                screenShotListenManager.setListener(event -> {
                    final ShotDialogPop shotDialogPop = new ShotDialogPop(GourdBaseActivity.this);
                    shotDialogPop.show();
                    delayTake(shotDialogPop);
                });
                screenShotListenManager.startListen();
                isHasScreenShotListener = true;
            }
        }
    }

    private void delayTake(ShotDialogPop shotDialogPop) {
        // The Handler is created on the calling thread and fires after 500 ms. runOnUiThread then
        // runs the capture and the bitmap work on the main thread.
        new Handler().postDelayed(() -> {
            runOnUiThread(() -> {
                //重写方法拿到数据
                LongScreen ss = takeLongScreen();
                // The logo is scaled to the screen width while keeping its own height, then merged
                // with the captured bitmap using the LongScreen's file name and path. When the
                // captured bitmap is null, the dialog receives no LongScreen.
                if (ss.getBitmap() != null) {
                    Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shot_logo);
                    logoBitmap = LongScreenShot.matchBitmap(logoBitmap, ScreenUtil.getScreenWidth(GourdBaseActivity.this), logoBitmap.getHeight());
                    ss.setBitmap(LongScreenShot.mergeBitmap(ss.getFileName(), ss.getFilePath(), ss.getBitmap(), logoBitmap));
                    shotDialogPop.setLongScreen(ss);
                }
            });
            //延时0.5s截屏
        }, 500);
    }

    /**
     * Created in onCreate and used by startScreenShotListen and stopScreenShotListen.
     */
    public ScreenShotListenManager screenShotListenManager;

    private void stopScreenShotListen() {
        if (isHasScreenShotListener) {
            if(screenShotListenManager != null){
                screenShotListenManager.stopListen();
                isHasScreenShotListener = false;
            }
        }
    }

    /**
     * 获取资源文件时，禁用大字体
     *
     * @return r
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forces fontScale back to 1 whenever it differs, so text sizes ignore the system
        // font-size setting. The change is written into the Configuration returned by super. It
        // runs on every getResources call, including those made by getResStr and the status bar
        // setup.
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            Configuration config = resources.getConfiguration();
            config.fontScale = 1;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected String getResStr(int stringId) {
        return getResources().getString(stringId);
    }

}
