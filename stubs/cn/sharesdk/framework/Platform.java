// Stand-in for a ShareSDK platform, which can't be had here: only the type the share callback is
// given (nothing of it is read).
package cn.sharesdk.framework;

public class Platform {
}
