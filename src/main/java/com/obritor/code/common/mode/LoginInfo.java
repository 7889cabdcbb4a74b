/*
 * User login data extending SerializableBean. isValid judges the session by the inherited id
 * through EmptyDeal, not by uid or YHID. getSign_key, getPassword and getMobile return DeviceID,
 * Password and Tel under other names.
 */
package com.obritor.code.common.mode;

import com.brirevel.sunrunframwork.bean.SerializableBean;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

public class LoginInfo extends SerializableBean {

    public int JSID;
    /**
     * 用户信息---keyCode
     */
    public String KeyCode;
    
    public String DeviceID;

    /**
     * 用户信息---登录名
     */
    public String UserName;
    /**
     * 用户信息--uid
     */
    public int uid;
    /**
     * 用户信息--姓名
     */
    public String Name;

    /**
     * 用户信息--电话
     */
    public String Tel;
    /**
     * 用户信息--VerifyCode
     */
    public String VerifyCode;
    /**
     * 用户信息--Password
     */
    public String Password;
    /**
     * 用户信息--RCToken
     */
    public String rcToken;
    /**
     * 用户信息--YHID
     */
    public int YHID;

    /**
     * Starts as an empty string rather than null.
     */
    public String iconUri = "";

    public int getYHID() {
        return YHID;
    }

    public void setYHID(int YHID) {
        this.YHID = YHID;
    }

    public boolean isValid() {
        return !EmptyDeal.isEmpy(id);
    }

    public String getSign_key() {
        return DeviceID;
    }

    /**
     * Typed Object, though it returns the String field.
     */
    public Object getPassword() {
        return Password;
    }

    public String getMobile() {
        return Tel;
    }
}
