/*
 * Keeps one process-wide map of values that screens pass to each other, and synchronizes all
 * access on the single instance.
 */
package com.brirevel.sunrunframwork.uibase;

import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内共享的会话数据（页面之间传递对象），由 getSession() 返回
 */
public class Session {

    private static final Session INSTANCE = new Session();

    private final Map<String, Object> values = new HashMap<String, Object>();

    private Session() {
    }

    public static Session getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        // A null value is stored as well, and later reads of that key return null.
        values.put(key, value);
    }

    /**
     * 没有该项时返回 null
     */
    public synchronized String getString(String key) {
        Object value = values.get(key);
        // Values that are not strings come back through String.valueOf, so a stored Integer 5
        // reads as "5".
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 取出对象；保存的是 JSON 字符串时按类型转换
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getBean(String key, TypeToken<T> typeToken) {
        Object value = values.get(key);
        // A stored JSON string is parsed into the requested type, unless String itself is
        // requested.
        if (value instanceof String && typeToken.getRawType() != String.class) {
            return JsonDeal.json2Object((String) value, typeToken);
        }
        // Otherwise the cast is unchecked, so a wrong type is not caught here but where the caller
        // uses the result.
        return (T) value;
    }
}
