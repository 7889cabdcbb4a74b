/*
 * Holds one message-center record that Gson fills from JSON whose keys equal the field names, and
 * gives it value semantics: toString, equals and hashCode all cover the same six String fields, so
 * beans with matching text compare equal and hash alike in sets or maps.
 */
package com.obritor.code.message.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageCenterBean implements Serializable {

    @SerializedName("发件人")
    public String 发件人;
    @SerializedName("类型")
    public String 类型;
    @SerializedName("内容")
    public String 内容;
    @SerializedName("时间")
    public String 时间;
    @SerializedName("附加")
    public String 附加;
    @SerializedName("房源类型")
    public String 房源类型;


    @Override
    public String toString() {
        return "MessageCenterBean{" +
                "发件人='" + 发件人 + '\'' +
                ", 类型='" + 类型 + '\'' +
                ", 内容='" + 内容 + '\'' +
                ", 时间='" + 时间 + '\'' +
                ", 附加='" + 附加 + '\'' +
                ", 房源类型='" + 房源类型 + '\'' +
                '}';
    }

    /**
     * Compares field by field in a null-safe way, where a null field matches only a null field;
     * comparing getClass means an instance of a subclass never equals a plain MessageCenterBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageCenterBean bean = (MessageCenterBean) o;

        if (发件人 != null ? !发件人.equals(bean.发件人) : bean.发件人 != null) return false;
        if (类型 != null ? !类型.equals(bean.类型) : bean.类型 != null) return false;
        if (内容 != null ? !内容.equals(bean.内容) : bean.内容 != null) return false;
        if (时间 != null ? !时间.equals(bean.时间) : bean.时间 != null) return false;
        if (附加 != null ? !附加.equals(bean.附加) : bean.附加 != null) return false;
        return 房源类型 != null ? 房源类型.equals(bean.房源类型) : bean.房源类型 == null;

    }

    /**
     * Folds the six fields with multiplier 31, counting a null as 0, in the same order equals
     * checks them; all fields null gives 0, and large sums wrap around int silently.
     */
    @Override
    public int hashCode() {
        int result = 发件人 != null ? 发件人.hashCode() : 0;
        result = 31 * result + (类型 != null ? 类型.hashCode() : 0);
        result = 31 * result + (内容 != null ? 内容.hashCode() : 0);
        result = 31 * result + (时间 != null ? 时间.hashCode() : 0);
        result = 31 * result + (附加 != null ? 附加.hashCode() : 0);
        result = 31 * result + (房源类型 != null ? 房源类型.hashCode() : 0);
        return result;
    }
}
