/*
 * Mutable description of one request: URL, query parameters, request code, tag, and the type its
 * result data is converted to. Setters return this for chaining. params is created lazily as a
 * TreeMap, so parameters added through put come out sorted by key when NetRequestConfig builds the
 * query string.
 */
package com.brirevel.sunrunframwork.http;

import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.TreeMap;

/**
 * 一次网络请求的描述：地址、参数、请求码以及结果的数据类型。setter 均可链式调用。
 */
public class NAction {

    /** 请求参数，为 null 时 put 会重新创建 */
    public Map<String, Object> params;
    public String url;
    public String tag;
    public int requestCode;
    /** 结果数据类型（优先于 typeToken） */
    public Class<?> resultDataType;
    public TypeToken<?> typeToken;
    /** 是否缓存优先 */
    public boolean cachePriority;

    public NAction() {
    }

    public NAction setUrl(String url) {
        this.url = url;
        return this;
    }

    /** 输入框等文字控件放入的是其当前文字 */
    public NAction put(String key, Object value) {
        // A TextView value is stored as its text at the time of the call, so later edits to the
        // view are not seen. Putting an existing key replaces its value.
        getTreeMap().put(key, value instanceof TextView ? ((TextView) value).getText().toString() : value);
        return this;
    }

    public NAction setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public NAction setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public NAction setTypeToken(Class<?> cls) {
        // A null class clears the token, so the data stays as JSON text unless resultDataType is
        // set.
        this.typeToken = cls == null ? null : TypeToken.get(cls);
        return this;
    }

    public NAction setTypeToken(TypeToken<?> typeToken) {
        this.typeToken = typeToken;
        return this;
    }

    public NAction setResultDataType(Class<?> resultDataType) {
        this.resultDataType = resultDataType;
        return this;
    }

    public NAction cachePriority(boolean cachePriority) {
        this.cachePriority = cachePriority;
        return this;
    }

    /**
     * 当前的参数表（按 key 排序），与 params 是同一个对象
     */
    public Map<String, Object> getTreeMap() {
        if (params == null) {
            // The map is created only when params is null. A map assigned directly to params is
            // returned as is and keeps its own order.
            params = new TreeMap<String, Object>();
        }
        return params;
    }

    @Override
    public String toString() {
        return "NAction{url=" + url + ", requestCode=" + requestCode + ", tag=" + tag
                + ", params=" + params + "}";
    }
}
