/*
 * Gson-mapped search response holding option groups, area list, house lists and a result count. On
 * the first call to any option getter, initMap indexes the option groups two ways: by title into
 * seletMap and as titled parent SelItems in moreSels. seletMap being null marks the index as
 * unbuilt, so later getter calls reuse the cached results. getHouseList falls back from 房源 to
 * 房源管理.
 */
package com.obritor.code.handhouse.mode;

import com.obritor.code.common.mode.AreaBean;
import com.obritor.code.common.mode.HouseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchhouseEntity {
    /**
     * Gson fills this field from the JSON key 列表选项, because the field name differs from the key.
     */
    @SerializedName("列表选项")
    private List<ListSelectBean> listOptionsBeans;

    private List<AreaBean> 区域;
    private List<HouseEntity> 房源;
    private List<HouseEntity> 房源管理;
    /**
     * Public field with no getter; it stays 0 when the JSON lacks it.
     */
    public int ResultCount;

    /**
     * Returns the 室数 group from the index, or null when no option bean supplied one.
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
     * Prefers the 租价 group and falls back to 售价 only when 租价 is absent; it returns null if both
     * are missing.
     */
    public List<SelItem> getPrices() {
        initMap();
        List<SelItem> prices = seletMap.get("租价");
        return prices == null ? seletMap.get("售价") : prices;
    }


    /**
     * transient, so Gson and Java serialization both skip it; it is rebuilt by initMap instead of
     * being read from JSON.
     */
    transient List<SelItem> moreSels;

    public List<SelItem> getMoreSels() {
        initMap();
        return moreSels;
    }

    /**
     * Null means the index has not been built yet; initMap assigns it and moreSels in the same
     * step so the two stay in step.
     */
    transient Map<String, List<SelItem>> seletMap;

    /**
     * Expects listOptionsBeans to be non-null, because the loop dereferences it. Both structures
     * are filled once, on the first call; later calls find seletMap set and return at once.
     */
    private void initMap() {
        if (seletMap == null) {
            seletMap = new HashMap<>();
            moreSels = new ArrayList<>();
            // With several option beans, a key seen again is overwritten by the later bean's list,
            // while moreSels gets one more entry. Example: if two beans both carry 电梯, the map
            // keeps the second list and moreSels holds two 电梯 items.
            for (ListSelectBean listSelectBean : listOptionsBeans) {
                add2Map(seletMap, "特色标签", listSelectBean.特色标签);
                add2Map(seletMap, "建筑面积", listSelectBean.建筑面积);
                add2Map(seletMap, "电梯", listSelectBean.电梯);
                add2Map(seletMap, "两证情况", listSelectBean.两证情况);
                add2Map(seletMap, "室数", listSelectBean.室数);
                add2Map(seletMap, "租价", listSelectBean.租价);
                add2Map(seletMap, "售价", listSelectBean.售价);


                // 房屋用途 goes into both structures. 室数, 租价 and 售价 go only into the map, and 房源状态
                // only into moreSels, in the order added here.
                add2Map(seletMap, "房屋用途", listSelectBean.房屋用途);
                add2List(moreSels, "房屋用途", listSelectBean.房屋用途);
                add2List(moreSels, "房源状态", listSelectBean.房源状态);
                add2List(moreSels, "特色标签", listSelectBean.特色标签);
                add2List(moreSels, "建筑面积", listSelectBean.建筑面积);
                add2List(moreSels, "电梯", listSelectBean.电梯);
                add2List(moreSels, "两证情况", listSelectBean.两证情况);
            }
        }
    }

    /**
     * Wraps a group in a parent SelItem titled with the group name; a null group is skipped, but
     * an empty list is still added.
     */
    void add2List(List<SelItem> moreSels, String title, List<SelItem> _childs) {
        if (_childs != null) {
            moreSels.add(new SelItem(title, _childs));
        }
    }

    /**
     * Skipping null means a later bean without a group does not erase an earlier bean's list for
     * the same key.
     */
    void add2Map(Map<String, List<SelItem>> seletMap, String title, List<SelItem> _childs) {
        if (_childs != null) {
            seletMap.put(title, _childs);

        }
    }

    public List<AreaBean> getAreas() {
        return 区域;
    }

    public void set区域(List<AreaBean> 区域) {
        this.区域 = 区域;
    }

    /**
     * Gson fills these public lists directly; any group missing from the JSON stays null and is
     * skipped by add2Map and add2List.
     */
    public static class ListSelectBean {
        public List<SelItem> 两证情况;
        public List<SelItem> 室数;
        public List<SelItem> 建筑面积;
        public List<SelItem> 特色标签;
        public List<SelItem> 房源状态;
        public List<SelItem> 电梯;
        public List<SelItem> 租价;
        public List<SelItem> 售价;
        public List<SelItem> 房屋用途;

        public int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Its int fields default to 0 when absent; id is a public String, unlike the private fields
     * accessed through getters.
     */
    public static class 房源Bean {
        public String id;

        private String 区域;
        private String 楼盘;
        private int 限时;
        private int 有匙;
        private int 推荐;
        private int 独家;
        private int 出售;
        private int 售价;
        private int 租价;
        private String 建筑类型;
        private String 装修;
        private String 创建时间;
        private String 钥匙店;
        private String 两证情况;
        private String 房源全员最后跟进时间;
        private int 总楼层;
        private String 楼层区间;
        private int 室数;
        private int 厅数;
        private String 朝向;
        private int 建筑面积;
        private String 房屋用途;
        private int 年代;
        private List<?> 特色标签;

        public int get出售() {
            return 出售;
        }

        public void set出售(int 出售) {
            this.出售 = 出售;
        }

        public int get售价() {
            return 售价;
        }

        public void set售价(int 售价) {
            this.售价 = 售价;
        }

        public String get建筑类型() {
            return 建筑类型;
        }

        public void set建筑类型(String 建筑类型) {
            this.建筑类型 = 建筑类型;
        }

        public String get创建时间() {
            return 创建时间;
        }

        public void set创建时间(String 创建时间) {
            this.创建时间 = 创建时间;
        }

        public String get钥匙店() {
            return 钥匙店;
        }

        public void set钥匙店(String 钥匙店) {
            this.钥匙店 = 钥匙店;
        }

        public String get区域() {
            return 区域;
        }

        public void set区域(String 区域) {
            this.区域 = 区域;
        }

        public String get楼盘() {
            return 楼盘;
        }

        public void set楼盘(String 楼盘) {
            this.楼盘 = 楼盘;
        }

        public int get限时() {
            return 限时;
        }

        public void set限时(int 限时) {
            this.限时 = 限时;
        }

        public int get有匙() {
            return 有匙;
        }

        public void set有匙(int 有匙) {
            this.有匙 = 有匙;
        }

        public int get推荐() {
            return 推荐;
        }

        public void set推荐(int 推荐) {
            this.推荐 = 推荐;
        }

        public int get独家() {
            return 独家;
        }

        public void set独家(int 独家) {
            this.独家 = 独家;
        }

        public String get装修() {
            return 装修;
        }

        public void set装修(String 装修) {
            this.装修 = 装修;
        }

        public String get两证情况() {
            return 两证情况;
        }

        public void set两证情况(String 两证情况) {
            this.两证情况 = 两证情况;
        }

        public String get房源全员最后跟进时间() {
            return 房源全员最后跟进时间;
        }

        public void set房源全员最后跟进时间(String 房源全员最后跟进时间) {
            this.房源全员最后跟进时间 = 房源全员最后跟进时间;
        }

        public int get总楼层() {
            return 总楼层;
        }

        public void set总楼层(int 总楼层) {
            this.总楼层 = 总楼层;
        }

        public String get楼层区间() {
            return 楼层区间;
        }

        public void set楼层区间(String 楼层区间) {
            this.楼层区间 = 楼层区间;
        }

        public int get室数() {
            return 室数;
        }

        public void set室数(int 室数) {
            this.室数 = 室数;
        }

        public int get厅数() {
            return 厅数;
        }

        public void set厅数(int 厅数) {
            this.厅数 = 厅数;
        }

        public String get朝向() {
            return 朝向;
        }

        public void set朝向(String 朝向) {
            this.朝向 = 朝向;
        }

        public int get建筑面积() {
            return 建筑面积;
        }

        public void set建筑面积(int 建筑面积) {
            this.建筑面积 = 建筑面积;
        }

        public String get房屋用途() {
            return 房屋用途;
        }

        public void set房屋用途(String 房屋用途) {
            this.房屋用途 = 房屋用途;
        }

        public int get年代() {
            return 年代;
        }

        public void set年代(int 年代) {
            this.年代 = 年代;
        }

        public List<?> get特色标签() {
            return 特色标签;
        }

        public void set特色标签(List<?> 特色标签) {
            this.特色标签 = 特色标签;
        }

        public int get租价() {
            return 租价;
        }
    }

    /**
     * Returns 房源 whenever it is non-null, even if empty; only a null 房源 falls back to 房源管理, which
     * may itself be null.
     */
    public List<HouseEntity> getHouseList() {
        return 房源 == null?房源管理:房源;
    }
}
