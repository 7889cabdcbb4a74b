/*
 * Pairs a time string with a device number, and toString renders the pair as JSON through
 * JsonDeal.
 */
package com.obritor.code.common.mode;

import com.brirevel.sunrunframwork.http.utils.JsonDeal;

public class VerifyBean {
    public String time;
    public String deviceNo;

    public VerifyBean(){}
    public VerifyBean(String time, String deviceNo){
        this.time=time;
        this.deviceNo=deviceNo;
    }

    @Override
    public String toString() {
        return JsonDeal.object2Json(this);
    }
}
