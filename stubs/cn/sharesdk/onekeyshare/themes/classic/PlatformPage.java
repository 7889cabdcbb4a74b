// Stand-in for the customised OneKeyShare platform page, which can't be had here: only the static
// view hook. The stand-in share shows the system chooser, so no platform page is built and the hook
// is never called.
package cn.sharesdk.onekeyshare.themes.classic;

import android.view.View;

public class PlatformPage {

    public interface OnViewCreate {
        void onViewCreate(View rootView, PlatformPage page);
    }

    public static OnViewCreate onViewCreate;
}
