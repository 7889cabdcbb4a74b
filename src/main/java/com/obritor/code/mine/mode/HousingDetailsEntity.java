/*
 * Models a housing detail response that Gson fills from three JSON arrays under Chinese keys:
 * management records, follow-up records and viewing records. Each array maps to a list of one
 * nested static class, and the outer getters return those lists as stored. The two record classes
 * share one set of fields, with the viewing record adding a customer, while the management record
 * carries the property attributes and adjusts a few values on the way out. A key missing from the
 * JSON leaves its list null and its primitive fields at zero, so callers check before iterating.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A plain container with setters as well as getters, so a caller can also build or replace the
 * lists after mapping.
 */
public class HousingDetailsEntity {


    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change mapping.
     */
    @SerializedName("房源管理")
    private List<HousingManagerBean> housingManagerBeans;
    @SerializedName("房源跟进")
    private List<HousesFollowUpBean> housesFollowUpBeans;
    @SerializedName("房源带看")
    private List<HousingWithSeeBean> housingWithSeeBeans;

    /**
     * Returns the list Gson built or the one last set, with no copy, so changes made through it
     * show up in this entity.
     */
    public List<HousingManagerBean> getHousingManagerBeans() {
        return housingManagerBeans;
    }

    public void setHousingManagerBeans(List<HousingManagerBean> housingManagerBeans) {
        this.housingManagerBeans = housingManagerBeans;
    }

    /**
     * Same as the management list: the stored reference, or null when the key was absent.
     */
    public List<HousesFollowUpBean> getHousesFollowUpBeans() {
        return housesFollowUpBeans;
    }

    public void setHousesFollowUpBeans(List<HousesFollowUpBean> housesFollowUpBeans) {
        this.housesFollowUpBeans = housesFollowUpBeans;
    }

    public List<HousingWithSeeBean> getHousingWithSeeBeans() {
        return housingWithSeeBeans;
    }

    public void setHousingWithSeeBeans(List<HousingWithSeeBean> housingWithSeeBeans) {
        this.housingWithSeeBeans = housingWithSeeBeans;
    }

    /**
     * One viewing record: who acted, when, what was done and its audit state, plus several int id
     * fields and attached documents.
     */
    public static class HousingWithSeeBean {

        private int id;
        /**
         * 客户 appears only in this class; the follow-up record has every other field but not this
         * one.
         */
        @SerializedName("客户")
        private String customer;
        @SerializedName("操作时间")
        private String operatingTime;
        @SerializedName("用户")
        private String user;
        @SerializedName("操作类型")
        private String operationType;
        @SerializedName("操作内容")
        private String operatingContent;
        @SerializedName("操作审核状态")
        private String operationAuditState;
        @SerializedName("房源")
        private String housing;
        private int id_kh;
        private int id_yh;
        private int id_ht;
        /**
         * Declared as a wildcard list, so Gson picks element types from the JSON itself: strings
         * stay strings, numbers become Double, and objects become maps.
         */
        @SerializedName("相关文件")
        private List<?> relevantDocuments;
        private int id_fy;

        /**
         * Accessors map one to one onto fields and do no conversion.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHousing() {
            return housing;
        }

        public void setHousing(String housing) {
            this.housing = housing;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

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

        /**
         * Check element types before casting, since the list may mix strings, numbers and maps.
         */
        public List<?> getRelevantDocuments() {
            return relevantDocuments;
        }

        public void setRelevantDocuments(List<?> relevantDocuments) {
            this.relevantDocuments = relevantDocuments;
        }

        public String getOperationAuditState() {
            return operationAuditState;
        }

        public void setOperationAuditState(String operationAuditState) {
            this.operationAuditState = operationAuditState;
        }
    }

    /**
     * One follow-up record. Its fields and JSON keys match the viewing record except that it has
     * no customer, and the two classes share no supertype, so code handling both must treat them
     * separately.
     */
    public static class HousesFollowUpBean {

        private int id;
        @SerializedName("操作时间")
        private String operatingTime;
        @SerializedName("用户")
        private String user;
        @SerializedName("操作类型")
        private String operationType;
        @SerializedName("操作内容")
        private String operatingContent;
        @SerializedName("操作审核状态")
        private String operationAuditState;
        @SerializedName("房源")
        private String housing;
        private int id_kh;
        private int id_yh;
        private int id_ht;
        /**
         * Same wildcard list as in the viewing record, with element types likewise chosen by the
         * JSON content.
         */
        @SerializedName("相关文件")
        private List<?> relevantDocuments;
        private int id_fy;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHousing() {
            return housing;
        }

