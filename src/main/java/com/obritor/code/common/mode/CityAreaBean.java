/*
 * Gson target for a city area with Chinese JSON keys; id and id_qy_parent have no annotation, so
 * they map from keys spelled like the field names.
 */
package com.obritor.code.common.mode;

import com.google.gson.annotations.SerializedName;

public class CityAreaBean {
    public int id;
    @SerializedName("区域名称")
    public String name;
    @SerializedName("排序")
    public int sort;
    @SerializedName("显示顺序")
    public int show_order;
    @SerializedName("级别")
    public int grade;
    public int id_qy_parent;
    @SerializedName("纬度")
    public double lng;
    @SerializedName("经度")
    public double lat;
}
