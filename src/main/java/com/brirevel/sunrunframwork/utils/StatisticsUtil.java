/*
 * Counts app starts locally in a private preferences file, raising a counter and storing the
 * current time on each start() call, then logging the new count.
 */
package com.brirevel.sunrunframwork.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirevel.sunrunframwork.utils.log.Logger;

/**
 * 本地使用统计: 记录启动次数和最近启动时间(不上报)
 */
public class StatisticsUtil {
    private static final String PREF = "sunrun_statistics";

    public static void start(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // The first call reads the default 0 and stores 1.
        int count = sp.getInt("start_count", 0) + 1;
        // apply() writes to disk asynchronously; the new values are visible in memory right away.
        sp.edit().putInt("start_count", count).putLong("last_start", System.currentTimeMillis()).apply();
        Logger.D("StatisticsUtil start " + count);
    }
}
