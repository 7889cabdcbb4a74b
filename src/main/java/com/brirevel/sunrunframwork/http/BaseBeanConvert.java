/*
 * Parses response text as a JSON object into a BaseBean. It reads status, msg and data when they
 * are present and not null. data is converted with the action's resultDataType, otherwise its
 * typeToken, otherwise kept as text, and the action's tag is copied over.
 */
package com.brirevel.sunrunframwork.http;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 把返回的文本转成 BaseBean。默认按 {"status":..,"msg":..,"data":..} 解析，
 * data 按 action 的 resultDataType / typeToken 转换，都未指定时保留 JSON 文本。
 * 应用通过 NetRequestConfig.setBeanConvert 注册自己的子类。
 */
public class BaseBeanConvert {

    public BaseBean convert(NAction action, String json) {
        // Throws if the text is not a JSON object. NetRequestConfig catches this and reports it as
        // a parse failure.
        JsonObject jobj = JsonParser.parseString(json).getAsJsonObject();
        BaseBean bean = new BaseBean();
        JsonElement status = jobj.get("status");
        if (status != null && !status.isJsonNull()) {
            bean.status = status.getAsInt();
        }
        JsonElement msg = jobj.get("msg");
        if (msg != null && !msg.isJsonNull()) {
            bean.msg = msg.isJsonPrimitive() ? msg.getAsString() : msg.toString();
        }
        JsonElement data = jobj.get("data");
        if (data != null && !data.isJsonNull()) {
            // A string data value is unwrapped, so "data":"abc" yields abc without quotes.
            // Objects, arrays, numbers and booleans keep their JSON text.
            String dataJson = data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()
                    ? data.getAsString() : data.toString();
            if (action.resultDataType != null) {
                bean.data = JsonDeal.json2Object(dataJson, action.resultDataType);
            } else if (action.typeToken != null) {
                bean.data = JsonDeal.json2Object(dataJson, action.typeToken);
            } else {
                bean.data = dataJson;
            }
        }
        bean.tag = action.getTag();
        return bean;
    }
}
