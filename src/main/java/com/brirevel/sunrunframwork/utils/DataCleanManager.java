/*
 * Measures and deletes the app's internal and external cache folders while sparing the ACache
 * folder inside the internal cache, and clears the image loader's caches. Sizes are summed
 * recursively by getFolderSize and formatted by getFormatSize; deletion walks each tree depth
 * first in deleteDir. getTotalCacheSize subtracts the spared folder from the internal total so the
 * figure matches what clearAllCache removes.
 */
package com.brirevel.sunrunframwork.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理
 */
public class DataCleanManager {

    /**
     * 内部(不计ACache目录)和外部缓存目录的总大小, 如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        // Example: an internal cache of 5,000,000 bytes holding 1,000,000 in ACache plus 500,000
        // external gives 4,500,000 bytes, shown as "4.29MB".
        long size = getFolderSize(context.getCacheDir()) - getFolderSize(new File(context.getCacheDir(), KEEP_DIR));
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 框架的键值缓存(ACache)所在目录, 其中存有登录等配置, 清理缓存时保留
     */
    private static final String KEEP_DIR = "ACache";

    /**
     * 清空内部和外部缓存目录的内容(保留ACache目录)
     */
    public static void clearAllCache(Context context) {
        File cacheDir = context.getCacheDir();
        // listFiles returns null when the path is not a directory or cannot be read, so that case
        // is skipped.
        File[] children = cacheDir == null ? null : cacheDir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!KEEP_DIR.equals(child.getName())) {
                    deleteDir(child, true);
                }
            }
        }
        // deleteSelf false empties the external cache folder but keeps the folder itself.
        deleteDir(context.getExternalCacheDir(), false);
    }

    /**
     * 清空图片加载器的内存和磁盘缓存
     */
    public static void clearAppImg() {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.clearMemoryCache();
            loader.clearDiscCache();
        }
    }

    /**
     * Depth first: children are removed before their parent because File.delete fails on a
     * non-empty directory. A null or missing path counts as success, and the result reflects only
     * the last delete of the path itself, not its children.
     */
    private static boolean deleteDir(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child, true);
                }
            }
        }
        // With deleteSelf false this is true whatever happened to the children.
        return !deleteSelf || dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数格式化为 B/KB/MB/GB/TB, 保留两位小数
     */
    private static String getFormatSize(double size) {
        // Under 1024 the size is shown as whole bytes, e.g. 900 gives "900B".
        if (size < 1024) {
            return (long) size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // unit starts at -1 and the loop runs at least once since size is at least 1024; it stops
        // at TB, so 2048 TB stays "2048.00TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The double is taken exactly into BigDecimal and rounded half up to two decimals, e.g.
        // 1536 bytes gives "1.50KB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
