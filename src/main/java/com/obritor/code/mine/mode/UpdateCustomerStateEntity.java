/*
 * Holds the body Gson writes for a customer status change: a list of entries, each pairing a
 * customer id with its new status.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of a customer status change: {"Data":{"客户":[{"id":N,"客户状态":"有效"}]}}.
 */
public class UpdateCustomerStateEntity {

    /**
     * This field has no SerializedName, so its JSON key is the field name, Data.
     */
    public DataBean Data;

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        @SerializedName("客户")
        public List<CustomerStateBean> customerStateBeans;

        public void setCustomerStateBeans(List<CustomerStateBean> customerStateBeans) {
            this.customerStateBeans = customerStateBeans;
        }

        public static class CustomerStateBean {
            /**
             * An int is always written, so an entry whose id was never set is sent with 0.
             */
            public int id;
            @SerializedName("客户状态")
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
