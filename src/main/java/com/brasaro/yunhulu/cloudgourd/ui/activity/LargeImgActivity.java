/*
 * Shows one image full screen. onCreate binds the layout, hides the system bars through
 * FullScreenUtils, and has Glide load the img_url extra as a bitmap into the photo view. A tap on
 * that view finishes the activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.widget.photoview.PhotoView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;

/**
 * 全屏查看大图，extra: img_url；单击关闭
 */
public class LargeImgActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_img);
        // Binding must follow setContentView, since the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        FullScreenUtils.fullScreen(this);
        String imgUrl = getIntent().getStringExtra("img_url");
        Glide.with(this).asBitmap().load(imgUrl).into(ivPhoto);
    }

    @OnClick(R.id.iv_photo)
    public void onViewClicked(View view) {
        finish();
    }
}
