/*
 * Small helpers for strings and timing: an MD5 hex digest, Base64 encoding and decoding over
 * UTF-8, a mainland mobile number check, a debounce clock and list joining. listToString takes
 * both the separator and each item's text from a DefaultToString. isQuck keeps a single timestamp
 * for the whole process, so every caller shares one clock.
 */
package com.brirevel.sunrunframwork.utils;

import android.os.SystemClock;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 常用工具: md5、base64、手机号判断、防快速点击、列表拼接
 */
public class Utils {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Anchored, 11 digits in all: a 1, a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static long lastQuickTime;

    /**
     * 32位小写md5, null按空字符串计算
     */
    public static String getMD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // null is hashed as the empty string.
            byte[] bytes = digest.digest((str == null ? "" : str).getBytes(UTF8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Bytes are signed in Java, so masking maps them to 0..255; a leading zero is
                // added so 0x0a gives "0a" and the result is always 32 characters.
                int v = b & 0xff;
                if (v < 0x10) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * base64编码(UTF-8), 每76个字符换行
     */
    public static String base64Encode(String str) {
        if (str == null) {
            return null;
        }
        // DEFAULT inserts line breaks and ends with a newline; use base64EncodeNoWrap for a single
        // line.
        return Base64.encodeToString(str.getBytes(UTF8), Base64.DEFAULT);
    }

    /**
     * base64编码(UTF-8), 不换行
     */
    public static String base64EncodeNoWrap(String str) {
        if (str == null) {
            return null;
        }
        return Base64.encodeToString(str.getBytes(UTF8), Base64.NO_WRAP);
    }

    /**
     * base64解码为UTF-8文字, 换行与否都可; 不是合法base64时返回空字符串
     */
    public static String base64Decode(String str) {
        if (str == null) {
            return null;
        }
        try {
            // Byte sequences that are not valid UTF-8 are replaced with substitution characters
            // rather than causing a failure.
            return new String(Base64.decode(str, Base64.DEFAULT), UTF8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * 大陆手机号: 1开头的11位数字, 第二位3-9
     */
    public static boolean isPhoneNumber(String str) {
        // Trimmed before matching, so " 13912345678 " passes.
        return str != null && PHONE.matcher(str.trim()).matches();
    }

    /**
     * 距上次调用不到ms毫秒时返回true
     */
    public static synchronized boolean isQuck(int ms) {
        // elapsedRealtime is monotonic, so changing the wall clock does not affect the check.
        long now = SystemClock.elapsedRealtime();
        // The first call is never quick; with ms 500, a previous call at 1000 and now 1300, it
        // returns true. The timestamp is updated even on quick calls, so rapid tapping keeps
        // returning true until a gap of ms passes.
        boolean quick = lastQuickTime != 0 && now - lastQuickTime < ms;
        lastQuickTime = now;
        return quick;
    }

    /**
     * 把列表各项按toString转成文字后用其分隔符拼接, 空列表为空字符串
     */
    public static <T> String listToString(List<T> list, DefaultToString<T> toString) {
        // A null or empty list gives "".
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(toString.getSeparator());
                }
                sb.append(toString.getString(list.get(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Subclasses supply each item's text; the separator is fixed at construction, and null becomes
     * "".
     */
    public static abstract class DefaultToString<T> {
        private final String separator;

        public DefaultToString(String separator) {
            this.separator = separator == null ? "" : separator;
        }

        public String getSeparator() {
            return separator;
        }

        public abstract String getString(T item);
    }
}
