/*
 * Splash screen that picks its theme from today's month and day, then goes full screen. After two
 * chained one-second delays it chooses the next screen. On the first run, or while the privacy
 * policy has not been accepted, it shows PolicyPop. Once accepted, it goes straight to
 * MainActivity. Accepting in the popup opens WelcomeActivity and initializes the app, and the
 * splash finishes either way. adRequest and showAD fetch a banner list and load the first image
 * into ivImg.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DateUtils;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.cloudgourd.GourdApp;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.LancherAD;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.InitApp;
import com.brasaro.yunhulu.cloudgourd.widget.pop.PolicyPop;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends GourdBaseActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The formatted "MMdd" string is compared with "0426" to choose between the two splash
        // themes.
        boolean isYingLing0426 = DateUtils.getCurrentFormattedDate("MMdd").equals("0426");
        // The theme must be set before super.onCreate, or the window is built with the manifest
        // theme.
        setTheme(isYingLing0426
                ? R.style.SplashTheme0426 : R.style.SplashTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        FullScreenUtils.fullScreen(this);

        // Posting on the view waits one second, then the handler message waits another, so
        // delayAction runs about two seconds after onCreate.
        findViewById(R.id.ll_container).postDelayed(() -> handler.sendEmptyMessageDelayed(0, 1000), 1000);
    }

    /**
     * Created with the field initializers on the main thread, so messages are handled there; only
     * what == 0 leads to delayAction.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    delayAction();
                    break;
            }
        }
    };

    private void delayAction() {
        try {
            // The first-run flag is cleared before the popup shows, so the next launch checks
            // pref_policy even if this popup was closed without a choice.
            boolean isFirstRun = (boolean) PreferencesUtils.get("isFirstStart", true);
            if(isFirstRun){
                PreferencesUtils.put("isFirstStart", false);
                showPolicy();
                return;
            }
            boolean isPolicy = (boolean) PreferencesUtils.get("pref_policy", false);
            if(isPolicy){
                ActivityUtils.launchActivity(this, MainActivity.class);
                finish();
            }else {
                showPolicy();
            }
        } catch (Exception e) {
            ActivityUtils.launchActivity(this, MainActivity.class);
            finish();
        }
    }

    private void showPolicy() {
        // The activity may have been closed during the two-second wait, and a popup on a finishing
        // activity is skipped.
        if(isFinishing())return;
        PolicyPop policyPop = new PolicyPop(this);
        policyPop.setOnConfirmClickListener(result -> {
            // A refusal is stored as false, so the popup returns on every later launch until it is
            // accepted.
            PreferencesUtils.put("pref_policy", result);
            if(result) {
                ActivityUtils.launchActivity(SplashActivity.this, WelcomeActivity.class, true);
                // App initialization runs only after the policy is accepted.
                InitApp.initApp(GourdApp.mContext);
            }

            // Runs for both answers; after a refusal the splash closes without opening another
            // screen.
            finish();
        });
        policyPop.showPop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void adRequest() {
        PostRequest postRequest = OkGo.post("https://api.provider.example/web/webBanner/show")
                .params("source", "sbzrjyb")
                .params("type", 8);
        postRequest.execute(new JsonCallback<DataResult<List<LancherAD>>>() {
            @Override
            protected void onRequestSuccess(DataResult<List<LancherAD>> result) {
                if(result == null || result.getData() == null)return;

                List<LancherAD> data = result.getData();
                if(data == null || data.isEmpty())return;

                // Only the first banner is used; its image path is appended to Constant.IMAGE_URL.
                showAD(Constant.IMAGE_URL + data.get(0).getImage());
            }
        });
    }

    private void showAD(String imgPath) {
        if(TextUtils.isEmpty(imgPath))return;
        // The response arrives asynchronously, and Glide refuses to start a load for a destroyed
        // activity.
        if(isDestroyed())return;

        ivImg.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(imgPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivImg);
    }


}
