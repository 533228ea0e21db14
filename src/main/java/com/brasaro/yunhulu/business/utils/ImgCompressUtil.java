/*
 * Turns an image file into a JPEG of at most 1 MB when possible. It first reads only the image
 * size to pick a power-of-two sample size, then decodes and lowers the JPEG quality step by step.
 * Finally it writes the bytes to the destination file.
 */
package com.brasaro.yunhulu.business.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：缩小尺寸（可选）并降低 JPEG 质量，直到不超过 1MB，写入目标文件
 */
public class ImgCompressUtil {

    private static final int MAX_SIDE = 1920;
    private static final int MAX_BYTES = 1024 * 1024;

    private final File mSrc;
    private final File mDest;
    private final boolean mScale;

    /**
     * @param scale 是否把长边缩小到 1920px 以内
     */
    public ImgCompressUtil(File src, File dest, boolean scale) {
        mSrc = src;
        mDest = dest;
        mScale = scale;
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded.
        BitmapFactory.decodeFile(mSrc.getAbsolutePath(), options);
        int sample = 1;
        // For example, a 4000x3000 image gives 4000 > 1920, so 2; 2000 > 1920, so 4; 1000 stops
        // the loop. The image is decoded at about 1000x750.
        if (mScale) {
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mSrc.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("cannot decode " + mSrc);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops 90, 80 … 10 and stops at 10, so a large image can still end up over
        // MAX_BYTES.
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The bitmap can be freed here because the encoded bytes are already in out.
        bitmap.recycle();
        File parent = mDest.getParentFile();
        // Missing parent directories are created before the file is opened.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileOutputStream fos = new FileOutputStream(mDest)) {
            out.writeTo(fos);
        }
        return mDest;
    }
}
