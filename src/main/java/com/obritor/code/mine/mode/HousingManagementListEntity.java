/*
 * Models a listings page as Gson reads it, with the listing rows under one key and the filter
 * option groups under another. The option groups are turned into lookup structures lazily. The
 * first call to any option getter runs initMap, which fills a title-to-group map and a list of
 * grouped filters in one pass, and later calls reuse them. Each row is a HousingManagementBean
 * whose hash and equality rest on its id alone.
 */
package com.obritor.code.mine.mode;

import com.obritor.code.handhouse.mode.SearchhouseEntity;
import com.obritor.code.handhouse.mode.SelItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousingManagementListEntity {
    /**
     * Marked transient so Gson neither reads nor writes it; it stays null until initMap builds it,
     * and getMoreSels hands it out.
     */
    transient List<SelItem> moreSels;
    /**
     * Also transient; its null state is the flag initMap checks, so it is built once per object
     * and not refreshed afterwards.
     */
    transient Map<String, List<SelItem>> seletMap;

    @SerializedName("房源管理")
    private List<HousingManagementBean> housingManagementBeans;
    /**
     * Raw option groups from the response; the getters below read them only through initMap and
     * never expose them directly.
     */
    @SerializedName("列表选项")
    private List<SearchhouseEntity.ListSelectBean> listOptionsBeans;

    public List<HousingManagementBean> getHousingManagementBeans() {
        return housingManagementBeans;
    }

    public void setHousingManagementBeans(List<HousingManagementBean> HousingManagementBeans) {
        this.housingManagementBeans = HousingManagementBeans;
    }

    /**
     * Returns the 室数 group, or null when no option bean supplied one.
     */
    public List<SelItem> getRoomNubmers() {
        initMap();
        return seletMap.get("室数");
    }

    public List<SelItem> getMianJis() {
        initMap();
        return seletMap.get("建筑面积");
    }

    public List<SelItem> getUses() {
        initMap();
        return seletMap.get("房屋用途");
    }

    /**
     * Prefers the 租价 group and falls back to 售价, so one getter serves both rent and sale listings.
     * For example, if only 售价 was sent, the map has no 租价 key, prices is null and the 售价 list is
     * returned. If both are missing the result is null.
     */
    public List<SelItem> getPrices() {
        initMap();
        List<SelItem> prices = seletMap.get("租价");
        if (prices == null) {
            return seletMap.get("售价");
        } else {
            return prices;
        }
    }
    public List<SelItem> getMoreSels() {
        initMap();
        return moreSels;
    }


    /**
     * Builds both structures in one pass over the option beans. In the map a later bean overwrites
     * an earlier one under the same title, because put replaces. In the list every bean adds its
     * own groups, so two beans that both carry 电梯 give two 电梯 groups. The titles differ: 房源状态 goes
     * only into moreSels, while 室数, 租价, 售价 and 房屋用途 go only into the map.
     */
    private void initMap() {
        if (seletMap == null) {

            // Both containers exist before the loop. With an empty option list, every map getter
            // returns null and getMoreSels returns an empty list.
            seletMap = new HashMap<>();
            moreSels = new ArrayList<>();

            for (SearchhouseEntity.ListSelectBean listSelectBean : listOptionsBeans) {
                add2Map(seletMap, "特色标签", listSelectBean.特色标签);
                add2Map(seletMap, "建筑面积", listSelectBean.建筑面积);
                add2Map(seletMap, "电梯", listSelectBean.电梯);
                add2Map(seletMap, "两证情况", listSelectBean.两证情况);
                add2Map(seletMap, "室数", listSelectBean.室数);
                add2Map(seletMap, "租价", listSelectBean.租价);
                add2Map(seletMap, "售价", listSelectBean.售价);
                add2Map(seletMap, "房屋用途", listSelectBean.房屋用途);



                add2List(moreSels, "特色标签", listSelectBean.特色标签);
                add2List(moreSels, "建筑面积", listSelectBean.建筑面积);
                add2List(moreSels, "电梯", listSelectBean.电梯);
                add2List(moreSels, "两证情况", listSelectBean.两证情况);
                add2List(moreSels, "房源状态", listSelectBean.房源状态);

            }
        }
    }


    /**
     * Wraps a non-null group as a SelItem titled with its key. A null group is skipped, but an
     * empty non-null group is still added.
     */
    void add2List(List<SelItem> moreSels, String title, List<SelItem> _childs) {
        if (_childs != null) {
            moreSels.add(new SelItem(title, _childs));
        }

    }

    /**
     * Stores a non-null group under its title. A null group leaves any earlier entry for that
     * title in place rather than clearing it.
     */
    void add2Map(Map<String, List<SelItem>> seletMap, String title, List<SelItem> _childs) {
        if (_childs != null) {
            seletMap.put(title, _childs);
        }

    }

    /**
     * One listing row. Price and area are parsed as floats but exposed as whole numbers by their
     * getters, and identity is the id alone.
     */
    public static class HousingManagementBean {

        /**
         * Parsed as a float, but getPrice returns it truncated to a long and setPrice accepts only
         * an int.
         */
        @SerializedName("售价")
        private float price;// 售价


        @SerializedName("限时")
        private int timeLimit;
        @SerializedName("座栋号")
        private String buildingNumber;//座栋号
        @SerializedName("楼型")
        private String floorType;//楼型
        @SerializedName("建筑面积")
        private float constructionArea;//建筑面积
        @SerializedName("收藏")
        private int collection;//收藏
        /**
         * Public with no accessors, so callers read it directly, and it keeps its fractional part
         * because no getter converts it.
         */
        @SerializedName("租价")
        public float rentPrice;//租价
        @SerializedName("楼层")
        private String floor;// 楼层
        @SerializedName("房号")
        private String roomNumber;// 房号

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

        @SerializedName("出售")
        private int sell;
        @SerializedName("电梯")
        private String elevator;// 电梯

        @SerializedName("房屋用途")
        private String houseUse;// 房屋用途
        @SerializedName("建筑类型")
        private String buildingType;// 建筑类型
        @SerializedName("特色标签")
        private List<String> specialLabel;//特色标签
        @SerializedName("楼盘")
        private String realEstate;// 楼盘
        @SerializedName("委托日期")
        private String entrustDate;// 委托日期
        @SerializedName("朝向")
        private String toward;// 朝向

        @SerializedName("装修")
        private String decorate;// 装修


        @SerializedName("房源全员最后跟进时间")
        private String housingOverallTheLastFollowTime;// 房源全员最后跟进时间
        @SerializedName("年代")
        private int age;// 年代
        @SerializedName("室数")
        private int indoorNumber;//室数
        @SerializedName("厅数")
        private int hallNumber;//厅数
        @SerializedName("带看次数")
        private int takeLookAtTimes;// 带看次数
        private int id;// id
        @SerializedName("独家")
        private int exclusive;// 独家
        @SerializedName("推荐")
        private int recommended;// 推荐
        @SerializedName("有匙")
        private int haveKey;// 有匙
        @SerializedName("区域")
        private String area;// 区域
        @SerializedName("总楼层")
        private int totalFloor;// 总楼层
        @SerializedName("单元号")
        private String unitNumber;// 单元号
        @SerializedName("房源相关文件")
        private List<String> housingRelatedDocuments;// 房源相关文件

        /**
         * The cast truncates toward zero, so 123.9 is returned as 123.
         */
        public long getPrice() {
            return (long) price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getFloorType() {
            return floorType;
        }

        public void setFloorType(String floorType) {
            this.floorType = floorType;
        }

        public int getTakeLookAtTimes() {
            return takeLookAtTimes;
        }

        public void setTakeLookAtTimes(int takeLookAtTimes) {
            this.takeLookAtTimes = takeLookAtTimes;
        }

        public int getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(int totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getElevator() {
            return elevator;
        }

        public void setElevator(String elevator) {
            this.elevator = elevator;
        }

        public String getHouseUse() {
            return houseUse;
        }

        public void setHouseUse(String houseUse) {
            this.houseUse = houseUse;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public void setBuildingType(String buildingType) {
            this.buildingType = buildingType;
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

        public String getBuildingNumber() {
            return buildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            this.buildingNumber = buildingNumber;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getEntrustDate() {
            return entrustDate;
        }

        public void setEntrustDate(String entrustDate) {
            this.entrustDate = entrustDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getDecorate() {
            return decorate;
        }

        public void setDecorate(String decorate) {
            this.decorate = decorate;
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

        public String getHousingOverallTheLastFollowTime() {
            return housingOverallTheLastFollowTime;
        }

        public void setHousingOverallTheLastFollowTime(String housingOverallTheLastFollowTime) {
            this.housingOverallTheLastFollowTime = housingOverallTheLastFollowTime;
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

        /**
         * Truncates in the same way as getPrice: an area of 89.6 comes back as 89. The setter
         * takes only whole numbers.
         */
        public int getConstructionArea() {
            return (int) constructionArea;
        }

        public void setConstructionArea(int constructionArea) {
            this.constructionArea = constructionArea;
        }

        /**
         * Returns a wildcard list although the field holds strings, so callers see the elements
         * typed as Object.
         */
        public List<?> getSpecialLabel() {
            return specialLabel;
        }

        public void setSpecialLabel(List<String> specialLabel) {
            this.specialLabel = specialLabel;
        }

        public List<String> getHousingRelatedDocuments() {
            return housingRelatedDocuments;
        }

        @Override
        public int hashCode() {
            // Hashes the decimal text of id, so two beans with id 42 get the same hash whatever
            // their other fields hold.
            return String.valueOf(id).hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Against another bean it compares the id-based hashes, so beans with the same id are
            // equal. Against any other object it falls back to Object.equals, which is identity.
            if (obj instanceof HousingManagementBean) {
                return obj.hashCode() == this.hashCode();
            }

            return super.equals(obj);
        }
    }

    /**
     * A separate shape for option data: a 建筑面积 list whose entries each hold an id and a 列表 string.
     * initMap works on SearchhouseEntity.ListSelectBean, not on this class.
     */
    public static class ListOptionsBean {

        private int id;
        @SerializedName("建筑面积")
        private List<ConstructionAreaBean> ConstructionAreaBeans;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ConstructionAreaBean> getConstructionAreaBeans() {
            return ConstructionAreaBeans;
        }

        public void setConstructionAreaBeans(List<ConstructionAreaBean> ConstructionAreaBeans) {
            this.ConstructionAreaBeans = ConstructionAreaBeans;
        }

        public static class ConstructionAreaBean {

            private int id;
            @SerializedName("列表")
            private String list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getList() {
                return list;
            }

            public void setList(String list) {
                this.list = list;
            }
        }
    }
}
