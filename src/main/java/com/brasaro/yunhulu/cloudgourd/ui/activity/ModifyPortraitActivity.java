/*
 * Shows and replaces the user's avatar. The current image comes from the MineInfo extra, and a
 * title-bar button opens TakePhotoPop. The file the pop returns is uploaded as the new head image,
 * and on success the returned path is displayed. Permission and activity results are passed on to
 * the pop, and uploads tagged with this activity are cancelled in onDestroy.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.widget.pop.TakePhotoPop;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.File;

public class ModifyPortraitActivity extends BaseActivity {

  @BindView(R.id.aib_img)
  ImageView aibImg;

  private TakePhotoPop takePhotoPop;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_portrait);
    ButterKnife.bind(this);
    setStatusBarColor(R.color.white);
    init();
  }

  private void init() {
    showBack();
    setMiddleTitle("修改头像");
    showEndBtnText("选择", view -> {
      // Does nothing if the pop has not been created.
      if (takePhotoPop != null) takePhotoPop.showPop();
    });
    MineInfo mineInfo = (MineInfo) getIntent().getSerializableExtra("MineInfo");
    // A missing extra or an empty headimage leaves the image view as the layout defines it.
    if (mineInfo != null&&!TextUtils.isEmpty(mineInfo.getHeadimage())) showImage(mineInfo.getHeadimage());
    takePhotoPop = new TakePhotoPop(this);
    takePhotoPop.setOnTakePhotoListener(file -> {
      uploadAvatar(file);
    });
  }

  private void showImage(String imageUrl) {
    // The URL is IMAGE_URL plus the given path. Disk caching is off, so Glide neither writes nor
    // reads a disk copy. The placeholder shows while loading and also on failure.
    Glide.with(this)
        .load(Constant.IMAGE_URL + imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(R.drawable.img_holder_item)
        .error(R.drawable.img_holder_item)
        .into(aibImg);
  }

  private void uploadAvatar(File file) {
    // A null file stops here with a message about file read/write permission, and no request is
    // sent.
    if (file == null) {
      ToastUtil.shortToast("获取文件失败，请检查是否开启文件读写权限");
      return;
    }
    String token = String.valueOf(PreferencesUtils.get("token", ""));
    OkGo.<DataResult<String>>post(Constant.UploadHeadImage)
        .tag(this)
        .params("token", token)
        .params("new_head_image", file, "file.jpg")
        .execute(new DialogCallback<DataResult<String>>(this) {
          @Override
          protected void onRequestSuccess(DataResult<String> dataResult) {
            String desp;
            if (dataResult != null && dataResult.isSucc()) {
              desp = "修改成功";
              // getData is treated as the new image path and appended to IMAGE_URL.
              showImage(dataResult.getData());
            } else {
              desp = "上传失败";
            }
            ToastUtil.shortToast(getErrorMsg(desp, dataResult));
          }

          @Override
          protected void onRequestError(DataResult<String> dataResult) {
            super.onRequestError(dataResult);
            ToastUtil.shortToast(R.string.request_error);
          }
        });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (takePhotoPop != null) {
      takePhotoPop.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (takePhotoPop != null) {
      takePhotoPop.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels any request tagged with this activity, such as an upload still running.
    OkGo.getInstance().cancelTag(this);
  }
}
