/*
 * Gson data model for one customer's detail screen. The outer object holds three lists, read from
 * the JSON keys 客户详情, 客户带看 and 客户跟进, and the three nested static classes are their element types.
 * Gson fills fields by reflection, using each @SerializedName value as the key, or the plain field
 * name where there is none. The getters and setters exist only for application code. Every
 * accessor reads or writes one field with no validation, copying or derivation, and a key missing
 * from the JSON leaves object fields null and number fields 0.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述： 客户管理界面详情
 */
public class CustomerDetailsEntity {
    /**
     * When the payload lacks this key, or it is JSON null, the list stays null rather than empty,
     * so callers of getCustomerDetailsBeans need a null check before iterating.
     */
    @SerializedName(value = "客户详情")
    private List<CustomerDetailsBean> customerDetailsBeans;
    /**
     * The take-look and follow-up element classes carry identical fields and keys, so only this
     * outer key and the one below decide which list a record lands in.
     */
    @SerializedName(value = "客户带看")
    private List<CustomerTakeLookBean> customerTakeLookBeans;
    @SerializedName(value = "客户跟进")
    private List<CustomerFollowUpBean> customerFollowUpBeans;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this entity.
     */
    public List<CustomerDetailsBean> getCustomerDetailsBeans() {
        return customerDetailsBeans;
    }

    /**
     * Keeps the given reference as is; null is accepted, and later getters then return null.
     */
    public void setCustomerDetailsBeans(List<CustomerDetailsBean> customerDetailsBeans) {
        this.customerDetailsBeans = customerDetailsBeans;
    }

    public List<CustomerFollowUpBean> getCustomerFollowUpBeans() {
        return customerFollowUpBeans;
    }

    public void setCustomerFollowUpBeans(List<CustomerFollowUpBean> customerFollowUpBeans) {
        this.customerFollowUpBeans = customerFollowUpBeans;
    }

    /**
     * Returns the viewing records in the order of the JSON array, since nothing here sorts them.
     */
    public List<CustomerTakeLookBean> getCustomerTakeLookBeans() {
        return customerTakeLookBeans;
    }

    public void setCustomerTakeLookBeans(List<CustomerTakeLookBean> customerTakeLookBeans) {
        this.customerTakeLookBeans = customerTakeLookBeans;
    }

    /**
     * One customer record. Requirement ranges come as min/max pairs for price, area, rooms, age
     * and floors, and nothing checks that the minimum is at most the maximum, so a payload with
     * min 120 and max 90 is stored unchanged. Dates and times are kept as raw strings with no
     * parsing. The two phone-number fields are public and have no accessors, so code reads them
     * directly.
     */
    public static class CustomerDetailsBean {

