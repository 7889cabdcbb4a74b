/*
 * Maps one customer follow-up record from JSON. Content, time, type, user, contract, listing and
 * audit state are strings, the four id_ links are ints, and the related files are an untyped list.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeHuGenJinEntity {

    @SerializedName("id")
    public int id;
    @SerializedName("操作内容")
    public String optContent;
    @SerializedName("操作时间")
    public String optTime;
    @SerializedName("操作类型")
    public String 操作类型;
    @SerializedName("用户")
    public String 用户;
    @SerializedName("合同")
    public String 合同;
    @SerializedName("房源")
    public String 房源;
    @SerializedName("操作审核状态")
    public String 操作审核状态;
    @SerializedName("id_yh")
    public int idYh;
    @SerializedName("id_fy")
    public int idFy;
    @SerializedName("id_ht")
    public int idHt;
    @SerializedName("id_kh")
    public int idKh;
    /**
     * Typed List<?>, so Gson fills it with whatever element types the JSON holds rather than a
     * fixed class.
     */
    @SerializedName("相关文件")
    public List<?> 相关文件;
}
