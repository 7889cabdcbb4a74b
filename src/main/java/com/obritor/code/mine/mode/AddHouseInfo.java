/*
 * Gson-mapped data for the add-house form: an STS token string, house records, a store list,
 * areas, buildings and list options. The options arrive as a list of ListOption objects, each
 * holding several named choice lists. On first use, initMap flattens them into seletMap under the
 * same Chinese titles, and the getters read from it. Later calls reuse that map, so it reflects
 * listOptionsBeans as it was when the first getter ran.
 */
package com.obritor.code.mine.mode;

import com.obritor.code.common.mode.AreaBean;
import com.obritor.code.common.utils.OSSHelper;
import com.obritor.code.handhouse.mode.SelItem;
import com.google.gson.annotations.SerializedName;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHouseInfo {

    /**
     * Holds JSON text, not an object; getOSSKey parses it again on each call into an
     * OSSHelper.OSSKey through JsonDeal.
     */
    @SerializedName("STSToken")
    public String STSToken;

    public OSSHelper.OSSKey getOSSKey() {
        return JsonDeal.json2Object(STSToken, OSSHelper.OSSKey.class);
    }

    @SerializedName("房源管理")
    public List<SubmitHouseInfo> editHouseBeen;

    @SerializedName("门店列表")
    public List<DoorsBean> keyStores;
    @SerializedName("区域")
    public List<AreaBean> areas;
    @SerializedName("列表选项")
    public List<ListOption> listOptionsBeans;
    @SerializedName("楼盘")
    public List<HousesBean> louPans;

    /**
     * Marked transient so Gson neither writes nor fills it; each instance builds its own copy
     * lazily from listOptionsBeans.
     */
    transient Map<String, List<SelItem>> seletMap;

    public static class DoorsBean {

        @SerializedName("id")
        public int id;
        @SerializedName("显示顺序")
        public int 显示顺序;
        @SerializedName("部门名称")
        public String 部门名称;
        @SerializedName("部门电话")
        public String 部门电话;
        @SerializedName("id_bm_parent")
        public int idBmParent;
        @SerializedName("部门类型")
        public String 部门类型;
        @SerializedName("上级部门")
        public String 上级部门;
        @SerializedName("部门级别")
        public int 部门级别;

        /**
         * Returns the 部门名称 field, so a widget that shows items through toString shows the
         * department name.
         */
        @Override
        public String toString() {
            return 部门名称;
        }
    }

    public static class HousesBean {

        @SerializedName("id")
        public int id;
        @SerializedName("id_qy")
        public int idQy;
        @SerializedName("楼盘名称")
        public String louPanName;

        /**
         * Returns louPanName, so a widget that shows items through toString shows the building
         * name.
         */
        @Override
        public String toString() {
            return louPanName;
        }
    }

    /**
     * Each field is one choice list; any field absent from the JSON stays null and is skipped by
     * add2Map.
     */
    public static class ListOption {

        @SerializedName("id")
        public int id;
        @SerializedName("业主性别")
        public List<SelItem> 业主性别;
        @SerializedName("两证情况")
        public List<SelItem> 两证情况;
        @SerializedName("建筑类型")
        public List<SelItem> 建筑类型;
        @SerializedName("房屋用途")
        public List<SelItem> 房屋用途;
        @SerializedName("房源状态")
        public List<SelItem> 房源状态;
        @SerializedName("朝向")
        public List<SelItem> 朝向;
        @SerializedName("特色标签")
        public List<SelItem> 特色标签;
        @SerializedName("电梯")
        public List<SelItem> 电梯;
        @SerializedName("装修")
        public List<SelItem> 装修;

    }

    /**
     * Like each getter below, runs initMap first and returns null when no ListOption supplied a
     * list under that title.
     */
    public List<SelItem> getStatuss() {
        initMap();
        return seletMap.get("房源状态");
    }

    public List<SelItem> getDics() {
        initMap();
        return seletMap.get("朝向");
    }

    public List<SelItem> getCertificates() {
        initMap();
        return seletMap.get("两证情况");
    }

    public List<SelItem> getBuildType() {
        initMap();
        return seletMap.get("建筑类型");
    }

    public List<SelItem> getDecorateStatus() {
        initMap();
        return seletMap.get("装修");
    }

    public List<SelItem> getLabs() {
        initMap();
        return seletMap.get("特色标签");
    }

    public List<SelItem> getMianJis() {
        initMap();
        return seletMap.get("建筑面积");
    }

    public List<SelItem> getElevators() {
        initMap();
        return seletMap.get("电梯");
    }

    public List<SelItem> getUses() {
        initMap();
        return seletMap.get("房屋用途");
    }

    public List<SelItem> getSexs() {
        initMap();
        return seletMap.get("业主性别");
    }

    private void initMap() {
        // The null check makes the build run only once per instance; the map is never cleared or
        // rebuilt.
        if (seletMap == null) {
            seletMap = new HashMap<>();
            // When several ListOption entries carry the same list, the later entry's list replaces
            // the earlier one, because put overwrites the key.
            for (ListOption listSelectBean : listOptionsBeans) {
                add2Map(seletMap, "房源状态", listSelectBean.房源状态);
                add2Map(seletMap, "朝向", listSelectBean.朝向);
                add2Map(seletMap, "建筑类型", listSelectBean.建筑类型);
                add2Map(seletMap, "装修", listSelectBean.装修);
                add2Map(seletMap, "房屋用途", listSelectBean.房屋用途);
                add2Map(seletMap, "业主性别", listSelectBean.业主性别);
                add2Map(seletMap, "特色标签", listSelectBean.特色标签);
                add2Map(seletMap, "电梯", listSelectBean.电梯);
                add2Map(seletMap, "两证情况", listSelectBean.两证情况);

            }
        }
    }

    void add2Map(Map<String, List<SelItem>> seletMap, String title, List<SelItem> _childs) {
        // Skipping null keeps a later entry that lacks a field from replacing an earlier entry's
        // list with null.
        if(_childs==null) return;
        seletMap.put(title, _childs);
    }

}
