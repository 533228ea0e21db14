/*
 * Full-screen page that shows one remote image, with a back button that closes it. onCreate sets
 * the layout, binds views and switches to full screen. Only then does initView push the back
 * button below the status bar and load the image with Glide.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;

public class TMTransferProcessActivity extends BaseActivity {
    @BindView(R.id.aib_back)
    AlphaImageButton aibBack;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_transfer_process);
        ButterKnife.bind(this);
        FullScreenUtils.fullScreen(this);
        initView();
    }

    private void initView() {
        int statusHeight = FullScreenUtils.getStatusBarHeight(this);
        // Fall back to 25dp when the status bar height is unknown
        statusHeight = statusHeight > 0 ? statusHeight : ViewUtils.dp2px(this, 25.0F);
        // The cast requires aib_back's parent to be a RelativeLayout. For example, a status height
        // of 0 falls back to 25dp, so the top margin becomes the pixel value of 25dp + 12dp =
        // 37dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) aibBack.getLayoutParams();
        layoutParams.topMargin = statusHeight + ViewUtils.dp2px(this, 12.0F);
        aibBack.setLayoutParams(layoutParams);
        // fitCenter scales the whole image to fit inside ivImg without cropping it.
        Glide.with(this)
                .load("http://img03.assets.example/uploads/android/sbzrjyb/ts_home_flow_idlemark.png")
                .fitCenter()
                .into(ivImg);
    }

    @OnClick({R.id.aib_back})
    public void onViewClicked(View view) {
        // Only aib_back is bound for clicks, so the switch has a single case.
        switch (view.getId()) {
            case R.id.aib_back:
                finish();
                break;
        }
    }
}
