/*
 * Shows a bottom-anchored share dialog with three targets and sends one web-page share through
 * ShareSDK for the target that is tapped. The constructor stores the content and builds the
 * dialog, and show displays it. onClick picks the platform, calls share and then dismisses the
 * dialog. share fills Platform.ShareParams from the stored fields. onKeyShare instead opens
 * ShareSDK's own OnekeyShare chooser with the same text and links.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brasaro.yunhulu.business.utils.ToastUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

import java.util.HashMap;

/**
 * The helper listens to clicks on the buttons of its own dialog.
 */
public class ShareHelper implements View.OnClickListener {

    /**
     * title and text are optional. titleUrl and url are passed on even when null.
     */
    private String                 title;
    private String                 url;
    private String                 titleUrl;
    private String                 text;
    private String                 imageUrl;

    private Context                 context;
    private Dialog                  dialog;
    /**
     * This listener receives share results, and null falls back to PlatformResultListener.
     */
    private PlatformActionListener  platformActionListener;

    /**
     * A null imageUrl shares the bundled logo instead. A null listener means the toast-only
     * PlatformResultListener reports the result.
     */
    public ShareHelper(Context context, String title, String titleUrl, String text, String url) { this(context, title, titleUrl, text, url, null); }

    /**
     * Delegates with a null listener.
     */
    public ShareHelper(Context context, String title, String titleUrl, String text, String url, String imageUrl) {
        this(context, title, titleUrl, text, url, imageUrl, null);
    }

    public ShareHelper(Context context, String title, String titleUrl, String text, String url, String imageUrl, PlatformActionListener platformActionListener) {
        this.context = context;
        this.title = title;
        this.titleUrl = titleUrl;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
        this.platformActionListener = platformActionListener;
        // The dialog is built when the helper is constructed, so show only has to display it.
        dialog = new Dialog(context, R.style.ShareDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlphaTextView wechat = root.findViewById(R.id.atv_share_wechat);
        AlphaTextView wechatFriend = root.findViewById(R.id.atv_share_wechat_friend);
        AlphaTextView qq = root.findViewById(R.id.atv_share_qq);

        wechat.setOnClickListener(this);
        wechatFriend.setOnClickListener(this);
        qq.setOnClickListener(this);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The window can be null, so the bottom gravity and sizing are skipped in that case.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Full width with wrapped height makes the dialog span the bottom edge.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The share starts before the dialog is dismissed. A click on any other view only
        // dismisses the dialog.
        if (v.getId() == R.id.atv_share_wechat) {
            share(ShareSDK.getPlatform(Wechat.NAME));
        } else if (v.getId() == R.id.atv_share_wechat_friend) {
            share(ShareSDK.getPlatform(WechatMoments.NAME));
        } else if (v.getId() == R.id.atv_share_qq) {
            share(ShareSDK.getPlatform(QQ.NAME));
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void share(Platform platform) {
        Platform.ShareParams sharingParams = new Platform.ShareParams();
        // A null title or text is left unset rather than written as null.
        if (title != null) {
            sharingParams.setTitle(title);
        }

        if (text != null) {
            sharingParams.setText(text);
        }

        if (imageUrl != null) {
            sharingParams.setImageUrl(imageUrl);
        } else {
            // With no image URL, the bundled logo is decoded from resources on every share.
            sharingParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.login_logo));
        }

        sharingParams.setTitleUrl(titleUrl);
        sharingParams.setUrl(url);
        sharingParams.setShareType(Platform.SHARE_WEBPAGE);
        // Turns off SSO authorization for this share, in the same way as disableSSOWhenAuthorize
        // in onKeyShare.
        sharingParams.set("disableSSO", true);
        // Without a caller listener, a new toast-only listener is created for each share.
        platform.setPlatformActionListener(platformActionListener != null ? platformActionListener : new PlatformResultListener());
        platform.share(sharingParams);
    }

    /**
     * Ignores imageUrl and the dialog. It always shares the bundled logo through ShareSDK's
     * built-in chooser.
     */
    public void onKeyShare() {
        OnekeyShare share = new OnekeyShare();
        //关闭sso授权
        share.disableSSOWhenAuthorize();

        // title标题
        if (title != null) {
            share.setTitle(title);
        }
        // titleUrl 跳转链接
        share.setTitleUrl(titleUrl);
        // text是分享文本
        if (text != null) {
            share.setText(text);
        }
        // 分享本地logo图片
        share.setImageData(BitmapFactory.decodeResource(context.getResources(),R.drawable.login_logo));
        share.setUrl(url);
        // 启动分享GUI
        share.show(context);
    }

    public static String[] getShareParams() {
        // Always returns an empty array.
        return new String[0];
    }
    /**
     * An inner class that reports each outcome only as a short toast.
     */
    class PlatformResultListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> hashMap) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showShort("取消分享");
        }
    }
}