        /**
         * No annotation, so Gson reads it from the plain key "id"; a missing key leaves 0.
         */
        private int id;
        /**
         * Public and without accessors, so code reads the field directly; Gson binds it under the
         * key "id_lp" and leaves 0 when absent.
         */
        public int id_lp;   //楼盘id
        /**
         * Public field with no getter or setter, bound under its own name "id_qy", and 0 when the
         * key is missing.
         */
        public int id_qy;
        /**
         * 客户详情.客户姓名
         */
        @SerializedName(value = "客户姓名")
        private String customerName;
        /**
         * 客户详情.客户等级
         */
        @SerializedName(value = "客户等级")
        private String customerLevel;
        /**
         * 客户详情.性别
         */
        @SerializedName(value = "性别")
        private String gender;
        /**
         * 客户详情.区域
         */
        @SerializedName(value = "区域")
        private String arge;
        /**
         * 客户详情.楼盘
         */
        @SerializedName(value = "楼盘")
        private String building;
        /**
         * 客户详情.需求价格最小值
         */
        @SerializedName(value = "需求价格最小值")
        private long minimumDemandPrice;
        /**
         * 客户详情.需求价格最大值
         */
        @SerializedName(value = "需求价格最大值")
        private long maximumDemandPrice;
        /**
         * 客户详情.需求面积最小值
         */
        @SerializedName(value = "需求面积最小值")
        private int minimumAreaOfDemand;
        /**
         * 客户详情.需求面积最大值
         */
        @SerializedName(value = "需求面积最大值")
        private int maximumAreaOfDemand;
        /**
         * 客户详情.需求室数最小值
         */
        @SerializedName(value = "需求室数最小值")
        private int minimumNumberOfRoomsRequired;
        /**
         * 客户详情.需求室数最大值
         */
        @SerializedName(value = "需求室数最大值")
        private int maximumNumberOfRoomsRequired;
        /**
         * 客户详情.需求年代最小值
         */
        @SerializedName(value = "需求年代最小值")
        private int minimumAgeOfDemand;
        /**
         * 客户详情.需求年代最大值
         */
        @SerializedName(value = "需求年代最大值")
        private int maximumAgeOfDemand;
        /**
         * 客户详情.需求层数最小值
         */
        @SerializedName(value = "需求层数最小值")
        private int minimumNumberOfRequirements;
        /**
         * 客户详情.需求层数最大值
         */
        @SerializedName(value = "需求层数最大值")
        private int maximumNumberOfRequirements;
        /**
         * 客户详情.需求朝向
         */
        @SerializedName(value = "需求朝向")
        private String demandOrientation;
        /**
         * 客户详情.需求装修
         */
        @SerializedName(value = "需求装修")
        private String demandDecoration;
        /**
         * 客户详情.需求类型
         */
        @SerializedName(value = "需求类型")
        private String demandType;
        /**
         * 客户详情.需求用途
         */
        @SerializedName(value = "需求用途")
        private String demandUse;
        /**
         * 客户详情.客户委托日期
         */
        @SerializedName(value = "客户委托日期")
        private String customerCommissionDate;
        /**
         * 客户详情.客户备注
         */
        @SerializedName(value = "客户备注")
        private String customerNotes;
        /**
         * 客户详情.客户备注时间
         */
        @SerializedName(value = "客户备注时间")
        private String customerNotesTime;
        /**
         * 客户详情.带看次数
         */
        @SerializedName(value = "带看次数")
        private int takeLookNumber;
        /**
         * 客户详情.客户状态
         */
        @SerializedName(value = "客户状态")
        private String customerState;
        /**
         * 客户详情.委托人最后跟进时间
         */
        @SerializedName(value = "委托人最后跟进时间")
        private String clientFinallyFollowedTheTime;
        /**
         * 客户详情.客户电话
         */
        @SerializedName(value = "客户电话")
        public String customerPhoneNumber;
        /**
         * 客户详情.备份电话
         */
        @SerializedName(value = "备份电话")
        public String standbyPhoneNumber;

        /**
         * Returns 0 both for a record whose id really is 0 and for one whose JSON had no id, since
         * an int has no absent state.
         */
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

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * The getter and setter keep the field's spelling arge; the JSON key comes from the
         * annotation, so renaming the field alone would not change parsing.
         */
        public String getArge() {
            return arge;
        }

