/*
 * Builds and fires implicit intents for opening a URL and the dialer, and an explicit intent for
 * the photo picker. The two implicit launches share one pattern: null input becomes empty, a
 * non-Activity context gets a new-task flag, and when no app can handle the intent a short toast
 * is shown instead of letting the exception escape.
 */
package com.brirevel.sunrunframwork.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brirevel.sunrunframwork.uibase.PhotoSelActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * 通用跳转, 应用的StartIntent继承它
 */
public class BaseStartIntent {

    /**
     * 用浏览器打开网址
     */
    public static void OpenUrl(Context context, String url) {
        // A null url is parsed as an empty string, and surrounding spaces are trimmed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? "" : url.trim()));
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.shortM("没有可以打开链接的应用");
        }
    }

    /**
     * 打开拨号界面并填入号码(不直接拨出)
     */
    public static void StartCallIntent(Context context, String phone) {
        // Input " 123 " becomes "tel:123"; null becomes "tel:".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim())));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.shortM("没有可以拨号的应用");
        }
    }

    /**
     * 打开图片选择界面, 结果以requestCode返回, 用PhotoSelActivity.getImagePathList(data)取图片
     *
     * @param width  裁剪宽度
     * @param height 裁剪高度
     */
    public static void startPhotoSelActivity(Activity activity, int width, int height, int requestCode) {
        Intent intent = new Intent(activity, PhotoSelActivity.class);
        intent.putExtra(PhotoSelActivity.EXTRA_WIDTH, width);
        intent.putExtra(PhotoSelActivity.EXTRA_HEIGHT, height);
        // The result comes back in the activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
