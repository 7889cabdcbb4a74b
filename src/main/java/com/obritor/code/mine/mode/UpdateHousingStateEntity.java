/*
 * Holds the body Gson writes for a listing status change: a list of entries, each pairing a
 * listing id with its new status.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of a listing status change: {"Data":{"房源":[{"id":N,"房源状态":"有效"}]}}.
 */
public class UpdateHousingStateEntity {

    /**
     * This field has no SerializedName, so its JSON key is the field name, Data.
     */
    public DataBean Data;

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        @SerializedName("房源")
        public List<HousingStateBean> housingStateBeans;

        public void setHousingStateBeans(List<HousingStateBean> housingStateBeans) {
            this.housingStateBeans = housingStateBeans;
        }

        public static class HousingStateBean {
            /**
             * An int is always written, so an entry whose id was never set is sent with 0.
             */
            public int id;
            @SerializedName("房源状态")
            public String state;

            public void setId(int id) {
                this.id = id;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