        public void setArge(String arge) {
            this.arge = arge;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        /**
         * The price bounds are long while the other bounds are int, so a value such as 3000000000,
         * above int's limit of 2147483647, still parses here.
         */
        public long getMinimumDemandPrice() {
            return minimumDemandPrice;
        }

        public void setMinimumDemandPrice(long minimumDemandPrice) {
            this.minimumDemandPrice = minimumDemandPrice;
        }

        public long getMaximumDemandPrice() {
            return maximumDemandPrice;
        }

        public void setMaximumDemandPrice(long maximumDemandPrice) {
            this.maximumDemandPrice = maximumDemandPrice;
        }

        /**
         * Area bounds are int, so a fractional JSON value such as 85.5 makes Gson's parse fail
         * rather than round. Both bounds default to 0 when absent, which reads as a range of 0 to
         * 0.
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
         * Room-count range. 0 is also what a missing key gives, so min 0 and max 0 cannot be told
         * apart from no requirement being sent.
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

        public int getMinimumAgeOfDemand() {
            return minimumAgeOfDemand;
        }

        public void setMinimumAgeOfDemand(int minimumAgeOfDemand) {
            this.minimumAgeOfDemand = minimumAgeOfDemand;
        }

        public int getMaximumAgeOfDemand() {
            return maximumAgeOfDemand;
        }

        public void setMaximumAgeOfDemand(int maximumAgeOfDemand) {
            this.maximumAgeOfDemand = maximumAgeOfDemand;
        }

        /**
         * This pair is filled from the floor-count keys 需求层数最小值 and 需求层数最大值.
         */
        public int getMinimumNumberOfRequirements() {
            return minimumNumberOfRequirements;
        }

        public void setMinimumNumberOfRequirements(int minimumNumberOfRequirements) {
            this.minimumNumberOfRequirements = minimumNumberOfRequirements;
        }

        public int getMaximumNumberOfRequirements() {
            return maximumNumberOfRequirements;
        }

        public void setMaximumNumberOfRequirements(int maximumNumberOfRequirements) {
            this.maximumNumberOfRequirements = maximumNumberOfRequirements;
        }

        /**
         * Orientation, decoration, type and use are free strings; this class enforces no fixed set
         * of values, and each is null when absent.
         */
        public String getDemandOrientation() {
            return demandOrientation;
        }

        public void setDemandOrientation(String demandOrientation) {
            this.demandOrientation = demandOrientation;
        }

        public String getDemandDecoration() {
            return demandDecoration;
        }

        public void setDemandDecoration(String demandDecoration) {
            this.demandDecoration = demandDecoration;
        }

        public String getDemandType() {
            return demandType;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public String getDemandUse() {
            return demandUse;
        }

        public void setDemandUse(String demandUse) {
            this.demandUse = demandUse;
        }

        /**
         * The commission date is an unparsed string, so sorting or comparing these values works on
         * text, not on calendar order.
         */
        public String getCustomerCommissionDate() {
            return customerCommissionDate;
        }

        public void setCustomerCommissionDate(String customerCommissionDate) {
            this.customerCommissionDate = customerCommissionDate;
        }

        public String getCustomerNotes() {
            return customerNotes;
        }

        public void setCustomerNotes(String customerNotes) {
            this.customerNotes = customerNotes;
        }

        /**
         * Count of viewings as sent in the payload. It is not computed from the take-look list of
         * this entity, so the two can differ.
         */
        public int getTakeLookNumber() {
            return takeLookNumber;
        }

        public void setTakeLookNumber(int takeLookNumber) {
            this.takeLookNumber = takeLookNumber;
        }

        public String getCustomerNotesTime() {
            return customerNotesTime;
        }

        public void setCustomerNotesTime(String customerNotesTime) {
            this.customerNotesTime = customerNotesTime;
        }

        /**
         * State is a plain string; no enum or constant set limits which values can appear.
         */
        public String getCustomerState() {
            return customerState;
        }

        public void setCustomerState(String customerState) {
            this.customerState = customerState;
        }

        /**
         * Last follow-up time as raw text. The list entity binds the same JSON key to
         * principalLastFollowUpTime, so code moving values between the two has to map the names by
         * hand.
         */
        public String getClientFinallyFollowedTheTime() {
            return clientFinallyFollowedTheTime;
        }

        public void setClientFinallyFollowedTheTime(String clientFinallyFollowedTheTime) {
            this.clientFinallyFollowedTheTime = clientFinallyFollowedTheTime;
        }
    }

    /**
     * One viewing record. Display strings for customer, user and contract come from Chinese keys,
     * while the four numeric ids use their own field names as keys. Fields and accessors are
     * interleaved, but Gson binds by field, so their placement does not matter.
     */
    public static class CustomerTakeLookBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * 客户
         */
        @SerializedName("客户")
        private String customer;
        /**
         * 用户
         */
        @SerializedName("用户")
        private String user;
        /**
         * 合同
         */
        @SerializedName("合同")
        private String contract;

        /**
         * Textual customer value from the payload. The numeric link is id_kh, and this class does
         * not keep the two in step.
         */
        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }
        //  其他参数
        private int id_fy, id_kh, id_yh, id_ht;   //房源id   客户id  用户id  合同id

        /**
         * These four ids default to 0 when their keys are missing, so a 0 here may mean the key
         * was absent rather than a real id.
         */
        public int getId_fy() {
            return id_fy;
        }

        public void setId_fy(int id_fy) {
            this.id_fy = id_fy;
        }

        public int getId_kh() {
            return id_kh;
        }

        public void setId_kh(int id_kh) {
            this.id_kh = id_kh;
        }

