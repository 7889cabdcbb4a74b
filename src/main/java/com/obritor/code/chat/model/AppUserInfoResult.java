/*
 * Gson model for a user lookup response: a ResultCount plus the list of AppUserInfo read from the
 * JSON key 手机用户信息.
 */
package com.obritor.code.chat.model;

import com.google.gson.annotations.SerializedName;
import com.brirevel.sunrunframwork.bean.SerializableBean;

import java.util.List;

/**
 * 手机用户信息查询结果
 */

public class AppUserInfoResult extends SerializableBean {
    @SerializedName("ResultCount")
    public int ResultCount;
    @SerializedName("手机用户信息")
    public List<AppUserInfo> userInfos;


}
