/*
 * Gson target for a notice record: the publish time stays a string, the validity is an int, and
 * the priority field is named by its JSON key.
 */
package com.obritor.code.common.mode;

import com.google.gson.annotations.SerializedName;

public class GongGao {
    public int id;
    @SerializedName("标题")
    public String title;
    @SerializedName("内容")
   public String content;

    @SerializedName("发布时间")
    public String time;

    @SerializedName("类型")
    public String typeName;

    @SerializedName("有效期")
    public int validityTime;

    @SerializedName("优先级")
    public int 优先级;
}
