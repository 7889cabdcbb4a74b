/*
 * Holds one follow-up or viewing record as Gson maps it from JSON, with the Chinese keys bound to
 * English fields and the id_ prefixed links kept as plain ints; hashing and equality depend on id
 * alone.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HousingFollowUpAndTakeLookEntity {

    public int id;
    public int id_fy;
    public int id_ht;
    public int id_kh;
    public int id_yh;

    @SerializedName("操作内容")
    public String operatingContent;

    @SerializedName("操作时间")
    public String operatingTime;

    @SerializedName("操作类型")
    public String operationType;

    @SerializedName("操作审核状态")
    public String operatingAuditState;

    @SerializedName("房源")
    public String housing;

    @SerializedName("客户")
    public String customer;

    @SerializedName("相关文件")
    public List<String> relevantDocuments;

    @SerializedName("用户")
    public String user;

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares hash codes, so two records with the same id count as equal whatever their other
        // fields hold.
        return obj.hashCode() == hashCode();
    }
}
