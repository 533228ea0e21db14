// Stand-in for the OkServer API (com.yg.library_net.server): download manager keeping the saved tasks by tag.
package com.yg.library_net.server;

import android.content.Context;
import android.os.Environment;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    final Map<String, DownloadTask> tasks = new LinkedHashMap<>();

    private OkDownload() {
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The saved task of this tag, or a new one for the request. */
    public static DownloadTask request(String tag, Request<File, ?> request) {
        synchronized (INSTANCE.tasks) {
            DownloadTask task = INSTANCE.tasks.get(tag);
            return task != null ? task : new DownloadTask(tag, request);
        }
    }

    /** Stops and forgets every saved task; isDeleteFile also deletes the files they wrote. */
    public void removeAll(boolean isDeleteFile) {
        List<DownloadTask> all;
        synchronized (tasks) {
            all = new ArrayList<>(tasks.values());
            tasks.clear();
        }
        for (DownloadTask task : all) task.remove(isDeleteFile);
    }

    /** The app's external Download files dir, else its cache dir. */
    File folder() {
        Context context = OkGo.getInstance().getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getCacheDir(), "download");
        dir.mkdirs();
        return dir;
    }
}
