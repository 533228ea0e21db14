/*
 * Detects screenshots by watching MediaStore image tables. startListen records a start time and
 * registers one observer on each of the internal and external image tables. Any change makes that
 * observer query its table's newest row on the main thread. The row is reported only if it is
 * recent enough, differs from the last reported path and contains a screenshot keyword. stopListen
 * unregisters both observers and forgets the last path, after which startListen can run again.
 */
package com.brasaro.yunhulu.business.utils.ss_share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the MediaStore image tables while started and reports each new image whose path looks
 * like a system screenshot (taken after startListen) to the listener, on the main thread.
 */
public class ScreenShotListenManager {
    /**
     * These are matched as substrings of the lower-cased path, so both folder and file names
     * count, and every entry must itself be lower case to ever match.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    /**
     * Only the file path and the seconds-based DATE_ADDED column are read; cursor indexes 0 and 1
     * follow this order.
     */
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};

    private final Context context;
    /**
     * Observers are built with this main-looper handler, so onChange, the query and the listener
     * call all run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver internalObserver, externalObserver;
    private long startTime;
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        // The application context is kept when there is one, so a long-lived manager does not hold
        // on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // A second call while listening returns early, so observers are never registered twice and
        // the start time does not move.
        if (externalObserver != null) return;
        startTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentResolver resolver = context.getContentResolver();
        // With notifyForDescendants set to true, changes to single image URIs under each table
        // also trigger the observer.
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        ContentResolver resolver = context.getContentResolver();
        if (internalObserver != null) resolver.unregisterContentObserver(internalObserver);
        if (externalObserver != null) resolver.unregisterContentObserver(externalObserver);
        internalObserver = null;
        externalObserver = null;
        // Clearing lastPath lets the same screenshot be reported again after a restart.
        lastPath = null;
    }

    private void onMediaChanged(Uri tableUri) {
        String path = null;
        long addedSeconds = 0;
        // Sorting by DATE_ADDED in descending order makes the first row the newest image in that
        // table.
        try (Cursor cursor = context.getContentResolver().query(tableUri, PROJECTION, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
                addedSeconds = cursor.getLong(1);
            }
        } catch (Exception e) {
            return; // no storage permission or no media provider
        }
        // The start-time check allows one second of slack because DATE_ADDED holds whole seconds.
        // With startTime 5,000,700 ms, an image added at second 5,000 gives 5,000,000, which is
        // not below 4,999,700 and passes. lastPath filters repeated notifications for the same
        // file, including one from each table.
        if (path == null || path.equals(lastPath) || addedSeconds * 1000 < startTime - 1000 || !isScreenShot(path)) {
            return;
        }
        lastPath = path;
        if (listener != null) {
            // The listener is read at call time, so setListener works whether it is called before
            // or after startListen.
            listener.onShot(path);
        }
    }

    private static boolean isScreenShot(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) return true;
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri tableUri;

        MediaObserver(Uri tableUri) {
            super(handler);
            this.tableUri = tableUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Both selfChange and the changed item's URI are ignored; the whole table is queried
            // again on every notification.
            onMediaChanged(tableUri);
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
