/*
 * Holds one housing search result mapped from JSON, with Chinese Gson keys and English field
 * names. Equality is defined by id alone, so results that repeat an id collapse into one entry in
 * hash-based collections.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 搜索房源
 */
public class HousesSearchBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("楼盘名称")
    public String housesName;
    @SerializedName("区域")
    public String areaName;
    @SerializedName("座栋号")
    public String zuodongName;
    @SerializedName("单元号")
    public String danyuanName;
    @SerializedName("楼层号")
    public String loucengName;
    @SerializedName("房号")
    public String fanghaoName;

    /**
     * Hashes the decimal text of id: id 12 becomes "12", whose String hash is 49*31+50 = 1569.
     */
    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    /**
     * Two beans count as equal when their hash codes match, which ignores every name field; any
     * other object falls back to Object.equals and compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HousesSearchBean) {
            return obj.hashCode() == hashCode();
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "HousesSearchBean{" +
                "id=" + id +
                ", housesName='" + housesName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", zuodongName='" + zuodongName + '\'' +
                ", danyuanName='" + danyuanName + '\'' +
                ", loucengName='" + loucengName + '\'' +
                ", fanghaoName='" + fanghaoName + '\'' +
                '}';
    }
}
