/*
 * Gson target for the message page payload: one banner list plus three lists of MessageItemBean,
 * each read from its own JSON key; items are identified by id alone.
 */
package com.obritor.code.message.mode;

import com.obritor.code.common.mode.BannerBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageEntity {
    @SerializedName("广告轮播")
    public List<BannerBean> bannerBeanList;
    @SerializedName("系统公告")
    public List<MessageItemBean> system_notices;
    @SerializedName("提醒列表")
    public List<MessageItemBean> listener_notices;
    @SerializedName("技术文章")
    public List<MessageItemBean> brokerList;

    public static class MessageItemBean {
        public int id;
        @SerializedName("标题")
        public String title;
        @SerializedName("内容")
        public String content;
        @SerializedName("发布时间")
        public String time;
        @SerializedName("优先级")
        public int 优先级;
        /**
         * -1 remains when the JSON has no id_kh key, because Gson builds the object through its
         * no-argument constructor and so runs this initializer; id_fy below works the same way.
         */
        @SerializedName("id_kh")
        public int idKh = -1;
        @SerializedName("提醒内容")
        public String 提醒内容;
        @SerializedName("提醒时间")
        public String 提醒时间;
        @SerializedName("类型")
        public String typeName;
        @SerializedName("有效期")
        public int validityTime;
        @SerializedName("来自")
        public String 来自;
        @SerializedName("id_fy")
        public int id_fy = -1;

        /**
         * Hashes the decimal text of id, e.g. id 5 hashes "5" to 53; equals compares these hashes,
         * so items with the same id are equal whatever their other fields, and a
         * non-MessageItemBean falls back to identity.
         */
        @Override
        public int hashCode() {
            return String.valueOf(id).hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if ((obj instanceof MessageItemBean)) {
                return obj.hashCode() == hashCode();
            } else return super.equals(obj);
        }
    }


}
