/*
 * Gson-mapped payload for customer follow-up operations: Data holds a list of operations, each
 * with type, content, reminder text and reminder time strings.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateCustomerFollowUpTelephonePaysVisit {
    public DataBean Data;

    public static class DataBean {

        @SerializedName("操作")
        public List<OperationBean> operations;

        public static class OperationBean {
            @SerializedName("操作类型")
            public String operationType;
            @SerializedName("提醒内容")
            public String reminderContent;
            @SerializedName("操作内容")
            public String operatingContent;
            @SerializedName("提醒时间")
            public String reminderTime;
            /**
             * The only id here is id_kh, read from the JSON key of the same name; no house id
             * field exists in this form.
             */
            public int id_kh;

        }
    }
}
