/*
 * Computes a page's alpha, translation and scale from its offset, where 0 is centered, -1 is one
 * page to the left and 1 is one page to the right. transformPage is called for each visible page
 * as it scrolls.
 */
package com.brirevel.sunrunframwork.animation.viewpagetransformer;

import android.view.View;

/**
 * 纵深切换效果: 向左滑出的页面正常移动, 从右侧进入的页面由小变大并淡入.
 * transformPage 即 ViewPager.PageTransformer 的方法(support-v4 r7 还没有该接口)
 */
public class DepthPageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {
            // 已在屏幕左侧之外
            view.setAlpha(0);
        } else if (position <= 0) {
            // 向左移出的页面: 默认滑动
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            // 从右侧进入的页面: 抵消滑动, 淡入并放大
            view.setAlpha(1 - position);
            // Moving the page back by its slide offset keeps the entering page in place, so it
            // appears to rise from behind.
            view.setTranslationX(pageWidth * -position);
            // Scale goes from 0.75 at position 1 up to 1 at position 0. For example, at 0.5 it is
            // 0.75 + 0.25 * 0.5 = 0.875.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            // 已在屏幕右侧之外
            view.setAlpha(0);
        }
    }
}
