/*
 * Maps a JSON payload through Gson into three lists: AreaBean items, ListOptionsBean entries and
 * HousingBean records. Gson matches each field to the JSON key named in its SerializedName
 * annotation. Renaming a Java field therefore leaves parsing unchanged, while editing an
 * annotation string changes which key is read. Fields are set by reflection, so the getters and
 * setters serve callers, not parsing. A key missing from the JSON leaves its field at the Java
 * default: null for lists and strings, 0 for ints.
 */
package com.obritor.code.handhouse.mode;

import com.obritor.code.common.mode.AreaBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HandhouseEntity {

    /**
     * Parsed as AreaBean items; AreaDataProvider's constructor can take this list as its left
     * column.
     */
    @SerializedName("区域")
    private List<AreaBean> areaBeans;
    @SerializedName("列表选项")
    private List<ListOptionsBean> listOptionsBeans;

    /**
     * Each element is a HousingBean, kept in the order of the JSON array.
     */
    @SerializedName("房源")
    private List<HousingBean> housingBeans;

    /**
     * Returns the stored list itself, so changes made by the caller reach this entity.
     */
    public List<AreaBean> getAreaBeans() {
        return areaBeans;
    }

    public void setAreaBeans(List<AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
    }

    public List<ListOptionsBean> getListOptionsBeans() {
        return listOptionsBeans;
    }

    /**
     * The parameter name is only local; the value is stored in listOptionsBeans.
     */
    public void setListOptionsBeans(List<ListOptionsBean> 列表选项) {
        this.listOptionsBeans = 列表选项;
    }

    public List<HousingBean> getHousingBeans() {
        return housingBeans;
    }

    /**
     * Sets housingBeans despite its singular name; it pairs with getHousingBeans.
     */
    public void setHousingBean(List<HousingBean> housingBeans) {
        this.housingBeans = housingBeans;
    }

    /**
     * Holds an id, the areaName string and three ints; id has no annotation, so Gson reads it from
     * the key id.
     */
    public static class u533au57dfBean {

        private int id;
        @SerializedName("区域名称")
        private String areaName;
        @SerializedName("上级区域")
        private int superiorArea;
        /**
         * displayOrder is stored as given; nothing in this class sorts by it.
         */
        @SerializedName("显示顺序")
        private int displayOrder;
        @SerializedName("级别")
        private int level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getSuperiorArea() {
            return superiorArea;
        }

        public void setSuperiorArea(int superiorArea) {
            this.superiorArea = superiorArea;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * Each option field is a List<?>, so Gson fills it with untyped elements (maps, lists,
     * strings, or Double for numbers, as the JSON holds), and callers must cast each element.
     */
    public static class ListOptionsBean {

        private int id;
        @SerializedName("特色标签")
        private List<?> specialLabel;
        @SerializedName("建筑面积")
        private List<?> constructionArea;
        @SerializedName("室数")
        private List<?> indoorNumber;
        @SerializedName("电梯")
        private List<?> elevator;
        @SerializedName("两证情况")
        private List<?> twoCardCase;
        @SerializedName("租价")
        private List<?> rents;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<?> getSpecialLabel() {
            return specialLabel;
        }

        public void setSpecialLabel(List<?> specialLabel) {
            this.specialLabel = specialLabel;
        }

        public List<?> getConstructionArea() {
            return constructionArea;
        }

        public void setConstructionArea(List<?> constructionArea) {
            this.constructionArea = constructionArea;
        }

        public List<?> getElevator() {
            return elevator;
        }

        public void setElevator(List<?> elevator) {
            this.elevator = elevator;
        }

        public List<?> getTwoCardCase() {
            return twoCardCase;
        }

        public void setTwoCardCase(List<?> twoCardCase) {
            this.twoCardCase = twoCardCase;
        }

        public List<?> getIndoorNumber() {
            return indoorNumber;
        }

        public void setIndoorNumber(List<?> indoorNumber) {
            this.indoorNumber = indoorNumber;
        }

        public List<?> getRents() {
            return rents;
        }

        public void setRents(List<?> rents) {
            this.rents = rents;
        }
    }

    /**
     * One housing record; strings and ints are copied from the JSON with no checks or conversions,
     * so time strings such as createTime stay unparsed text.
     */
    public static class HousingBean {

        @SerializedName("建筑类型")
        private String buildingType;
        @SerializedName("钥匙店")
        private String keyStore;
        @SerializedName("区域")
        private String area;
        @SerializedName("楼盘")
        private String realEstate;
        @SerializedName("限时")
        private int timeLimit;
        /**
         * Stored as whatever integer the JSON holds, as are timeLimit, recommended and exclusive;
         * this class gives no meaning to particular values.
         */
        @SerializedName("有匙")
        private int haveKey;
        @SerializedName("推荐")
        private int recommended;
        @SerializedName("独家")
        private int exclusive;
        @SerializedName("装修")
        private String decorate;
        @SerializedName("两证情况")
        private String twoCardCase;
        /**
         * Because price is an int, Gson throws while parsing if the JSON value has a fraction or
         * does not fit in an int.
         */
        @SerializedName("售价")
        private int price;
        /**
         * Kept as the raw string; no date format is applied here.
         */
        @SerializedName("房源全员最后跟进时间")
        private String housingOverallTheLastFollowTime;
        @SerializedName("总楼层")
        private int totalFloor;
        /**
         * floorInterval is a string independent of totalFloor; no relation between the two is
         * enforced.
         */
        @SerializedName("楼层区间")
        private String floorInterval;
        /**
         * A missing key reads as 0, which callers cannot tell apart from an explicit 0.
         */
        @SerializedName("室数")
        private int indoorNumber;
        @SerializedName("年代")
        private int age;
        @SerializedName("厅数")
        private int hallNumber;
        @SerializedName("朝向")
        private String toward;
        /**
         * constructionArea is a single int here, while ListOptionsBean maps the same JSON key to a
         * List<?>; the two classes read that key in different shapes.
         */
        @SerializedName("建筑面积")
        private int constructionArea;
        @SerializedName("房屋用途")
        private String houseUse;
        @SerializedName("出售")
        private int sell;
        @SerializedName("创建时间")
        private String createTime;
        /**
         * An untyped list like the option fields, so its elements need casting.
         */
        @SerializedName("特色标签")
        private List<?> specialLabel;

        public int getSell() {
            return sell;
        }

        public void setSell(int sell) {
            this.sell = sell;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getKeyStore() {
            return keyStore;
        }

        public void setKeyStore(String keyStore) {
            this.keyStore = keyStore;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getRealEstate() {
            return realEstate;
        }

        public void setRealEstate(String realEstate) {
            this.realEstate = realEstate;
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

        public int getExclusive() {
            return exclusive;
        }

        public void setExclusive(int exclusive) {
            this.exclusive = exclusive;
        }

        public String getDecorate() {
            return decorate;
        }

        public void setDecorate(String decorate) {
            this.decorate = decorate;
        }

        public String getTwoCardCase() {
            return twoCardCase;
        }

        public void setTwoCardCase(String twoCardCase) {
            this.twoCardCase = twoCardCase;
        }

        public String getHousingOverallTheLastFollowTime() {
            return housingOverallTheLastFollowTime;
        }

        public void setHousingOverallTheLastFollowTime(String housingOverallTheLastFollowTime) {
            this.housingOverallTheLastFollowTime = housingOverallTheLastFollowTime;
        }

        public int getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(int totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getFloorInterval() {
            return floorInterval;
        }

        public void setFloorInterval(String floorInterval) {
            this.floorInterval = floorInterval;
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

        public String getToward() {
            return toward;
        }

        public void setToward(String toward) {
            this.toward = toward;
        }

        public int getConstructionArea() {
            return constructionArea;
        }

        public void setConstructionArea(int constructionArea) {
            this.constructionArea = constructionArea;
        }

        public String getHouseUse() {
            return houseUse;
        }

        public void setHouseUse(String houseUse) {
            this.houseUse = houseUse;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Returns the list Gson built, not a copy, so changes through it alter this record.
         */
        public List<?> getSpecialLabel() {
            return specialLabel;
        }

        public void setSpecialLabel(List<?> specialLabel) {
            this.specialLabel = specialLabel;
        }
    }
}
