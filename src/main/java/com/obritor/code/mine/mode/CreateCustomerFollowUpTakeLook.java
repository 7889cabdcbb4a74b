/*
 * Gson-mapped payload for customer follow-up operations. Data holds a list of operations, each
 * linking a customer id (id_kh) and a house id (id_fy) with a type, content, reminder text and
 * reminder time.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateCustomerFollowUpTakeLook {
    public DataBean Data;
    public static class DataBean {

        @SerializedName("操作")
        public List<OperationBean> operations;

        public static class OperationBean {
            public int id_kh;
            public int id_fy;
            @SerializedName("操作类型")
            public String operationType;
            @SerializedName("提醒内容")
            public String reminderContent;
            @SerializedName("操作内容")
            public String operatingContent;
            @SerializedName("提醒时间")
            public String reminderTime;
            /**
             * Without SerializedName, the array maps to the JSON key 房源编号 exactly as the field is
             * named.
             */
            public String[] 房源编号;

        }
    }
}
