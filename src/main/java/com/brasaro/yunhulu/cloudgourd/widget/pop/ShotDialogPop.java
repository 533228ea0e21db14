/*
 * Bottom pop with a preview image and four buttons, all handled by onClick. Cancel closes the pop;
 * the three share buttons pick a ShareSDK platform and send the capture bitmap as image data. The
 * capture arrives through setLongScreen, which may come after show. Until it does, share taps only
 * show a toast and leave the pop open.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brasaro.yunhulu.business.model.LongScreen;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Shown right after a screenshot: previews the long capture once setLongScreen delivers it and
 * shares it as an image to WeChat, Moments or QQ.
 */
public class ShotDialogPop extends BasePop implements View.OnClickListener {
    private ImageView ivShot;
    private LongScreen longScreen;

    public ShotDialogPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_shot_dialog;
    }

    @Override
    protected void initView(View contentView) {
        ivShot = findViewById(R.id.iv_shot);
        findViewById(R.id.atv_share_wechat).setOnClickListener(this);
        findViewById(R.id.atv_share_moments).setOnClickListener(this);
        findViewById(R.id.atv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void show() {
        showPop();
    }

    public void setLongScreen(LongScreen longScreen) {
        // ivShot is assigned in initView, so this call relies on initView having run. The stored
        // LongScreen is what onClick later shares.
        this.longScreen = longScreen;
        ivShot.setImageBitmap(longScreen.getBitmap());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissPop();
            return;
        }
        // Catches taps made before setLongScreen, or while the capture still has no bitmap.
        if (longScreen == null || longScreen.getBitmap() == null) {
            ToastUtil.shortToast("截图生成中，请稍候");
            return;
        }
        // Any id that is not WeChat or Moments maps to QQ; cancel has already returned above.
        String name = id == R.id.atv_share_wechat ? Wechat.NAME : id == R.id.atv_share_moments ? WechatMoments.NAME : QQ.NAME;
        Platform.ShareParams params = new Platform.ShareParams();
        params.setImageData(longScreen.getBitmap());
        params.setShareType(Platform.SHARE_IMAGE);
        ShareSDK.getPlatform(name).share(params);
        dismissPop();
    }

    @Override
    public void showPop() {
        // Skips showing when the activity is finishing, or when the pop is already up.
        if (activity != null && !activity.isFinishing() && popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
        }
    }
}
