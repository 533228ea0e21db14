/*
 * Persists Serializable values through Java object streams, one file per key in a single shared
 * directory. get creates the singleton lazily. put, getAsObject and get all synchronize, so calls
 * from several threads do not interleave on one file.
 */
package com.brasaro.yunhulu.business.widget.dragRecyclerview.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small key/value cache: each value is serialized into its own file under the app's cache dir.
 */
public class ACache {
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // The result of mkdirs is ignored; put creates the directory again before each write.
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            // Only the application context's cache directory is used, so the singleton holds no
            // activity; the system may clear this directory.
            instance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return instance;
    }

    public synchronized void put(String key, Serializable value) {
        File file = fileOf(key);
        // A null value removes the key instead of writing a file.
        if (value == null) {
            file.delete();
            return;
        }
        // The directory is created again in case the cache directory was cleared since
        // construction.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write deletes the partial file, so a later read finds nothing instead of
            // broken data.
            file.delete();
        }
    }

    /** The stored object, or null when nothing (readable) is stored under the key. */
    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // Unreadable data, such as an object stream from a changed class, is deleted so it
            // fails only once.
            file.delete();
            return null;
        }
    }

    private File fileOf(String key) {
        // Each file is named by the key's hash in hex: "a" hashes to 97 and is stored as "61".
        return new File(dir, Integer.toHexString(key.hashCode()));
    }
}
