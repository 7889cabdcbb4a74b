/*
 * Gson model for the customer management list: one list of summary rows read from the key 客户列表,
 * with each row a CustomerListBean filled by reflection. The rows reuse JSON keys from the detail
 * entity's CustomerDetailsBean but under different Java names, such as takeLookAtTimes for 带看次数
 * and requirementTypes for 需求类型. Code copying between the two therefore has to map names rather
 * than rely on matching fields. Nothing here computes or validates values.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述： 客户后台管理列表
 */
public class CustomerManagementListEntity {
    /**
     * Null, not empty, when the key is missing or JSON null.
     */
    @SerializedName(value = "客户列表")
    private List<CustomerListBean> customerListBeans;

    /**
     * Returns the stored list without copying; rows keep the JSON array order.
     */
    public List<CustomerListBean> getCustomerListBeans() {
        return customerListBeans;
    }

    /**
     * Replaces the reference; null is accepted.
     */
    public void setCustomerListBeans(List<CustomerListBean> customerListBeans) {
        this.customerListBeans = customerListBeans;
    }

    /**
     * A summary row with a subset of the detail fields. Price, region, floor and phone fields are
     * absent, so Gson skips those keys if the payload carries them.
     */
    public static class CustomerListBean {

        /**
         * No annotation, so bound from "id"; 0 when absent.
         */
        private int id;
        /**
         * 客户姓名
         */
        @SerializedName(value = "客户姓名")
        private String customerName;
        /**
         * 委托人最后跟进时间
         */
        @SerializedName(value = "委托人最后跟进时间")
        private String principalLastFollowUpTime;
        /**
         * 需求类型
         */
        @SerializedName(value = "需求类型")
        private String requirementTypes;
        /**
         * 客户等级
         */
        @SerializedName(value = "客户等级")
        private String customerLevel;
        /**
         * 带看次数
         */
        @SerializedName(value = "带看次数")
        private int takeLookAtTimes;
        /**
         * 性别
         */
        @SerializedName(value = "性别")
        private String gender;
        /**
         * 需求面积最小值
         */
        @SerializedName(value = "需求面积最小值")
        private int minimumAreaOfDemand;
        /**
         * 需求面积最大值
         */
        @SerializedName(value = "需求面积最大值")
        private int maximumAreaOfDemand;
        /**
         * 需求室数最小值
         */
        @SerializedName(value = "需求室数最小值")
        private int minimumNumberOfRoomsRequired;
        /**
         * 需求室数最大值
         */
        @SerializedName(value = "需求室数最大值")
        private int maximumNumberOfRoomsRequired;
        /**
         * 客户委托日期
         */
        @SerializedName(value = "客户委托日期")
        private String customerCommissionDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        /**
         * Same JSON key as clientFinallyFollowedTheTime in the detail bean; kept as unparsed text.
         */
        public String getPrincipalLastFollowUpTime() {
            return principalLastFollowUpTime;
        }

        public void setPrincipalLastFollowUpTime(String principalLastFollowUpTime) {
            this.principalLastFollowUpTime = principalLastFollowUpTime;
        }

        public String getRequirementTypes() {
            return requirementTypes;
        }

        public void setRequirementTypes(String requirementTypes) {
            this.requirementTypes = requirementTypes;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        /**
         * Int count; a missing key and a real count of zero both read as 0.
         */
        public int getTakeLookAtTimes() {
            return takeLookAtTimes;
        }

        public void setTakeLookAtTimes(int takeLookAtTimes) {
            this.takeLookAtTimes = takeLookAtTimes;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * No check that the minimum is not above the maximum; min 0 and max 0 also result when
         * neither key is sent.
         */
        public int getMinimumAreaOfDemand() {
            return minimumAreaOfDemand;
        }

        public void setMinimumAreaOfDemand(int minimumAreaOfDemand) {
            this.minimumAreaOfDemand = minimumAreaOfDemand;
        }

        public int getMaximumAreaOfDemand() {
            return maximumAreaOfDemand;
        }

        public void setMaximumAreaOfDemand(int maximumAreaOfDemand) {
            this.maximumAreaOfDemand = maximumAreaOfDemand;
        }

        /**
         * Room bounds follow the same rules: ints, default 0, no ordering check.
         */
        public int getMinimumNumberOfRoomsRequired() {
            return minimumNumberOfRoomsRequired;
        }

        public void setMinimumNumberOfRoomsRequired(int minimumNumberOfRoomsRequired) {
            this.minimumNumberOfRoomsRequired = minimumNumberOfRoomsRequired;
        }

        public int getMaximumNumberOfRoomsRequired() {
            return maximumNumberOfRoomsRequired;
        }

        public void setMaximumNumberOfRoomsRequired(int maximumNumberOfRoomsRequired) {
            this.maximumNumberOfRoomsRequired = maximumNumberOfRoomsRequired;
        }

        /**
         * Date as a raw string, so comparisons on it are textual.
         */
        public String getCustomerCommissionDate() {
            return customerCommissionDate;
        }

        public void setCustomerCommissionDate(String customerCommissionDate) {
            this.customerCommissionDate = customerCommissionDate;
        }
    }
}
