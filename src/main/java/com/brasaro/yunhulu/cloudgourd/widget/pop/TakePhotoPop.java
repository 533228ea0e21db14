/*
 * Turns a camera shot or a gallery pick into a File. A tap closes the pop and starts the chosen
 * app through startActivityForResult. The camera writes to photoFile through a FileProvider Uri,
 * while a gallery pick is copied from its content Uri into a new cache file. The host must forward
 * its activity and permission results to the matching methods. photoFile, set in openCamera, links
 * the camera request to its result.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera or gallery picker. The host forwards onActivityResult and onRequestPermissionsResult; the
 * listener then gets the picture as a file in the cache directory, or null when it could not be read.
 */
public class TakePhotoPop extends BasePop implements View.OnClickListener {
    /**
     * Request codes shared with the host. Both result methods return at once for any other code,
     * so these only need to differ from the host's own codes.
     */
    public static final int REQUEST_CAMERA = 0x3A1;
    public static final int REQUEST_ALBUM = 0x3A2;
    public static final int REQUEST_CAMERA_PERMISSION = 0x3A3;

    private OnTakePhotoListener onTakePhotoListener;
    private File photoFile;

    public TakePhotoPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_take_photo;
    }

    @Override
    protected void initView(View contentView) {
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The pop closes on every button, including cancel, which does nothing else.
        dismissPop();
        if (v.getId() == R.id.tv_take_photo) {
            openCamera();
        } else if (v.getId() == R.id.tv_album) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            start(intent, REQUEST_ALBUM);
        }
    }

    private void openCamera() {
        // Each attempt gets a fresh file, kept in photoFile until onActivityResult reads it back.
        photoFile = newCacheFile();
        // getUriForFile throws if no provider with this authority (the package name plus
        // ".fileprovider") covers the cache directory.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write into the Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            start(intent, REQUEST_CAMERA);
        } catch (SecurityException e) {
            // The camera permission is declared but not granted yet: ask, and retry on the result.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortToast("未找到可用的应用");
        }
    }

    private File newCacheFile() {
        return new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty result array counts as denied. A grant retries openCamera, which creates a new
        // photoFile.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtil.shortToast("请在设置中开启相机权限");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results, and unrelated codes, return without calling the listener.
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Camera results are read from photoFile and ignore data. Gallery results copy the Uri in
        // data, and a null data or Uri gives null.
        File file = requestCode == REQUEST_CAMERA ? photoFile : copyToCache(data == null ? null : data.getData());
        // A zero-length file, such as a photoFile the camera never wrote, is reported as null. The
        // listener therefore gets either a file with bytes or null.
        if (file != null && file.length() == 0) {
            file = null;
        }
        if (onTakePhotoListener != null) {
            onTakePhotoListener.onTakePhotoSuccess(file);
        }
    }

    private File copyToCache(Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = newCacheFile();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in chunks of up to 8192 bytes until read returns -1 at end of stream. For
            // example, a 20000-byte image needs at least three writes: 8192, 8192 and 3616.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void showPop() {
        if (activity != null && !activity.isFinishing() && popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
        }
    }

    public void setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
        this.onTakePhotoListener = onTakePhotoListener;
    }

    public interface OnTakePhotoListener {
        void onTakePhotoSuccess(File file);
    }
}
