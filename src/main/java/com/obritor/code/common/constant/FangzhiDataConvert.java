/*
 * Turns a raw server reply into a BaseNetBean by reading the envelope fields, base64-decoding
 * sValue, narrowing it by a dotted path taken from the action's tag, and then mapping it to a
 * Class or TypeToken or keeping it as a string. convert picks the createBean variant from what the
 * action carries and copies the tag onto the bean. On a negative status it shows the message as a
 * toast, and on status -68 it also logs out to the guide screen.
 */
package com.obritor.code.common.constant;

import com.obritor.code.common.App;
import com.obritor.code.common.mode.BaseNetBean;
import com.obritor.code.common.utils.LoginUtil;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.BaseBeanConvert;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class FangzhiDataConvert extends BaseBeanConvert {
    @Override
    public BaseBean convert(NAction action, String jObjet) {
        BaseNetBean baseBean;
        // resultDataType takes priority over typeToken, and with neither the decoded text is kept
        // as a string. The tag is passed through String.valueOf, so a null tag becomes the text
        // null, which dealJobj treats as no path.
        if (action.resultDataType != null)
            baseBean = createBean(jObjet, action.resultDataType, String.valueOf(action.tag));
        else if (action.typeToken != null)
            baseBean = createBean(jObjet, String.valueOf(action.tag), action.typeToken);
        else
            baseBean = createBean(jObjet, null, String.valueOf(action.tag));
        // The bean receives the tag object itself, not the string form that was used as a path.
        baseBean.tag = action.getTag();
        if (baseBean.status < 0) {
            // 弹出错误信息
            UIUtils.shortM(baseBean.msg);

            if (baseBean.status == -68) {
                LoginUtil.exitLoginToGuide(App.getInstance());
            }
        }

        return baseBean;
    }

    public static BaseNetBean createBean(String json, Class<?> entity, String filiter) {
        JSONObject jobj = JsonDeal.createJsonObj(json);
        BaseNetBean bean = new BaseNetBean();
        bean.setDtid(jobj.optInt("dtid"));
        bean.setOpid(jobj.optInt("opid"));
        bean.setsVerify(Utils.base64Decode(jobj.optString("sVerify")));
        bean.setUid(jobj.optInt("uid"));
        Object obj = jobj.opt("sValue");
        // sValue is decoded and mapped only when status is positive; otherwise data is not
        // assigned here.
        if (bean.status > 0) {// 成功解析
            String jsonStr = dealJobj(Utils.base64Decode(String.valueOf(obj)), filiter);
            if (entity != null) {
                bean.data = JsonDeal.json2Object(jsonStr, entity);
            } else {
                bean.data = jsonStr;
            }
        }

        return bean;
    }

    public static BaseNetBean createBean(String json, String filiter, TypeToken entity) {
        JSONObject jobj = JsonDeal.createJsonObj(json);
        BaseNetBean bean = new BaseNetBean();
        bean.setDtid(jobj.optInt("dtid"));
        bean.setOpid(jobj.optInt("opid"));
        bean.setsVerify(Utils.base64Decode(jobj.optString("sVerify")));
        bean.setUid(jobj.optInt("uid"));
        Object obj = jobj.opt("sValue");
        if (bean.status > 0) {// 成功解析
            String jsonStr = dealJobj(Utils.base64Decode(String.valueOf(obj)), filiter);
            if (entity != null) {
                bean.data = JsonDeal.json2Object(jsonStr, entity);
            } else {
                bean.data = Utils.base64Decode(jsonStr);
            }
        }

        return bean;
    }

    /**
     * Example: the path data.list.[0] on {"data":{"list":[x]}} splits into data, list and [0],
     * then reads the object, the array and index 0 in turn, giving x as text. Array indexes need a
     * segment of their own, and a path ending on a missing key yields the text null. A top-level
     * array or a null path returns the input unchanged.
     */
    public static String dealJobj(String json, String filiter) {
        if (filiter == null || json.startsWith("["))
            return json;
        JSONObject jobj = JsonDeal.createJsonObj(json);
        Object o = jobj;
        String[] filiters = String.valueOf(filiter).split("\\.");
        if ("null".equals(filiter) || filiters.length == 0) return String.valueOf(o);
        // walk the dotted path; "[n]" segments index into arrays
        for (int i = 0; i < filiters.length; i++) {
            if (o == null) {
                break;
            } else if (o instanceof JSONObject) {
                o = ((JSONObject) o).opt(filiters[i]);
            } else if (o instanceof JSONArray && filiters[i].startsWith("[")) {
                try {
                    int index = Integer.parseInt(filiters[i].replace("[", "").replace("]", ""));
                    o = ((JSONArray) o).get(index);
                } catch (Exception e) {
                    e.printStackTrace();
                    o = null;
                }
            }
        }
        return String.valueOf(o);
    }

}
