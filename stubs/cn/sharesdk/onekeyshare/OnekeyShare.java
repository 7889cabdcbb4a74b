// Stand-in for ShareSDK's OnekeyShare, which can't be had here: show(Context) sends a plain
// Intent.ACTION_SEND chooser with the title, text and url, then reports the share as complete to the
// callback (the chooser gives no result back). Images are kept but not attached.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener callback;
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String site;
    private String siteUrl;

    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * The system chooser lets the user pick the target, so the platform name is not used.
     */
    public void setPlatform(String platform) {
    }

    public void show(Context context) {
        String link = !TextUtils.isEmpty(url) ? url : titleUrl;
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(link))
            body.append(body.length() > 0 ? "\n" : "").append(link);

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TITLE, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, TextUtils.isEmpty(title) ? "分享" : title);
        if (!(context instanceof Activity))
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);

        // Success is reported at once whether or not anything was sent, unlike OnekeyShare, which
        // calls back only when the platform answers.
        if (callback != null)
            callback.onComplete(new Platform(), ACTION_SHARE, new HashMap<String, Object>());
    }
}
