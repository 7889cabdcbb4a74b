/*
 * Carries an STS token and a bank list read from JSON, each bank a string-to-string map. It also
 * holds card number, bank and branch fields and an id_yh_tj int. The class is Serializable, so it
 * can be passed whole where Java serialization is used. The nested UserDetailBean and its two item
 * classes hold user details and lists of operation records. They have private fields and no
 * accessors, so filling them relies on reflection such as Gson's field mapping.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RealNameAuthenticationEntity implements Serializable {

    public String STSToken;

    @SerializedName("银行列表")
    public List<Map<String, String>> 银行列表;

    public int id_yh_tj;
    public String 卡号;
    public String 银行;//银行名称
    public String 开户行;//开户支行


    @Override
    public String toString() {
        // Shows only the token and the bank list. The card number, bank, branch and id_yh_tj are
        // left out.
        return "RealNameAuthenticationEntity{" +
                "STSToken='" + STSToken + '\'' +
                ", 银行列表=" + 银行列表 +
                '}';
    }

    public static class UserDetailBean {

        private int id;
        private String 用户状态;
        private String 用户姓名;
        private String 用户性别;
        private String 用户证件号码;
        private String 角色;
        private String 电话;
        private String 账号;
        private String 部门;
        private String 区域;
        private String 实名认证状态;
        private List<TodoItemBean> 待办事项;
        private List<UserDetailInfoBean> 用户详细信息;

        public static class TodoItemBean {

            private int id;
            private int id_fy;
            private int id_ht;
            private int id_kh;
            private int id_tx;
            private int id_yh;
            private String 创建时间;
            private String 操作内容;
            private String 操作审核状态;
            private String 操作时间;
            private String 操作类型;
            private String 更新时间;
            private List<?> 相关文件;
        }

        public static class UserDetailInfoBean {

            private int id;
            private int id_fy;
            private int id_ht;
            private int id_kh;
            private int id_tx;
            private int id_yh;
            private String 创建时间;
            private String 操作内容;
            private String 操作审核状态;
            private String 操作时间;
            private String 操作类型;
            private String 更新时间;
            private List<?> 相关文件;

        }
    }


}
