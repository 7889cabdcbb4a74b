/*
 * Gson-mapped model of the option data used when adding a customer need: list options, buildings,
 * and a flat list of areas keyed by id and parent id. AreaBean.list2Tree turns that flat area list
 * into a tree in place. It calls searchChild once per area, then drops from the top level every
 * area that was attached under a parent. The isDelete flag is the state shared between those two
 * passes, so the child search must finish for all areas before the removal pass runs.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddCustomerNeedDataEntity {


    @SerializedName("列表选项")
    public List<ListOptionsBean> listOptionsBeans;
    @SerializedName("楼盘")
    public List<BuildingBean> buildingBeans;
    @SerializedName("区域")
    public List<AreaBean> areaBeans;


    public static class AreaBean {

        public int id;
        @SerializedName("上级区域")
        public int superiorArea;
        @SerializedName("区域名称")
        public String areaName;
        @SerializedName("显示顺序")
        public int displayOrder;
        @SerializedName("级别")
        public int level;

        public boolean isDelete;//已挂到上级区域下，将从顶层移除

        /**
         * Null, not an empty list, when no area names this one as its parent; with the need flag
         * set, a non-null list starts with the "不限" placeholder.
         */
        public List<AreaBean> childs;

        public AreaBean() {
        }

        /**
         * Builds a display-only entry; its id, superiorArea and level stay 0 since only the name
         * is set.
         */
        public AreaBean(String name) {
            this.areaName = name;
        }

        /**
         * Returns just the name, so any list or adapter that renders items through toString shows
         * the area name.
         */
        @Override
        public String toString() {
            return areaName;
        }

        /**
         * Same as calling the two-argument form with need true, so every non-empty childs list
         * gets the "不限" placeholder first.
         */
        public static List<AreaBean> list2Tree(List<AreaBean> sourceArea) {
           return   list2Tree(sourceArea,true);
        }

        /**
         * Mutates the given list in place and returns it. Each area's childs are every area whose
         * superiorArea equals its id, and any area that became a child is removed from the top
         * level. An area already marked isDelete still gets its own childs, so every level is
         * filled whatever the order of the list.
         */
        public static List<AreaBean> list2Tree(List<AreaBean> sourceArea,boolean need) {
            for (AreaBean area : sourceArea) {
                area.childs = searchChild(sourceArea, area.id,need);
            }
            // Removal is a separate pass with an explicit Iterator, because removing inside the
            // first for-each would throw ConcurrentModificationException and would also skip the
            // removed areas when their own childs are filled. Example: A (id 1, superiorArea 0)
            // and B (id 2, superiorArea 1) give A.childs = [不限, B], B is marked isDelete, and the
            // list ends as [A].
            Iterator<AreaBean> iterator = sourceArea.iterator();
            while (iterator.hasNext()) {
                AreaBean bean = iterator.next();
                if (bean.isDelete) {
                    iterator.remove();
                }
            }
            return sourceArea;
        }

        /**
         * Scans the whole list for each call, so building the tree costs n squared comparisons for
         * n areas; each match is marked isDelete as a side effect.
         */
        private static List<AreaBean> searchChild(List<AreaBean> sourceArea, int id,boolean  need) {
            List<AreaBean> childs = null;

            Iterator<AreaBean> iterator = sourceArea.iterator();
            while (iterator.hasNext()) {
                AreaBean bean = iterator.next();
                if (bean.superiorArea == id) {
                    if (childs == null) {
                        childs = new ArrayList<>();
                    }
                    childs.add(bean);
                    bean.isDelete = true;
                }
            }
            // The placeholder goes only into the returned childs, not into sourceArea, so it never
            // gets children of its own and is never removed.
            if(need&&childs!=null){
                childs.add(0,new AreaBean("不限"));
            }
            return childs;
        }
    }


    public static class ListOptionsBean {

        public int id;
        @SerializedName("需求用途")
        public List<DemandUseBean> demandUseBeans;
        @SerializedName("需求装修")
        public List<NeedDecorateBean> needDecorateBeans;
        @SerializedName("性别")
        public List<GenderBean> genderBeans;
        @SerializedName("客户等级")
        public List<CustomerLevelBean> customerLevelBeans;
        @SerializedName("客户状态")
        public List<CustomerStatusBean> customerStatusBeans;

        public static class DemandUseBean {

            public int id;
            @SerializedName("列表")
            public String list;

        }

        public static class NeedDecorateBean {

            public int id;
            @SerializedName("列表")
            public String list;

        }

        public static class GenderBean {

            public int id;
            @SerializedName("列表")
            public String list;

        }

        public static class CustomerLevelBean {

            public int id;
            @SerializedName("列表")
            public String list;

        }

        public static class CustomerStatusBean {

            public int id;
            @SerializedName("列表")
            public String list;

        }
    }

    public static class BuildingBean {

        public int id;
        @SerializedName("楼盘名称")
        public String buildingName;
        /**
         * Without SerializedName, Gson reads this from the JSON key id_qy exactly as the field is
         * named.
         */
        public int id_qy;

    }
}
