/*
 * Holds the display option sets passed to universal-image-loader: a lazily built shared default, a
 * lazily built shared exact-scaling set, and a fresh set per call that shows a given placeholder.
 * Every set caches in memory and on disk and decodes to RGB_565, which uses 2 bytes per pixel
 * instead of 4 and has no alpha channel.
 */
package com.brirevel.sunrunframwork.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * universal-image-loader 的显示参数
 */
public class ImageLoadOptions {
    /**
     * Built on first request and then reused; the null check is unsynchronized, so concurrent
     * first calls may each build one.
     */
    private static DisplayImageOptions defaultOption;
    private static DisplayImageOptions exactlyOption;

    /**
     * 内存和磁盘缓存, 按控件大小缩小
     */
    public static DisplayImageOptions getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return defaultOption;
    }

    /**
     * 加载中、失败和空地址时都显示defaultResId
     */
    public static DisplayImageOptions getCusOption(int defaultResId) {
        // A new options object on every call, not cached; no scale type is set, so the loader's
        // default applies.
        return new DisplayImageOptions.Builder()
                .showStubImage(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 按控件大小精确缩放, 用于轮播等大图
     */
    public static DisplayImageOptions getExactlyOption() {
        if (exactlyOption == null) {
            exactlyOption = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return exactlyOption;
    }
}
