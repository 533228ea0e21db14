/*
 * Wraps Glide image loading so that callers can pass any Context, including null or a dying
 * Activity. Every load goes through the five-argument loadImg, which shows one drawable while
 * loading and on failure; clear empties both of Glide's caches.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brasaro.yunhulu.cloudgourd.GourdApp;
import com.brasaro.yunhulu.cloudgourd.R;

public class GlideHelper {


    /**
     * Defaults to no disk caching, so these loads refetch unless the image is still in memory.
     */
    public static void loadImg(Context context, String url, ImageView imageView, int placeHolderId) {
        loadImg(context, url, imageView, placeHolderId, DiskCacheStrategy.NONE);
    }

    public static void loadImg(Context context, String url, ImageView imageView, int placeHolderId, DiskCacheStrategy diskCacheStrategy) {
        // Glide refuses loads for a destroyed Activity, so a null, destroyed or finishing context
        // falls back to the application context; such a load is then not cancelled when the
        // Activity ends.
        Context imgContext = (context == null ? GourdApp.getMyApplicationContext() : context);
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isDestroyed()) {
                imgContext = GourdApp.getMyApplicationContext();
            }
            if (activity.isFinishing()) {
                imgContext = GourdApp.getMyApplicationContext();
            }
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                imgContext = GourdApp.getMyApplicationContext();
            }
            if (activity.isFinishing()) {
                imgContext = GourdApp.getMyApplicationContext();
            }
        }
        // Because the same drawable is the placeholder and the error image, a failed load leaves
        // the placeholder showing.
        RequestBuilder requestBuilder = Glide.with(imgContext).load(url).diskCacheStrategy(diskCacheStrategy).placeholder(placeHolderId).error(placeHolderId);
        requestBuilder.into(imageView);
    }

    /**
     * 大图加载
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImgLarge(Context context, String url, ImageView imageView) {
        loadImg(context, url, imageView, R.drawable.img_placeholder_large);
    }

    public static void clear() {
        // Glide clears memory on the main thread and the disk cache off it, hence the separate
        // thread below.
        Glide.get(GourdApp.getMyApplicationContext())
                .clearMemory();
        new Thread(() -> Glide.get(GourdApp.getMyApplicationContext())
                .clearDiskCache()).start();
    }
}
