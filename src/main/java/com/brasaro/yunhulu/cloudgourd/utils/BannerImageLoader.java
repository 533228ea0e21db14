/*
 * Supplies the banner library with rounded image views and loads each banner item into them
 * through Glide as a bitmap, showing pic_def_big while loading and on failure. Both methods fall
 * back to the application context when they are given a null one.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoaderInterface;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.GourdApp;
import com.brasaro.yunhulu.cloudgourd.R;

public class BannerImageLoader implements ImageLoaderInterface<RoundedImageView> {

    @Override
    public void displayImage(Context context, Object path, RoundedImageView imageView) {
        if (context == null){
            context = GourdApp.getMyApplicationContext();
        }

        Glide.with(context).asBitmap().load(path).placeholder(R.drawable.pic_def_big).error(R.drawable.pic_def_big).into(imageView);
    }

    @Override
    public RoundedImageView createImageView(Context context) {
        if (context == null){
            context = GourdApp.getMyApplicationContext();
        }
        RoundedImageView image = new RoundedImageView(context);
        // Corners are 8dp converted to pixels for this context's density, e.g. 16px at 2x density.
        // FIT_XY stretches the image to fill the view whatever its aspect ratio.
        image.setCornerRadius(ViewUtils.dp2px(context,8));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        return image;
    }
}