        public void setHousing(String housing) {
            this.housing = housing;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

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

        public List<?> getRelevantDocuments() {
            return relevantDocuments;
        }

        public void setRelevantDocuments(List<?> relevantDocuments) {
            this.relevantDocuments = relevantDocuments;
        }

        public String getOperationAuditState() {
            return operationAuditState;
        }

        public void setOperationAuditState(String operationAuditState) {
            this.operationAuditState = operationAuditState;
        }
    }

    /**
     * One property's attributes, as returned under the management key. Most getters return the raw
     * field, but keyStore and elevator pass through getStr and constructionArea is narrowed to
     * int. A few fields have a getter but no setter, so only deserialization fills them.
     */
    public static class HousingManagerBean {

        private int id;
        /**
         * The int fields from here on hold whatever whole number the JSON sends, and 0 when the
         * key is absent; no getter turns them into yes or no.
         */
        @SerializedName("有匙")
        private int haveKey;
        @SerializedName("带看次数")
        private int seeTheNumberTimes;
        @SerializedName("朝向")
        private String orientation;
        @SerializedName("楼盘")
        private String building;
        @SerializedName("楼型")
        private String floorType;
        /**
         * Parsed as a float, so a value like 89.6 is kept here but cut to 89 by
         * getConstructionArea.
         */
        @SerializedName("建筑面积")
        private float constructionArea;
        @SerializedName("电梯")
        private String elevator;
        @SerializedName("总楼层")
        private int totalFloor;
        @SerializedName("限时")
        private int timeLimit;
        @SerializedName("独家")
        private int exclusive;
        @SerializedName("出售")
        private int sell;
        @SerializedName("收藏")
        private int collection;
        @SerializedName("房源全员最后跟进时间")
        private String housingFullLastTimeToFollowUp;
        /**
         * Stored as a double even though setPrice takes an int, so mapped prices keep their
         * decimals while prices set in code are whole.
         */
        @SerializedName("售价")
        private double price;
        /**
         * Public with no accessor, so callers read the rent price directly from the field.
         */
        @SerializedName("租价")
        public float rentPrice;
        @SerializedName("房屋用途")
        private String housingPurposes;
        /**
         * Read here as a list of strings, while the edit bean declares the same key as a map, so
         * the two classes accept different JSON shapes for it.
         */
        @SerializedName("房源相关文件")
        private List<String> availabilityDocuments;
        @SerializedName("房号")
        private String roomNumber;
        @SerializedName("座栋号")
        private String blockNumber;
        @SerializedName("钥匙店")
        private String keyStore;
        @SerializedName("房源备注")
        private String housingNote;
        /**
         * Feature labels arrive as a string list and are returned as stored, possibly null.
         */
        @SerializedName("特色标签")
        private List<String> featuredLabels;
        @SerializedName("两证情况")
        private String twoCasesOfTheSituation;
        @SerializedName("区域")
        private String area;
        @SerializedName("委托日期")
        private String commissionDate;
        @SerializedName("厅数")
        private int hallNumber;
        /**
         * Toilet, kitchen and balcony counts have getters but no setters, so only deserialization
         * fills them.
         */
        @SerializedName("卫数")
        private int toiletNumber;
        @SerializedName("厨房")
        private int kitchenNumber;
        @SerializedName("阳台")
        private int balconyNumber;
        @SerializedName("房源状态")
        private String housingState;
        @SerializedName("年代")
        private int age;
        @SerializedName("建筑类型")
        private String buildingType;
        @SerializedName("单元号")
        private String unitNumber;
        @SerializedName("装修")
        private String decorate;
        @SerializedName("楼层")
        private String floor;
        @SerializedName("推荐")
        private int recommended;
        @SerializedName("室数")
        private int indoorNumber;
        /**
         * Capitalised to match the JSON key exactly; the setter can assign without this because
         * its parameter name differs in case.
         */
        @SerializedName("Editable")
        private int Editable;

        public int getEditable() {
            return Editable;
        }

        public void setEditable(int editable) {
            Editable = editable;
        }

        /**
         * Public and readable through its getter, with no setter; declared after the Editable
         * accessors but mapped like the other fields.
         */
        @SerializedName("房源编号")
        public String houseNo;

        public String getHouseNo() {
            return houseNo;
        }

        public int getBalconyNumber() {
            return balconyNumber;
        }

        public int getToiletNumber() {
            return toiletNumber;
        }

