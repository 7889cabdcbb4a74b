// Stand-in for the ShareSDK QQ空间 platform, which can't be had here: only its name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
