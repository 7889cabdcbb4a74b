/*
 * Stores string values as UTF-8 files in one directory per cache, one file per key. get() hands
 * out one shared instance per absolute directory path, so the synchronized put, getAsString and
 * remove of that instance serialize all access to the directory. Keys map to file names through
 * their hashCode, and putting a null value deletes the entry.
 */
package com.brirevel.sunrunframwork.http.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 以文件保存在应用缓存目录下的简单键值缓存
 */
public class ACache {

    /**
     * Keyed by absolute path, so two File objects naming the same directory get the same instance
     * and therefore the same lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context ctx) {
        // Uses the ACache subfolder of the app cache directory, which is shared by every caller
        // that passes a Context.
        return get(new File(ctx.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File dir) {
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, so a null key throws
        // NullPointerException here.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The directory is created on the first write, not when the instance is built.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            // Write failures are only printed, and the caller gets no signal that the value was
            // not stored.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 没有该 key 时返回 null
     */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            // The whole file is collected before decoding, so a multi-byte character split across
            // two 1 KB reads still decodes correctly.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns null, the same as a missing key.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }
}
