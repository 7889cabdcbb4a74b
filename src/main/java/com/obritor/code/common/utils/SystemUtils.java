package com.obritor.code.common.utils;

import android.content.Context;

import com.brirevel.sunrunframwork.utils.AppUtils;
import com.brirevel.sunrunframwork.utils.BaseStartIntent;

/**
 * 系统信息与版本更新
 */
public class SystemUtils {

    /**
     * The installed versionName, or "" when it cannot be read (never null, callers compare it).
     */
    public static String versionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    /**
     * 更新版本: opens the update (apk download) address in the browser, which downloads it.
     */
    public static void updataAppVersion(Context context, String url) {
        // The address is passed on as given; the app that opens it does the download.
        BaseStartIntent.OpenUrl(context, url);
    }
}
