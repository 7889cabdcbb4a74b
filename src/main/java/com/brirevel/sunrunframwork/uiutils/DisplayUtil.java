/*
 * Converts dp to pixels with the screen density.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.content.Context;

/**
 * dp/px 换算
 */
public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 is 4.5, which gives
        // 5 px.
        return (int) (dp * density + 0.5f);
    }
}
