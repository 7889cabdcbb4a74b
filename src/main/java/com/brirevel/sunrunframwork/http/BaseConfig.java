/*
 * Static helpers over SharedPreferences: config values live in one file and a data cache in
 * another, with an in-memory map layered over the cache. Methods that take a Context work at once.
 * The cache methods use the context saved by init and throw IllegalStateException until init has
 * run. Writes use commit, so the caller waits until the value is stored.
 */
package com.brirevel.sunrunframwork.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirevel.sunrunframwork.bean.SerializableBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置与数据缓存，保存在应用的 SharedPreferences 中。
 * 不带 Context 的方法使用 init(Context) 传入的应用上下文，应用启动时（Application.onCreate）调用 init。
 */
public class BaseConfig {

    private static final String CONFIG_FILE = "config_info";
    private static final String DATA_CACHE_FILE = "data_cache";
    private static final String LOGIN_INFO = "login_info";

    /**
     * Set by init. Holding the application context keeps the cache from being tied to one
     * activity's lifetime.
     */
    private static Context appContext;
    /** 内存中的数据（putData 不持久化的部分） */
    private static final Map<String, Object> DATA = new HashMap<String, Object>();

    public static void init(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences dataCache() {
        if (appContext == null) {
            throw new IllegalStateException("BaseConfig.init(Context) 未调用");
        }
        return appContext.getSharedPreferences(DATA_CACHE_FILE, Context.MODE_PRIVATE);
    }

    // ---------------- 配置信息 ----------------

    public static String getConfigInfo(Context context, String key, String def) {
        return load(context, CONFIG_FILE, key, def);
    }

    /**
     * value 为 null 时删除该项
     */
    public static void putConfigInfo(Context context, String key, String value) {
        save(context, CONFIG_FILE, key, value);
    }

    // ---------------- 数据缓存 ----------------

    public static String getDataCache(String key) {
        return dataCache().getString(key, null);
    }

    /**
     * 读出缓存的 JSON 并转成指定类型，没有时返回 null
     */
    public static <T> T getDataCache(String key, TypeToken<T> typeToken) {
        String json = getDataCache(key);
        if (json == null) {
            return null;
        }
        // A cached value that can't be parsed is logged and read as null instead of failing the
        // caller.
        try {
            return JsonDeal.json2Object(json, typeToken);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * value 为 null 时删除该项
     */
    public static void putDataCache(String key, String value) {
        if (value == null) {
            dataCache().edit().remove(key).commit();
        } else {
            dataCache().edit().putString(key, value).commit();
        }
    }

    /**
     * 保存登录信息，null 表示清除
     */
    public static void putLoginInfo(SerializableBean info) {
        // The bean is stored as JSON under the login_info key in the data cache file.
        putDataCache(LOGIN_INFO, info == null ? null : JsonDeal.object2Json(info));
    }

    /**
     * 先取内存中的数据，没有时取持久化的数据
     */
    public static Object getData(String key) {
        // The lock covers only the map lookup; the SharedPreferences read happens outside it.
        // Because containsKey is checked rather than the value, a key stored in memory as null
        // returns null without falling back to the cache.
        synchronized (DATA) {
            if (DATA.containsKey(key)) {
                return DATA.get(key);
            }
        }
        return getDataCache(key);
    }

    /**
     * @param persist 为 true 时同时写入数据缓存
     */
    public static void putData(String key, String value, boolean persist) {
        synchronized (DATA) {
            // With persist false, the value lives only in memory for the life of the process. It
            // also hides any different cached value for the same key in getData.
            DATA.put(key, value);
        }
        if (persist) {
            putDataCache(key, value);
        }
    }

    // ---------------- SharedPreferences ----------------

    /**
     * 该项不存在或不是字符串时返回 def
     */
    public static String load(Context context, String file, String key, String def) {
        try {
            return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    /**
     * 该项不存在或不是布尔值时返回 def
     */
    public static boolean load(Context context, String file, String key, boolean def) {
        try {
            return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void save(Context context, String file, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    public static void save(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void clearCache(Context context, String file) {
        // Removes every key in the named file.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
