/*
 * Writes to the Android log under a shared tag that can be reassigned; debug messages are dropped
 * when DEBUG is false, while errors are always written.
 */
package com.brirevel.sunrunframwork.utils.log;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {
    public static String TAG = "sunrun";
    public static boolean DEBUG = true;

    public static void D(Object msg) {
        if (DEBUG) {
            // String.valueOf lets a null message print as "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
