/*
 * Maps an area record from JSON with Chinese keys and turns a flat area list into a tree in place.
 * list2Tree asks searchChild for the nodes whose parentId equals each node's id and stores them as
 * that node's childs. searchChild also flags those children with isDelete, and list2Tree then
 * removes every flagged node, so only nodes that are nobody's child stay at the top. With need
 * set, each level starts with a "不限" entry.
 */
package com.obritor.code.common.mode;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AreaBean {
    @SerializedName("id")
    public int id;
    @SerializedName("区域名称")
    public String areaName;

    @SerializedName("显示顺序")
    public int showOrder;

    @SerializedName("级别")
    public int grade;

    @SerializedName("上级区域")
    public int parentId;

    public boolean isDelete;
    
    public List<AreaBean> childs;

    public AreaBean() {
    }

    public AreaBean(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }

    public static List<AreaBean> list2Tree(List<AreaBean> sourceArea) {
        return list2Tree(sourceArea, true);
    }

    /**
     * Changes and returns the given list, so the list must allow removal and insertion. Example:
     * A(id 1, parent 0) and B(id 2, parent 1) give [A], with A.childs [B] and B.childs empty; with
     * need, "不限" heads each of these lists.
     */
    public static List<AreaBean> list2Tree(List<AreaBean> sourceArea, boolean need) {

        //获取该层父节点
        Iterator<AreaBean> iterator = sourceArea.iterator();
        while (iterator.hasNext()) {
            final AreaBean next = iterator.next();

            // Nodes already claimed as a child are searched too, so a grandchild is attached under
            // its parent whichever of the two comes first in the list.
            next.childs = searchChild(sourceArea, next.id, need);
        }

        iterator = sourceArea.iterator();
        while (iterator.hasNext()) {

            final AreaBean next = iterator.next();
            if (next.isDelete)
                iterator.remove();
        }
        if (need) {
            final AreaBean areaBean = new AreaBean("不限");
            sourceArea.add(0, areaBean);

        }
        return sourceArea;
    }

    //寻找子节点
    private static List<AreaBean> searchChild(List<AreaBean> sourceArea, int parentId, boolean need) {
        List<AreaBean> childs = new ArrayList<>();
        for (AreaBean bean : sourceArea) {
            if (bean.parentId == parentId) {
                childs.add(bean);
                bean.isDelete = true;
            }

        }

        // With need, even a leaf gets a one-item list holding only the placeholder.
        if (need && childs != null) {
            childs.add(0, new AreaBean("不限"));
        }


        return childs;
    }
}