        public int getId_yh() {
            return id_yh;
        }

        public void setId_yh(int id_yh) {
            this.id_yh = id_yh;
        }

        public int getId_ht() {
            return id_ht;
        }

        public void setId_ht(int id_ht) {
            this.id_ht = id_ht;
        }

        /**
         * 操作类型
         */
        @SerializedName("操作类型")
        private String operationType;
        /**
         * 操作内容
         */
        @SerializedName("操作内容")
        private String operatingContent;
        /**
         * 操作时间
         */
        @SerializedName("操作时间")
        private String operatingTime;
        /**
         * 操作审核状态
         */
        @SerializedName("操作审核状态")
        private String operationAuditState;
        /**
         * 相关文件
         */
        @SerializedName("相关文件")
        private List<String> relevantDocuments;

        /**
         * Operation type, content, time and audit state are all raw strings with no parsing or
         * value checks.
         */
        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getOperatingContent() {
            return operatingContent;
        }

        public void setOperatingContent(String operatingContent) {
            this.operatingContent = operatingContent;
        }

        public String getOperatingTime() {
            return operatingTime;
        }

        public void setOperatingTime(String operatingTime) {
            this.operatingTime = operatingTime;
        }

        public String getOperationAuditState() {
            return operationAuditState;
        }

        public void setOperationAuditState(String operationAuditState) {
            this.operationAuditState = operationAuditState;
        }

        /**
         * Returns the related-file strings as parsed: null when the key was absent, and empty when
         * the JSON array was empty.
         */
        public List<String> getRelevantDocuments() {
            return relevantDocuments;
        }

        public void setRelevantDocuments(List<String> relevantDocuments) {
            this.relevantDocuments = relevantDocuments;
        }
    }

    /**
     * One follow-up record. It has the same fields and JSON keys as CustomerTakeLookBean but is a
     * separate class with no shared parent, so a field added to one is not picked up by the other.
     */
    public static class CustomerFollowUpBean {

        private int id;
        /**
         * 客户
         */
        @SerializedName("客户")
        private String customer;
        /**
         * 用户
         */
        @SerializedName("用户")
        private String user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Customer and user are display strings from the payload, not ids; the numeric ids sit in
         * the fields below.
         */
        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
        //  其他参数
        private int id_fy, id_kh, id_yh, id_ht;   //房源id   客户id  用户id  合同id

        public int getId_fy() {
            return id_fy;
        }

        public void setId_fy(int id_fy) {
            this.id_fy = id_fy;
        }

        public int getId_kh() {
            return id_kh;
        }

        public void setId_kh(int id_kh) {
            this.id_kh = id_kh;
        }

        public int getId_yh() {
            return id_yh;
        }

        public void setId_yh(int id_yh) {
            this.id_yh = id_yh;
        }

        public int getId_ht() {
            return id_ht;
        }

        public void setId_ht(int id_ht) {
            this.id_ht = id_ht;
        }

        /**
         * 操作类型
         */
        @SerializedName("操作类型")
        private String operationType;
        /**
         * 操作内容
         */
        @SerializedName("操作内容")
        private String operatingContent;
        /**
         * 操作时间
         */
        @SerializedName("操作时间")
        private String operatingTime;
        /**
         * 操作审核状态
         */
        @SerializedName("操作审核状态")
        private String operationAuditState;
        /**
         * 相关文件
         */
        @SerializedName("相关文件")
        private List<String> relevantDocuments;

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getOperatingContent() {
            return operatingContent;
        }

        public void setOperatingContent(String operatingContent) {
            this.operatingContent = operatingContent;
        }

        public String getOperatingTime() {
            return operatingTime;
        }

        public void setOperatingTime(String operatingTime) {
            this.operatingTime = operatingTime;
        }

        public String getOperationAuditState() {
            return operationAuditState;
        }

        public void setOperationAuditState(String operationAuditState) {
            this.operationAuditState = operationAuditState;
        }

        /**
         * Null when the payload has no related-file key; otherwise returns the list Gson built,
         * without copying.
         */
        public List<String> getRelevantDocuments() {
            return relevantDocuments;
        }

        public void setRelevantDocuments(List<String> relevantDocuments) {
            this.relevantDocuments = relevantDocuments;
        }
    }
}
