/*
 * Wraps a list of operations under Data. Each operation ties a listing id (id_fy) to its content,
 * type, reminder text and time, and file names, all bound to the Chinese JSON keys through Gson.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Housing_ResourcesXiegenjin {

    /**
     * The field name is capitalised, so Gson's default naming uses the JSON key "Data".
     */
    public DataBean Data;

    public static class DataBean {

        @SerializedName("操作")
        public List<OperationBean> operations;

        public static class OperationBean {
            public int id_fy;
            @SerializedName("相关文件")
            public List<String> fileNames;
            @SerializedName("操作内容")
            public String operatingContent;
            @SerializedName("操作类型")
            public String operationType;
            @SerializedName("提醒内容")
            public String reminderContent;
            @SerializedName("提醒时间")
            public String reminderTime;
        }
    }
}
