/*
 * Formats the current time with a pattern the caller gives, in the default locale.
 */
package com.brirevel.sunrunframwork.http.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 按格式返回当前时间，如 getCurrentDate("yyyy-MM-dd HH:mm:ss")
     */
    public static String getCurrentDate(String pattern) {
        // A new formatter is built on each call because SimpleDateFormat must not be shared across
        // threads; an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
