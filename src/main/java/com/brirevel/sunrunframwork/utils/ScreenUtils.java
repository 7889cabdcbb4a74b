/*
 * Caches the screen width and height in pixels and the density dpi from the resources' display
 * metrics. WHD reads them once, while initWHD re-reads them, for example after rotation swaps
 * width and height; both hand out copies.
 */
package com.brirevel.sunrunframwork.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸: {宽px, 高px, densityDpi}
 */
public class ScreenUtils {
    private static int[] WHD;

    /**
     * 重新读取并记下屏幕尺寸
     */
    public static int[] initWHD(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WHD = new int[]{dm.widthPixels, dm.heightPixels, dm.densityDpi};
        // A copy is returned so callers changing the array cannot alter the cached values.
        return WHD.clone();
    }

    /**
     * 屏幕尺寸, 第一次调用时读取
     */
    public static int[] WHD(Context context) {
        if (WHD == null) {
            return initWHD(context);
        }
        return WHD.clone();
    }
}
