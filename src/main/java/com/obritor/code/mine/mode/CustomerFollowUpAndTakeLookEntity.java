/*
 * Gson model for one viewing or follow-up entry. Its public fields are read from Chinese JSON
 * keys, its numeric ids from their own names, and its identity depends only on id.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述： 客户带看和跟进
 */
public class CustomerFollowUpAndTakeLookEntity {
    /**
     * 客户
     */
    @SerializedName("客户")
    public String customer;
    /**
     * 用户
     */
    @SerializedName("用户")
    public String user;
    /**
     * 房源
     */
    @SerializedName("房源")
    public String housing;
    @SerializedName("操作类型")
    public String operationType;
    /**
     * The annotation still applies to operatingContent despite the blank line before it.
     */
    @SerializedName("操作内容")

    public String operatingContent;
    @SerializedName("操作时间")
    public String operatingTime;
    @SerializedName("操作审核状态")
    public String operatingAuditState;
    @SerializedName("相关文件")
    public List<String> relevantDocuments;
    //  其他参数
    public int id, id_fy, id_kh, id_yh, id_ht;   //房源id   客户id  用户id  合同id

    /**
     * Hashes the decimal text of id, so id 7 gives "7".hashCode(), which is 55.
     */
    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    @Override
    public boolean equals(Object obj) {

        return obj.hashCode() == hashCode();
    }
}
