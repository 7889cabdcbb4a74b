/*
 * Shares text through the system chooser and supplies a file path for an app icon. showSharenosrs
 * joins the content and URL into one text body, adds the title as both subject and title, and
 * wraps the send intent in a chooser, showing a toast when no app can receive it.
 */
package com.brirevel.sunrunframwork.utils.shareutils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.io.File;

/**
 * 分享: 用系统分享面板发送文字(不接入第三方分享服务)
 */
public class SharedUtil {

    /**
     * 分享用的应用图标的文件路径(文件由调用方写入)
     */
    public static String ic_luncher(Context context) {
        // The external files folder is null when shared storage is unavailable, so the internal
        // files folder is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "ic_launcher.png").getAbsolutePath();
    }

    /**
     * 打开系统分享面板, 分享标题、内容和链接
     *
     * @param icon 图标地址, 系统文字分享不使用
     */
    public static void showSharenosrs(Context context, String title, String content, String url, String icon) {
        StringBuilder text = new StringBuilder();
        if (content != null && content.length() > 0) {
            text.append(content);
        }
        if (url != null && url.length() > 0) {
            // A newline is added only when both parts are present: content "Hi" with url "u" gives
            // "Hi\nu", while a URL alone gives just "u".
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TITLE, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, "分享到");
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start the chooser.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            UIUtils.shortM("没有可以分享的应用");
        }
    }
}
