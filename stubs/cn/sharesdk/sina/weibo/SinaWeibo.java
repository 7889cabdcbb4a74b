// Stand-in for the ShareSDK 新浪微博 platform, which can't be had here: only its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
