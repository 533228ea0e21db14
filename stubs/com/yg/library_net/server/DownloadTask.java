// Stand-in for the OkServer API (com.yg.library_net.server): one download, written into OkDownload's folder, reported to its listeners.
package com.yg.library_net.server;

import android.util.Log;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.model.Progress;
import com.yg.library_net.core.request.base.Request;
import com.yg.library_net.server.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private final String tag;
    private final Request<File, ?> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;
    private volatile File file;
    private volatile long currentSize;
    private volatile long totalSize = -1;

    DownloadTask(String tag, Request<File, ?> request) {
        this.tag = tag;
        this.request = request;
    }

    /** Downloads start at once on OkHttp's dispatcher, so there is no queue for a priority to order. */
    public DownloadTask priority(int priority) {
        return this;
    }

    /** Keeps the task in OkDownload under its tag. */
    public DownloadTask save() {
        synchronized (OkDownload.getInstance().tasks) {
            OkDownload.getInstance().tasks.put(tag, this);
        }
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            if (listener != null) listeners.put(listener.tag, listener);
        }
        return this;
    }

    /** Starts the download unless it is running. */
    public synchronized void start() {
        if (call != null) return;
        // Always starts again from byte zero and overwrites the file, while OkGo resumes an
        // interrupted download with a Range request from the size it saved.
        currentSize = 0;
        totalSize = -1;
        Call c;
        try {
            c = request.getRawCall();
        } catch (RuntimeException e) {
            Log.w("OkDownload", "download failed: " + tag, e);
            notifyListeners((l, p) -> l.onError(p));
            return;
        }
        call = c;
        notifyListeners((l, p) -> l.onStart(p));
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                Log.w("OkDownload", "download failed: " + tag, e);
                end(c, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                File done = null;
                try {
                    done = write(response);
                } catch (Throwable t) {
                    Log.w("OkDownload", "download failed: " + tag, t);
                } finally {
                    response.close();
                }
                end(c, done);
            }
        });
    }

    private File write(Response response) throws IOException {
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        ResponseBody body = response.body();
        totalSize = body.contentLength();
        List<String> segments = response.request().url().pathSegments();
        // The name comes only from the last URL path segment; OkGo first looks at the
        // Content-Disposition header.
        String name = segments.get(segments.size() - 1);
        file = new File(OkDownload.getInstance().folder(), name.isEmpty() ? "download" : name);
        long last = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                currentSize += n;
                long now = System.currentTimeMillis();
                if (now - last >= 300) {
                    last = now;
                    notifyListeners((l, p) -> l.onProgress(p));
                }
            }
        }
        notifyListeners((l, p) -> l.onProgress(p));
        return file;
    }

    private synchronized void end(Call c, File done) {
        if (c.isCanceled() || call != c) return;
        call = null;
        if (done != null) notifyListeners((l, p) -> l.onFinish(done, p));
        else notifyListeners((l, p) -> l.onError(p));
    }

    synchronized void remove(boolean isDeleteFile) {
        if (call != null) call.cancel();
        call = null;
        if (isDeleteFile && file != null) file.delete();
        notifyListeners((l, p) -> l.onRemove(p));
    }

    private interface Event {
        void send(DownloadListener listener, Progress progress);
    }

    /** Sends the event with the progress as it is now, on the main looper. */
    private void notifyListeners(Event event) {
        Progress p = new Progress();
        p.currentSize = currentSize;
        p.totalSize = totalSize;
        List<DownloadListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners.values());
        }
        OkGo.getInstance().runOnUiThread(() -> {
            for (DownloadListener l : copy) event.send(l, p);
        });
    }
}
