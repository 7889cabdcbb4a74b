/*
 * Rewrites each outgoing action into a single composite parameter. uid, dtid and opid are taken
 * out of the original parameters, and the remaining parameters, or an explicit sValue, are
 * JSON-encoded and base64-encoded as sValue. sVerify carries a signature only when uid is not 0.
 * The composite JSON is put back on the action before the base preprocessing runs, and the test
 * URL replaces the target when Config reports test mode.
 */
package com.obritor.code.common.constant;

import com.obritor.code.common.App;
import com.obritor.code.common.quest.Config;
import com.brirevel.sunrunframwork.http.BaseRequestPreproccess;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.utils.DateUtil;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class FangzhiRequestPreproccess extends BaseRequestPreproccess {
    public static int uid = 0;

    @Override
    public NAction proccess(NAction action) {
        Map<String, Object> sourceParams = action.getTreeMap();
        // The parameters are read before params is cleared, and composite is the only parameter
        // this method puts back.
        action.params = null;
        Map<String, Object> aimParams = new HashMap<String, Object>();

        if (!sourceParams.containsKey("uid")) {
            aimParams.put("uid", Config.getConnectCode(App.getInstance()));
        } else {
            aimParams.put("uid", (removeObject(sourceParams, "uid", 0)));
        }
        // These keys are removed before sValue is built, so they appear only in the envelope and
        // never inside sValue.
        aimParams.put("dtid", (removeObject(sourceParams, "dtid", 0)));
        aimParams.put("opid", (removeObject(sourceParams, "opid", 0)));
        if (!sourceParams.containsKey("sValue")) {
            Logger.D(action.url + " " + aimParams + "  \n" + JsonDeal.object2JsonDisableHtmlEscaping(sourceParams));
            aimParams.put("sValue", Utils.base64EncodeNoWrap(JsonDeal.object2JsonDisableHtmlEscaping(sourceParams)));
        } else {
            Logger.D(action.url + " " + aimParams + "  \n" + sourceParams.get("sValue"));
            aimParams.put("sValue", Utils.base64EncodeNoWrap(String.valueOf(sourceParams.remove("sValue"))));
        }

        Logger.D(action.toString() + "  \n" + JsonDeal.object2JsonDisableHtmlEscaping(sourceParams));
        aimParams.put("sVerify", "");
        // uid is compared as text, so it leaves sVerify empty whether it is the number 0 or the
        // string "0".
        if (!String.valueOf(aimParams.get("uid")).equals("0")) {
            // signature: md5(deviceNo + time) together with the time
            String time = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            String verifyValue = Utils.getMD5(Config.getDeviceNo() + time);
            String sVerify = JsonDeal.object2Json(new String[]{verifyValue, time});
            aimParams.put("sVerify", sVerify);
        }

        if (Config.isTestUrl()) {
            action.setUrl("https://test-server.example:2929/Request");
        }

        action.put("composite", JsonDeal.object2JsonDisableHtmlEscaping(aimParams));

        return super.proccess(action);
    }

    /**
     * When the key exists, removes it and returns its value, even if that value is null; otherwise
     * returns defVal.
     */
    Object removeObject(Map map, String key, Object defVal) {
        return map.containsKey(key) ? map.remove(key) : defVal;
    }

}
