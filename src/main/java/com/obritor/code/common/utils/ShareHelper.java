/*
 * Shares a title, text, link and image through ShareSDK's one-key share screen, on up to three
 * platforms in turn: QZone, then WechatMoments, then SinaWeibo. fenxiang records in static flags
 * which platforms the user wants. beginFenxiang waits one second, then opens the first platform
 * whose parameter and flag are both set, and its listener starts the next step when that share
 * ends. saveIcon writes the launcher icon to the path showShare falls back on when there is no
 * image.
 */
package com.obritor.code.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.themes.classic.PlatformPage;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.shareutils.SharedUtil;

import java.io.File;
import java.util.HashMap;

public class ShareHelper {
    public static class ShareBean {
        String title;
        String content;
        String url;
        String imgUrl;

        public ShareBean(String title, String content, String url, String imgUrl) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.imgUrl = imgUrl;
        }

        public ShareBean() {

        }
    }

    /**
     * These are read when each delayed step runs, so a later fenxiang call changes which platforms
     * a running chain still visits.
     */
    static boolean zone = false;
    static boolean wx = false;
    static boolean sina = false;

    /**
     * The three requested platforms are copied into the static flags before the chain starts.
     */
    public static void fenxiang(final Context context, ShareBean item, boolean isZone, boolean isWx, boolean isSina) {
        zone = false;
        wx = false;
        sina = false;
        zone = isZone;
        wx = isWx;
        sina = isSina;

        beginFenxiang(context, item, isZone, isWx, isSina);
    }

    public static void beginFenxiang(final Context context, final ShareBean item, final boolean isZone,
                                     final boolean isWx, final boolean isSina) {
        // Error, completion and cancel all advance the chain in the same way. After a QZone step,
        // Wechat and Sina become eligible; after a Wechat step, only Sina does. After a Sina step,
        // the chain stops.
        final PlatformActionListener lin = new PlatformActionListener() {

            @Override
            public void onError(Platform plat, int errorCode, Throwable throwable) {
                // Example: fenxiang(c, item, true, true, true) shows QZone after 1 s, then
                // WechatMoments 1 s after that share ends, then SinaWeibo.
                if (isZone) {
                    beginFenxiang(context, item, false, true, true);
                } else if (isWx && wx) {
                    beginFenxiang(context, item, false, false, true);
                }
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                if (isZone) {
                    beginFenxiang(context, item, false, true, true);
                } else if (isWx && wx) {
                    beginFenxiang(context, item, false, false, true);
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (isZone) {
                    beginFenxiang(context, item, false, true, true);
                } else if (isWx && wx) {
                    beginFenxiang(context, item, false, false, true);
                }
            }
        };

        // The one-second delay runs through AHandler, and only the first eligible platform is
        // opened in each step.
        AHandler.runTask(new AHandler.Task() {

            @Override
            public void update() {
                // A platform opens only if both the parameter for this step and the flag that
                // fenxiang stored allow it.
                if (isZone && zone) {
                    showShare(context, item, QZone.NAME, lin);
                } else if (isWx && wx) {
                    showShare(context, item, WechatMoments.NAME, lin);
                } else if (isSina && sina) {
                    showShare(context, item, SinaWeibo.NAME, lin);
                }
            }
        }, 1000);
    }

    public static void showShare(Context context, ShareBean item, String platfrom, PlatformActionListener lin) {

        // The SDK is initialised on every share before the share screen is built.
        ShareSDK.initSDK(context);

        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setCallback(lin);

        // title标题，在印象笔记、邮箱、信息、微信、人人网和QQ空间使用，否则可以不提供
        oks.setTitle(item.title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(item.url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(item.content);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        if (EmptyDeal.isEmpy(item.imgUrl)) {
            // With no image, the launcher icon file written by saveIcon is used; an http image is
            // passed as a URL and anything else as a local path.
            oks.setImagePath(SharedUtil.ic_luncher(context));
        } else {
            if (item.imgUrl.startsWith("http")) {
                oks.setImageUrl(item.imgUrl);
            } else {
                oks.setImagePath(item.imgUrl);
            }

        }

        oks.setUrl(item.url);
        // site是分享此内容的网站名称，仅在QQ空间使用，否则可以不提供
        oks.setSite(item.title);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用，否则可以不提供
        oks.setSiteUrl(item.url);

        // 启动分享GUI
        oks.setPlatform(platfrom);
        oks.show(context);
    }

    public static void showInvitationSharenosrs(final Context context, String title, String content,
                                                String connectContent, String icon, boolean isJoinMesh, boolean isPDFAD, final View.OnClickListener lic,
                                                final View.OnClickListener luc) {
        // Installs an empty view-creation hook on the platform page in place of any earlier one,
        // then hands off to SharedUtil.
        PlatformPage.onViewCreate = new PlatformPage.OnViewCreate() {

            @Override
            public void onViewCreate(View rootView, PlatformPage platformPage) {
            }
        };
        SharedUtil.showSharenosrs(context, title, content, connectContent, icon);
    }

    public static void saveIcon(Context context) {
        Bitmap bit = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        String path = SharedUtil.ic_luncher(context);

        // The icon is written only when the file is missing, so an existing file is never
        // replaced.
        if (!new File(path).exists()) {
            UIUtils.saveBitmapToFile(bit, path);
        }
    }
}
