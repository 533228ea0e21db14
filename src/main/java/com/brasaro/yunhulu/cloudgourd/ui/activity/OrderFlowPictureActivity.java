/*
 * Shows a swipeable, zoomable gallery of image URLs passed in the launching Intent, opens it at a
 * given index, and lets the user save or share the image in view. onCreate binds views, reads the
 * "Position" and "Image" extras into mPosition and mImages, and then builds the pager. A
 * page-change listener keeps mPosition in step with scrolling, and both toolbar buttons act on
 * that index. Saving checks storage permission, then runs on a worker thread and reports through
 * mHandler's toasts. Sharing builds a link from the current image URL and hands it to ShareHelper.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.utils.SavePictureUtils;
import com.brasaro.yunhulu.business.view.SpeedRecyclerView;
import com.brasaro.yunhulu.business.widget.photoview.HackyViewPager;
import com.brasaro.yunhulu.business.widget.photoview.PhotoView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OrderFlowPictureActivity extends GourdBaseActivity {
    /**
     * 图片保存
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;

    /**
     * 点击保存时图片权限申请
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    @BindView(R.id.iv_save_picture)
    ImageView ivSavePicture;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.recyclerView)
    SpeedRecyclerView recyclerView;
    /**
     * 需要显示的图片和位置下标
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Index that the save and share buttons act on; it starts from the extra and then follows the
     * pager.
     */
    private int mPosition = 0;
    /**
     * Creates one PhotoView per URL only when the pager asks for that page, and removes it when
     * the pager drops the page. The view itself is the page key, so isViewFromObject compares by
     * identity.
     */
    private static class SamplePagerAdapter extends PagerAdapter {


        List<String> mImages = new ArrayList<>();

        public SamplePagerAdapter(List<String> images) {
            // Stores the caller's list reference, so getCount reports that list's size.
            this.mImages = images;
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Glide fills the new view asynchronously; the view is added full-size to the
            // container before it is returned as the page key.
            Glide.with(container.getContext())
                    .load(mImages.get(position))
                    .into(photoView);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Turns SAVE_* codes into toasts, so the worker thread in savePicture posts codes here instead
     * of showing toasts itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_FAILURE:
                    showToast("图片保存失败,请稍后再试...");
                    break;
                case SAVE_SUCCESS:
                    showToast("图片保存成功,请到相册查找");
                    break;
                case SAVE_BEGIN:
                    showToast("开始保存图片...");
                    break;
                default:
                    break;
            }
        }
    };
    private ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_flow_picture);

        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));

        // getBundle must run before initView, because the adapter and the starting page come from
        // the extras it reads.
        getBundle();
        initView();

    }

    private void getBundle() {
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("Position", 0);
        // When the "Image" extra is absent this yields null, which replaces the empty list; share
        // and savePicture both check for null.
        mImages = intent.getStringArrayListExtra("Image");
    }

    private void initView() {
        setTitle("图片详情");
        showBackBtn();

        ivSavePicture.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        viewPager.setAdapter(new SamplePagerAdapter(mImages));

        // onPageScrolled reports the leftmost visible page while dragging and ends on the settled
        // page, so mPosition ends on the image in view.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mPosition = i;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the caller's index, which mPosition already holds from getBundle.
        viewPager.setCurrentItem(mPosition);
    }

    /**
     * checkPermission
     */
    private void requestPermissionShop(int position) {
        // Storage permissions are asked for at run time only from API 23 on; below that they are
        // granted at install, so the save goes straight ahead. When they are missing, only the
        // request is made with REQUEST_CODE_SAVE_IMG, and no save happens in this call.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                savePicture(position);
            } else {
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            savePicture(position);
        }
    }

    /**
     * 保存图片
     */
    private void savePicture(int position) {
        // The bitmap is fetched from a URL, so the work runs on a new thread; SAVE_BEGIN is posted
        // first so the user sees feedback before the download.
        new Thread(() ->  {
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                // Does nothing when the list is null or the entry is empty; position must lie
                // inside the list.
                if (null != mImages && !TextUtils.isEmpty(mImages.get(position))) {
                    Bitmap bitmap = SavePictureUtils.returnBitMap(mImages.get(position));
                    try {
                        // mHandler is passed along; nothing in this class posts SAVE_SUCCESS or
                        // SAVE_FAILURE, so any outcome toast comes through this call.
                        SavePictureUtils.saveImageToPhotos(getApplication(), bitmap, mHandler);
                    } catch (Exception e) {
                        showToast("存储异常");
                    }
                }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Both buttons use mPosition, which is the page in view at the moment of the tap.
        switch (v.getId()){
            case R.id.iv_save_picture:
                requestPermissionShop(mPosition);
                break;
            case R.id.iv_share:
                share(mPosition);
                break;
        }
    }

    private void share(int position) {
        // Returns without any dialog when there are no images.
        if (mImages == null || mImages.size() == 0){
            return;
        }
        // The helper and its link are built at each tap, from the page shown then.
        String title = getResources().getString(R.string.share_title);
        String content = getResources().getString(R.string.share_text);
             // The current image URL becomes the imageSrc parameter, and the same string is passed
             // as both link arguments to ShareHelper.
             String url = "https://join.share-host.example/share/sbjyb/pic/index.html?imageSrc=" + mImages.get(position) + "&source=sbzrjyb";
        shareHelper = new ShareHelper(this,title,url,content,url);
        shareHelper.show();
    }
}
