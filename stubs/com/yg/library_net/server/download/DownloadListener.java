// Stand-in for the OkServer API (com.yg.library_net.server): listener of a download task, called on the main looper.
package com.yg.library_net.server.download;

import com.yg.library_net.core.model.Progress;

import java.io.File;

public abstract class DownloadListener {
    /** A task keeps one listener per tag. */
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
