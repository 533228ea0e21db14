/*
 * Holds a long screenshot: name and path are fixed at construction, while the bitmap can be
 * replaced or set to null later through setBitmap.
 */
package com.brasaro.yunhulu.business.model;

import android.graphics.Bitmap;

/**
 * 长截图：保存的文件名、路径和图片
 */
public class LongScreen {

    private final String fileName;
    private final String filePath;
    private Bitmap bitmap;

    public LongScreen(String fileName, String filePath, Bitmap bitmap) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.bitmap = bitmap;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The only mutable field; callers can swap or drop the bitmap while keeping the file name and
     * path.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
