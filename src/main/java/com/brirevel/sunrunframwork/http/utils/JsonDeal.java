/*
 * Converts objects to and from JSON through two shared Gson instances, and parses org.json objects
 * without ever throwing.
 */
package com.brirevel.sunrunframwork.http.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 处理（Gson + org.json）
 */
public class JsonDeal {

    private static final Gson GSON = new Gson();
    /**
     * Same as GSON, except that characters such as < > & = are written as they are rather than as
     * Unicode escape sequences.
     */
    private static final Gson GSON_NO_HTML_ESCAPING = new GsonBuilder().disableHtmlEscaping().create();

    public static String object2Json(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * 不转义 HTML 字符（<、>、=、& 等原样输出）
     */
    public static String object2JsonDisableHtmlEscaping(Object obj) {
        return GSON_NO_HTML_ESCAPING.toJson(obj);
    }

    public static <T> T json2Object(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    @SuppressWarnings("unchecked")
    public static <T> T json2Object(String json, TypeToken<T> typeToken) {
        // A TypeToken carries generic targets, such as a List of beans, whose element type a Class
        // object cannot describe.
        return (T) GSON.fromJson(json, typeToken.getType());
    }

    /**
     * 解析失败或为空时返回空的 JSONObject
     */
    public static JSONObject createJsonObj(String json) {
        // Null and malformed input both yield an empty object, so callers cannot tell them apart
        // from a real empty JSON object.
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
