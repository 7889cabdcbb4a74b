package com.brirevel.sunrunframwork.utils;

import android.app.Activity;

/**
 * 系统栏相关
 */
public class SystemBarTintManager {

    /**
     * 系统栏设置
     */
    public static class SystemBarConfig {

        /**
         * @param translucentStatusBar 状态栏是否透明(内容延伸到状态栏下)
         * @param translucentNavBar    导航栏是否透明
         */
        public SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean translucentNavBar) {
        }
    }
}
