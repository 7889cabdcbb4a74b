/*
 * Holds the body Gson writes for a password change: one list of user entries, each carrying an id
 * and a new password.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of the password change: {"Data":{"用户":[{"id":N,"密码":"..."}]}}.
 */
public class ModifyPasswordEntity {

    /**
     * This field has no SerializedName, so its JSON key is the field name, Data.
     */
    public DataBean Data;

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        @SerializedName("用户")
        public List<UserInfoBean> userInfoBeans;

        public void setUserInfoBeans(List<UserInfoBean> userInfoBeans) {
            this.userInfoBeans = userInfoBeans;
        }

        public static class UserInfoBean {
            /**
             * An int is always written, so an entry whose id was never set is sent with 0.
             */
            public int id;
            @SerializedName("密码")
            public String password;

            public void setId(int id) {
                this.id = id;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }
    }
}
