package com.obritor.code.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

/**
 * 系统信息与版本更新
 */
public class SystemUtils {

    /**
     * The installed versionName, or "" when it cannot be read (never null, callers compare it).
     */
    public static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 更新版本: opens the update (apk download) address in the browser, which downloads it.
     */
    public static void updataAppVersion(Context context, String url) {
        if (EmptyDeal.empty(url)) {
            UIUtils.shortM("更新地址为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.shortM("无法打开更新地址");
        }
    }
}
