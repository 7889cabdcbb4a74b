package com.brirevel.sunrunframwork.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 系统栏相关
 */
public class SystemBarTintManager {

    /**
     * 系统栏尺寸(px)
     */
    public static class SystemBarConfig {
        private final boolean mTranslucentStatusBar;
        private final boolean mTranslucentNavBar;
        private final int mStatusBarHeight;
        private final int mActionBarHeight;
        private final int mNavigationBarHeight;

        /**
         * @param translucentStatusBar 状态栏是否透明(内容延伸到状态栏下)
         * @param translucentNavBar    导航栏是否透明
         */
        public SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean translucentNavBar) {
            Resources res = activity.getResources();
            mTranslucentStatusBar = translucentStatusBar;
            mTranslucentNavBar = translucentNavBar;
            mStatusBarHeight = getInternalDimensionSize(res, "status_bar_height");
            mActionBarHeight = getActionBarHeight(activity);
            mNavigationBarHeight = getInternalDimensionSize(res, "navigation_bar_height");
        }

        private static int getActionBarHeight(Context context) {
            TypedValue tv = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return 0;
        }

        private static int getInternalDimensionSize(Resources res, String key) {
            int resourceId = res.getIdentifier(key, "dimen", "android");
            return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
        }

        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }

        public int getActionBarHeight() {
            return mActionBarHeight;
        }

        public int getNavigationBarHeight() {
            return mNavigationBarHeight;
        }

        /**
         * 内容顶部需要留出的高度: 透明状态栏时为状态栏高度, withActionBar时再加标题栏高度
         */
        public int getPixelInsetTop(boolean withActionBar) {
            return (mTranslucentStatusBar ? mStatusBarHeight : 0) + (withActionBar ? mActionBarHeight : 0);
        }

        /**
         * 透明导航栏时底部需要留出的高度
         */
        public int getPixelInsetBottom() {
            return mTranslucentNavBar ? mNavigationBarHeight : 0;
        }
    }
}
