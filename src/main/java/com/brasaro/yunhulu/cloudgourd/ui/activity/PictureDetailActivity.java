/*
 * Displays a zoomable image loaded from the ImageUrl intent extra and lets the user save it to the
 * photo album. On Android 6.0 and later, the save button first checks the storage permission and
 * shows an explanation panel while the request is pending. Once permission is held, the download
 * and save run on a new thread. That thread reports progress through mHandler, whose message codes
 * become toasts on the thread that created the activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.utils.SavePictureUtils;
import com.brasaro.yunhulu.business.widget.photoview.PhotoView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PictureDetailActivity extends BaseActivity {
    private final static int REQUEST_CODE_SAVE_IMG = 10;//保存图片的时候
    /**
     * These three values are the what codes that mHandler switches on. SAVE_BEGIN is posted from
     * savePicture, and the handler accepts the other two as well.
     */
    private final static int SAVE_SUCCESS = 0;//保存图片
    private final static int SAVE_FAILURE = 1;//保存图片
    private final static int SAVE_BEGIN = 2;//保存图片

    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;
    @BindView(R.id.ll_permission_desc)
    LinearLayout llPermissionDesc;

    private String mImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_detail);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        getBundle();
        initView();
    }

    private void getBundle() {
        mImageUrl = getIntent().getStringExtra("ImageUrl");
    }

    private void initView() {
        setMiddleTitle("图片详情");
        showBack();
        // asBitmap makes Glide decode the image as a single still bitmap before PhotoView shows
        // it.
        Glide.with(this).asBitmap().load(mImageUrl).into(ivPhoto);
    }

    @OnClick({R.id.iv_save_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_save_picture:
                requestPermissionShop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the @AfterPermissionGranted method again
        // when every requested permission was granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 请求权限
     */
    @AfterPermissionGranted(REQUEST_CODE_SAVE_IMG)
    private void requestPermissionShop() {
        // Android 6.0 需要动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                // If permission is already held, the explanation panel is hidden before saving
                // starts.
                llPermissionDesc.setVisibility(View.GONE);
                savePicture();
            } else {
                llPermissionDesc.setVisibility(View.VISIBLE);
                // The panel stays visible while the system dialog is open. If the user grants
                // permission, EasyPermissions re-enters this method, which then takes the branch
                // above.
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            // Below API 23 the storage permission is not requested at runtime, so saving starts at
            // once.
            savePicture();
        }
    }

    /**
     * //保存图片
     */
    private void savePicture() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Posting through mHandler makes the toast run on the handler's thread instead of
                // on this worker thread.
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                Bitmap bitmap = SavePictureUtils.returnBitMap(mImageUrl);
                // If the download gives no bitmap, nothing more is posted, so the user sees only
                // the start toast.
                if (bitmap != null) {
                    SavePictureUtils.saveImageToPhotos(getApplication(), bitmap, mHandler);
                }
            }
        });
        thread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage and its toasts run there. Any what value other than the three codes is
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    showToast("图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    showToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    showToast("开始保存图片...");
                    break;
            }
        }
    };
}
