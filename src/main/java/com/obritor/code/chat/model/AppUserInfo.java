/*
 * Gson-mapped user record holding a display name and an avatar URI. The three-argument constructor
 * also fills the id field inherited from SerializableBean.
 */
package com.obritor.code.chat.model;

import com.google.gson.annotations.SerializedName;
import com.brirevel.sunrunframwork.bean.SerializableBean;

/**
 * 手机用户信息类
 */

public class AppUserInfo extends SerializableBean{
    /**
     * The JSON key is the Chinese field name itself, so it must match the server's key exactly.
     */
    @SerializedName("用户姓名")
    public String 用户姓名;	//用户的姓名
    @SerializedName("iconUri")
    public String iconUri;	//用户头像的uri

    public AppUserInfo() {
    }

    public AppUserInfo(String userId, String 用户姓名, String iconUri) {
        this.id = userId;
        this.用户姓名 = 用户姓名;
        this.iconUri = iconUri;
    }

    @Override
    public String toString() {
        // id is left out of this string.
        return "AppUserInfo{" +
                "用户姓名='" + 用户姓名 + '\'' +
                ", iconUri='" + iconUri + '\'' +
                '}';
    }
}
