// Stands in for ShareSDK framework.Platform: no share service exists here, so every share reports onCancel.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The params are never read, and onComplete and onError are never called; the real Platform
     * sends the content and reports its outcome.
     */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onCancel(this, ACTION_SHARE));
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void set(String key, Object value) {
            values.put(key, value);
        }

        public void setTitle(String title) { set("title", title); }
        public void setText(String text) { set("text", text); }
        public void setImageUrl(String imageUrl) { set("imageUrl", imageUrl); }
        public void setImageData(Bitmap bitmap) { set("imageData", bitmap); }
        public void setTitleUrl(String titleUrl) { set("titleUrl", titleUrl); }
        public void setUrl(String url) { set("url", url); }
        public void setShareType(int type) { set("shareType", type); }
    }
}
