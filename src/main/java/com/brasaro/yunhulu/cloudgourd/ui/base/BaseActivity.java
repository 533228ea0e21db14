/*
 * Base activity for the app's screens. It locks portrait orientation, forces the font scale to 1,
 * and sets a light status bar when setContentView(View) is called. Its helpers find the shared
 * title-bar and empty-state views by id and change them only when the current layout contains
 * them. A subclass enables screenshot handling by returning true from allowTakeLongScreen;
 * listening then starts in onResume and stops in onPause and onDestroy, guarded by
 * isHasScreenShotListener. When a screenshot is detected, a ShotDialogPop is shown, and half a
 * second later the result of takeLongScreen is merged with a logo strip and handed to that dialog.
 */
package com.brasaro.yunhulu.cloudgourd.ui.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.LongScreen;
import com.brasaro.yunhulu.business.utils.ScreenUtil;
import com.brasaro.yunhulu.business.utils.StatusBarUtil;
import com.brasaro.yunhulu.business.utils.ss_share.LongScreenShot;
import com.brasaro.yunhulu.business.utils.ss_share.ScreenShotListenManager;
import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.widget.pop.ShotDialogPop;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

/**
 * BaseActivity
 *
 * @des Activity 基类
 */

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * mNullLayout is looked up again on every empty-state call, so it only holds the result of the
     * latest lookup.
     */
    private RelativeLayout mLoadLayout, mNullLayout;
    /**
     * True while the screenshot listener is registered, so that start and stop each take effect
     * only once per cycle.
     */
    public boolean isHasScreenShotListener = false;
    /**
     * Created in onCreate, so subclasses can use it in their own onCreate after calling super.
     */
    public ScreenShotListenManager screenShotListenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Only this View overload applies the light status bar.
        setStatusBarColor(R.color.white);
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        showLoading(null);
    }

    /**
     * 显示加载中
     *
     * @param msg 文字描述（暂不使用）
     */
    public void showLoading(String msg) {

    }

    /**
     * 隐藏加载中
     */
    public void hideLoading() {
        if (mLoadLayout != null) {
            mLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示数据为空
     *
     * @param onClickListener 重新加载监听（暂不使用）
     */
    public void showNull(View.OnClickListener onClickListener) {
        // The empty-state views come from the current layout. If the layout has no rl_null_layout,
        // these calls do nothing.
        mNullLayout = (RelativeLayout) findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示数据为空
     */
    public void showNull() {
        mNullLayout = (RelativeLayout) findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示数据为空
     *
     * @param id 空数据图片
     */
    protected void showNull(int id) {
        // iv_null and rl_null_layout are looked up separately. Either one may be missing, and the
        // other is still updated.
        ImageView imageView = (ImageView) findViewById(R.id.iv_null);
        if (imageView != null) {
            imageView.setImageResource(id);
        }
        mNullLayout = findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示数据为空
     *
     * @param imgId 空数据图片
     * @param txt   空数据文字
     */
    protected void showNull(int imgId, String txt) {
        ImageView imageView = (ImageView) findViewById(R.id.iv_null);
        if (imageView != null) {
            imageView.setImageResource(imgId);
        }
        TextView tvNullTxt = (TextView) findViewById(R.id.tv_null_txt);
        if (tvNullTxt != null) {
            tvNullTxt.setText(txt);
        }
        mNullLayout = (RelativeLayout) findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏数据为空
     */
    public void hideNull() {
        mNullLayout = (RelativeLayout) findViewById(R.id.rl_null_layout);
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.GONE);
        }
    }

    public String getErrorMsg(@StringRes int res, DataResult dataResult) {
        // Resolves the fallback text from string resources, then applies the same rule as the
        // String overload.
        return getErrorMsg(getResStr(res), dataResult);
    }

    /**
     * 显示错误信息
     *
     * @param msg        导致错误的原因
     * @param dataResult 返回数据
     * @return 处理后的错误信息
     */
    protected String getErrorMsg(@Nullable String msg, DataResult dataResult) {
        // The server message wins whenever it is non-null. For example, ("Load failed", a result
        // whose msg is "Order closed") returns "Order closed". When there is no result, or its msg
        // is null, the caller's text is returned.
        if ((dataResult == null || (dataResult.getMsg() == null))) {
            return msg;
        } else {
            return dataResult.getMsg();
        }
    }

    public boolean allowTakeLongScreen() {
        // Off by default. A subclass returns true to turn on screenshot listening in onResume,
        // onPause and onDestroy.
        return false;
    }

    @Override
    protected void onResume() {
        // Orientation is requested again on every resume, not only in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
        super.onResume();
        if (allowTakeLongScreen()) {
            // Listening starts on every resume and stops on pause and in onDestroy. The flag keeps
            // repeated resumes from adding a second listener.
            startScreenShotListen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (allowTakeLongScreen()) {
            // Stopping on pause means this activity does not react to screenshots taken while it
            // is in the background.
            stopScreenShotListen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (allowTakeLongScreen()) {
            stopScreenShotListen();
        }
    }

    private void startScreenShotListen() {
        // If the manager is null, the flag stays false, so a later resume tries to start listening
        // again.
        if (!isHasScreenShotListener) {
            if (screenShotListenManager != null) {
                //开启截屏监听
                screenShotListenManager.setListener(imagePath -> {
                    final ShotDialogPop shotDialogPop = new ShotDialogPop(BaseActivity.this);
                    shotDialogPop.show();
                    // The dialog is shown first, and delayTake supplies its image afterwards.
                    delayTake(shotDialogPop);
                });
                screenShotListenManager.startListen();
                isHasScreenShotListener = true;
            }
        }
    }

    private void delayTake(final ShotDialogPop pop) {
        /**
         * 延迟获取截图
         */
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            LongScreen longScreen = takeLongScreen();
            // The merge happens only when a bitmap was captured; otherwise the dialog never
            // receives a screen.
            if (longScreen.getBitmap() != null) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_shot_logo);
                // matchBitmap receives the screen width and the logo's own height, for example
                // 1080 and 80 for an 80-pixel-high logo on a 1080-pixel-wide screen. The result is
                // then joined to the capture using the capture's file name and path.
                Bitmap bitmap = LongScreenShot.matchBitmap(logoBitmap, ScreenUtil.getScreenWidth(BaseActivity.this), logoBitmap.getHeight());
                longScreen.setBitmap(LongScreenShot.mergeBitmap(longScreen.getFileName(), longScreen.getFilePath(), longScreen.getBitmap(), bitmap));
                pop.setLongScreen(longScreen);
            }
        }), 500);
    }

    private void stopScreenShotListen() {
        // The flag is cleared only after stopListen runs, so a pause followed by destroy stops
        // listening only once.
        if (isHasScreenShotListener) {
            if (screenShotListenManager != null) {
                screenShotListenManager.stopListen();
                isHasScreenShotListener = false;
            }
        }
    }

    /**
     * 捕捉长截屏
     *
     * @return 长截屏
     */
    public LongScreen takeLongScreen() {
        // Returns null here, but delayTake calls getBitmap on the result. An activity that returns
        // true from allowTakeLongScreen must therefore override this method.
        return null;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1 is reset to 1 before the resources are returned, so sp text
        // sizes render as at the default system font size. For example, a system scale of 1.3
        // becomes 1.0. The check runs on every call, so later changes are undone as well.
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = (float) 1; //设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected String getResStr(@StringRes int id) {
        // Goes through the overridden getResources, so the font-scale reset also runs here.
        return getResources().getString(id);
    }

    protected RelativeLayout getRlTitle() {
        // Returns null when the current layout has no rl_title.
        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        if (rlTitle != null) {
            return rlTitle;
        }
        return null;
    }

    protected void showBack() {
        // Does nothing if the layout lacks aib_back; otherwise tapping the button finishes the
        // activity.
        AlphaImageButton aibBack = findViewById(R.id.aib_back);
        if (aibBack != null) {
            aibBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Replaces the default finish behaviour with the caller's listener. The button's visibility is
     * left unchanged.
     */
    protected void showBack(View.OnClickListener onClickListener) {
        AlphaImageButton aibBack = findViewById(R.id.aib_back);
        if (aibBack != null) {
            aibBack.setOnClickListener(onClickListener);
        }
    }

    protected void hideBack() {
        AlphaImageButton aibBack = (AlphaImageButton) findViewById(R.id.aib_back);
        if (aibBack != null) {
            aibBack.setVisibility(View.GONE);
        }
    }

    protected void showEndBtn(int resId, View.OnClickListener onClickListener) {
        // Sets the icon, visibility and listener together. Nothing happens when aib_end_btn is
        // absent.
        AlphaImageButton aibBtn = (AlphaImageButton) findViewById(R.id.aib_end_btn);
        if (aibBtn != null) {
            aibBtn.setImageResource(resId);
            aibBtn.setVisibility(View.VISIBLE);
            aibBtn.setOnClickListener(onClickListener);
        }
    }

    protected void showEndBtnText(String text, View.OnClickListener onClickListener) {
        AlphaTextView aibBtn = (AlphaTextView) findViewById(R.id.atv_end_btn);
        if (aibBtn != null) {
            aibBtn.setText(text);
            aibBtn.setVisibility(View.VISIBLE);
            aibBtn.setOnClickListener(onClickListener);
        }
    }

    /**
     * size goes to setTextSize, which reads it as sp. color is a resolved colour value, not a
     * resource id.
     */
    protected void showEndBtnText(String text, int size, int color, View.OnClickListener onClickListener) {
        AlphaTextView aibBtn = (AlphaTextView) findViewById(R.id.atv_end_btn);
        if (aibBtn != null) {
            aibBtn.setText(text);
            aibBtn.setTextSize(size);
            aibBtn.setTextColor(color);
            aibBtn.setVisibility(View.VISIBLE);
            aibBtn.setOnClickListener(onClickListener);
        }
    }

    protected void setMiddleTitle(String title) {
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        if (tvHeadTitle != null) {
            tvHeadTitle.setText(title);
        }
    }

    protected void setMiddleTitle(int id) {
        // id is a string resource, resolved through getResStr.
        TextView tvHeadTitle = findViewById(R.id.tv_head_title);
        if (tvHeadTitle != null) {
            tvHeadTitle.setText(getResStr(id));
        }
    }

    protected void hideBottomLine() {
        View v_head_bottom_line = findViewById(R.id.v_bottom_line);
        if (v_head_bottom_line != null) {
            v_head_bottom_line.setVisibility(View.GONE);
        }
    }

    /**
     * 显示Toast
     *
     * @param resId Res Id
     * @param type  显示类型（暂时无效）
     */
    public void showToast(@StringRes int resId, int type) {
        // type is ignored; the resolved text is shown as a short toast through ToastUtil.
        ToastUtil.shortToast(getResources().getString(resId));
    }

    /**
     * 显示Toast
     *
     * @param msg  Msg
     * @param type 显示类型（暂时无效）
     */
    public void showToast(CharSequence msg, int type) {
        // Null or empty text shows no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.shortToast(msg.toString());
    }

    public void showToast(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Passing type 0 makes this behave like the two-argument form, which ignores type anyway.
        showToast(msg, 0);
    }

    public void showToast(@StringRes int resId) {
        showToast(resId, 0);
    }

    /**
     * 设置状态栏为亮色模式（colorId 暂不使用）
     */
    protected void setStatusBarColor(@ColorRes int colorId) {
        // Called from setContentView(View), so every screen that uses that overload gets the light
        // status bar.
        StatusBarUtil.setLightMode(this);
    }

    protected void setStatusBarColorFullscreen() {
        // Fullscreen variant of the light mode. Unlike setStatusBarColor, nothing in this class
        // calls it automatically.
        StatusBarUtil.setLightModeFullscreen(this);
    }
}
