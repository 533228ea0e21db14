// Stands in for ShareSDK's OnekeyShare panel: no share service exists here, so show() opens nothing (the share is dropped).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();

    public void disableSSOWhenAuthorize() {
        params.set("disableSSO", true);
    }

    public void setTitle(String title) { params.setTitle(title); }
    public void setTitleUrl(String titleUrl) { params.setTitleUrl(titleUrl); }
    public void setText(String text) { params.setText(text); }
    public void setImageData(Bitmap bitmap) { params.setImageData(bitmap); }
    public void setUrl(String url) { params.setUrl(url); }

    /**
     * The body is empty, unlike the real panel: the params are never sent and nothing is reported.
     */
    public void show(Context context) {
    }
}
