/*
 * Treats null, zero-length text, text views showing no text, and empty collections, maps and
 * arrays as empty, and measures the same kinds of object by their length or element count. Any
 * other type is never empty and has size 0. The EditText overload also shows a toast when the box
 * is empty.
 */
package com.brirevel.sunrunframwork.utils;

import android.widget.EditText;
import android.widget.TextView;

import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 空值判断: null、空字符串、无文字的文本控件、空集合/Map/数组都算空
 */
public class EmptyDeal {

    public static boolean empty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Only a zero length counts, so whitespace such as " " is not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        // EditText is a TextView, so input boxes are handled here.
        if (obj instanceof TextView) {
            CharSequence text = ((TextView) obj).getText();
            return text == null || text.length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Reflection covers primitive arrays such as int[] as well as object arrays.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Other objects, an Integer 0 for instance, are never empty.
        return false;
    }

    /**
     * 输入框为空时提示msg
     */
    public static boolean empty(EditText editText, String msg) {
        boolean empty = empty(editText);
        if (empty) {
            UIUtils.shortM(msg);
        }
        return empty;
    }

    /**
     * Same result as empty(obj).
     */
    public static boolean isEmpy(Object obj) {
        return empty(obj);
    }

    /**
     * 集合/Map/数组的元素个数, 文字或文本控件的字数; null为0
     */
    public static int size(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length();
        }
        if (obj instanceof TextView) {
            CharSequence text = ((TextView) obj).getText();
            return text == null ? 0 : text.length();
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).size();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).size();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj);
        }
        // Unknown types give 0, so for an Integer empty() is false while size() is 0.
        return 0;
    }
}
