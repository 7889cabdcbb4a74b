/*
 * Carries the uid, opid and dtid codes plus a value and verify text of a network reply. setDtid
 * and setsVerify also copy into the inherited status and msg fields.
 */
package com.obritor.code.common.mode;

import com.brirevel.sunrunframwork.bean.BaseBean;

public class BaseNetBean extends BaseBean{

    public  int uid;
    public  int opid;
    public  int dtid;

    public Object sValue;
    public String sVerify;

    public int getUid() {
        return uid;
    }

    public int getOpid() {
        return opid;
    }

    public int getDtid() {
        return dtid;
    }

    public String getsVerify() {
        return sVerify;
    }

    public void setUid(int uid) {
        this.uid=uid;
    }

    public void setOpid(int opid) {
        this.opid=opid;
    }

    public void setDtid(int dtid) {
        this.dtid=dtid;
        // So code reading the inherited status sees the dtid as well.
        this.status=dtid;
    }

    public void setsValue(Object sValue) {
        this.sValue=sValue;
    }

    public void setsVerify(String sVerify) {
        this.sVerify=sVerify;
        msg=sVerify;
    }
}
