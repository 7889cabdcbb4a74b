/*
 * Starts the framework's statistics collection through StatisticsUtil for the given context.
 */
package com.obritor.code.common.utils;

import android.content.Context;

import com.brirevel.sunrunframwork.utils.StatisticsUtil;

public class StatisticsHelper {

    public static void init(Context context) {
        StatisticsUtil.start(context);
    }
}
