/*
 * Gson fills two pairs of phone strings. getPhone and getKeHuPhone each return the first string of
 * their pair, or the second only when the first is null, so an empty first string is still
 * returned.
 */
package com.obritor.code.handhouse.mode;

import com.google.gson.annotations.SerializedName;

public class HousePhone {
    @SerializedName("业主电话")
    public String phone;
    @SerializedName("业主备用电话")
    public String bakPhone;
    @SerializedName("客户电话")
    public String kehuPhone;
    @SerializedName("备份电话")
    public String kehuBakPhone;
    @SerializedName("id")
    public int id;

    public String getPhone() {
        return phone == null ? bakPhone : phone;
    }

    public String getKeHuPhone() {
        return kehuPhone == null ? kehuBakPhone : kehuPhone;
    }
}
