/*
 * Builds a JSON request for one named operation. put collects arguments into aimArgs, and toString
 * nests them as data → operateName → arguments before passing the map to JsonDeal.
 */
package com.obritor.code.common.mode;

import com.brirevel.sunrunframwork.http.utils.JsonDeal;

import java.util.HashMap;
import java.util.Map;

public class OperateBean {

    Map<String, Object> aimArgs = new HashMap<>();
    Map<String, Object> tmpArgs = new HashMap<>();
    public String data;
    public String operateName;

    public OperateBean(String operateName) {
        this.operateName = operateName;
    }

    public OperateBean(String data, String operateName) {
        this.data = data;
        this.operateName = operateName;
    }

    /**
     * Returns this for chaining; a repeated key overwrites the earlier value, as HashMap does.
     */
    public OperateBean put(String key, Object val) {
        aimArgs.put(key, val);
        return this;
    }

    public OperateBean setData(String data) {
        this.data = data;
        return this;
    }

    public OperateBean setOperateName(String operateName) {
        this.operateName = operateName;
        return this;
    }


    @Override
    public String toString() {
        // Fresh maps on each call, so toString can be called repeatedly and reflects later put
        // calls.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> tmp = new HashMap<>();
        tmp.put(operateName, aimArgs);
        map.put(data, tmp);

        return JsonDeal.object2Json(map);
    }
}