        public int getKitchenNumber() {
            return kitchenNumber;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public int getSell() {
            return sell;
        }

        public void setSell(int sell) {
            this.sell = sell;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Widens the int argument into the double field, so setPrice(250) stores 250.0 and
         * getPrice returns it.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public String getFloorType() {
            return floorType;
        }

        public void setFloorType(String floorType) {
            this.floorType = floorType;
        }

        public int getSeeTheNumberTimes() {
            return seeTheNumberTimes;
        }

        public void setSeeTheNumberTimes(int seeTheNumberTimes) {
            this.seeTheNumberTimes = seeTheNumberTimes;
        }

        public String getHousingFullLastTimeToFollowUp() {
            return housingFullLastTimeToFollowUp;
        }

        public void setHousingFullLastTimeToFollowUp(String housingFullLastTimeToFollowUp) {
            this.housingFullLastTimeToFollowUp = housingFullLastTimeToFollowUp;
        }

        public String getCommissionDate() {
            return commissionDate;
        }

        public void setCommissionDate(String commissionDate) {
            this.commissionDate = commissionDate;
        }

        public String getHousingState() {
            return housingState;
        }

        public void setHousingState(String housingState) {
            this.housingState = housingState;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public int getHaveKey() {
            return haveKey;
        }

        public void setHaveKey(int haveKey) {
            this.haveKey = haveKey;
        }

        public int getRecommended() {
            return recommended;
        }

        public void setRecommended(int recommended) {
            this.recommended = recommended;
        }

        /**
         * Routes through getStr, so a missing or empty key store reads as an empty string and
         * callers can use it without a null check.
         */
        public String getKeyStore() {
            return getStr(keyStore);
        }

        // null 或空串统一返回空串
        String getStr(String str) {
            // Used only by the keyStore and elevator getters; since null and "" both come back as
            // "", a caller cannot tell whether the key was absent.
            return str == null || str.isEmpty() ? "" : str;
        }

        public void setKeyStore(String keyStore) {
            this.keyStore = keyStore;
        }

        public int getExclusive() {
            return exclusive;
        }

        public void setExclusive(int exclusive) {
            this.exclusive = exclusive;
        }

        /**
         * Same empty-string fallback as getKeyStore; the other String getters can still return
         * null.
         */
        public String getElevator() {
            return getStr(elevator);
        }

        public void setElevator(String elevator) {
            this.elevator = elevator;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public String getHousingNote() {
            return housingNote;
        }

        public void setHousingNote(String housingNote) {
            this.housingNote = housingNote;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getDecorate() {
            return decorate;
        }

        public void setDecorate(String decorate) {
            this.decorate = decorate;
        }

        public String getTwoCasesOfTheSituation() {
            return twoCasesOfTheSituation;
        }

        public void setTwoCasesOfTheSituation(String twoCasesOfTheSituation) {
            this.twoCasesOfTheSituation = twoCasesOfTheSituation;
        }

        public int getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(int totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getUnitNumber() {
            return unitNumber;
        }

        public void setUnitNumber(String unitNumber) {
            this.unitNumber = unitNumber;
        }

        public String getBlockNumber() {
            return blockNumber;
        }

        public void setBlockNumber(String blockNumber) {
            this.blockNumber = blockNumber;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public int getIndoorNumber() {
            return indoorNumber;
        }

        public void setIndoorNumber(int indoorNumber) {
            this.indoorNumber = indoorNumber;
        }

        public int getHallNumber() {
            return hallNumber;
        }

        public void setHallNumber(int hallNumber) {
            this.hallNumber = hallNumber;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        /**
         * Truncates toward zero rather than rounding: 89.6 becomes 89 and 89.99 becomes 89, so the
         * fraction mapped into the float never reaches a caller of this getter.
         */
        public int getConstructionArea() {
            return (int) constructionArea;
        }

        /**
         * Takes an int, so an area set here never has a fraction, and getConstructionArea returns
         * the same value.
         */
        public void setConstructionArea(int constructionArea) {
            this.constructionArea = constructionArea;
        }

        public String getHousingPurposes() {
            return housingPurposes;
        }

        public void setHousingPurposes(String housingPurposes) {
            this.housingPurposes = housingPurposes;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Returns the stored list itself, or null if the key was absent.
         */
        public List<String> getFeaturedLabels() {
            return featuredLabels;
        }

        public void setFeaturedLabels(List<String> featuredLabels) {
            this.featuredLabels = featuredLabels;
        }

        /**
         * Same as the feature labels: the stored list, or null when the JSON omitted the key.
         */
        public List<String> getAvailabilityDocuments() {
            return availabilityDocuments;
        }

        public void setAvailabilityDocuments(List<String> availabilityDocuments) {
            this.availabilityDocuments = availabilityDocuments;
        }


    }
}
