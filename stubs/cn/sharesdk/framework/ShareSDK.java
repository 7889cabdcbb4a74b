// Stand-in for the ShareSDK entry point, which can't be had here: there are no platform SDKs to set
// up, sharing goes through the system share chooser (see OnekeyShare).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /**
     * This does nothing in the stub, unlike ShareSDK, which sets up its platforms here.
     */
    public static void initSDK(Context context) {
    }
}
