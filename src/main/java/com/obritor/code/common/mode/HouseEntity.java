/*
 * Gson target for a house listing with Chinese JSON keys. Yes/no flags arrive as ints, and isSell
 * and isCollected read them as booleans. The area can be read only truncated to an int. Equality
 * compares hash codes derived from id alone, so lists and sets treat two copies of the same
 * listing as one.
 */
package com.obritor.code.common.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HouseEntity implements Serializable {

    public int id;
    @SerializedName("id_yh_wt")
    public int id_yh_wt;
    /** 头像 */
    @SerializedName("iconUri")
    public String iconUri;
    /**标题*/
    @SerializedName("标题")
    public String title;
    /**楼盘*/
    @SerializedName("楼盘")
    public String housesName;
    @SerializedName("id_lp")
    public int id_lp;
    /**委托人*/
    @SerializedName("委托人")
    public String name;
    @SerializedName("id_qy")
    public int id_qy;
    @SerializedName("独家")
    public int 独家;
    @SerializedName("限时")
    public int 限时;
    @SerializedName("推荐")
    public int 推荐;
    @SerializedName("有匙")
    public int 有匙;
    @SerializedName("售价")
    public float sellingPrice;
    @SerializedName("租价")
    public float rentPrice;
    /**
     * Private, so callers read it through houseArea(), which drops the fraction: 89.9 becomes 89.
     */
    @SerializedName("建筑面积")
    private float houseArea;
    @SerializedName("座栋号")
    public String 座栋号;
    @SerializedName("单元号")
    public String 单元号;
    @SerializedName("房号")
    public String 房号;
    @SerializedName("楼层")
    public String 楼层;
    @SerializedName("创建时间")
    public String 创建时间;
    @SerializedName("室数")
    public int roomNumber;
    @SerializedName("厅数")
    public int livingRoomNumber;
    /**全员最后跟进时间*/
    @SerializedName("房源全员最后跟进时间")
    public String 房源全员最后跟进时间;
    @SerializedName("楼层区间")
    public String floorArea;
    @SerializedName("总楼层")
    public int totalFloor;
    @SerializedName("电梯")
    public String elevator;
    @SerializedName("两证情况")
    public String certificateInfo;
    @SerializedName("装修")
    public String houseDecorate;
    @SerializedName("朝向")
    public String direction;
    @SerializedName("钥匙店")
    public String houseKeystore;
    @SerializedName("年代")
    public int houseYear;
    /**
     * Without an annotation, Gson uses the field name, which matches the JSON key text.
     */
    public int 收藏;
    /**建筑类型*/
    @SerializedName("建筑类型")
    public String houseType;
    @SerializedName("房屋用途")
    public String houseUse;
    /**委托人电话*/
    @SerializedName("委托人电话")
    public String phone;
    /**特色标签*/
    @SerializedName("特色标签")
    public List<String> specialLabels;
    /**房源相关文件*/
    @SerializedName("房源相关文件")
    public List<String> houseImgs;
    /**房源编号*/
    @SerializedName("房源编号")
    public String houseNo;
    /**备注*/
    @SerializedName("房源备注")
    public String houseRemark;
    /**区域*/
    @SerializedName("区域")
    public String areaName;
    /**出售*/
    @SerializedName("出售")
    public int isSell;


    /**
     * Only exactly 1 counts as for sale; 0, 2 or a missing key (default 0) give false.
     */
    public boolean isSell(){
        return isSell==1;
    }
    public boolean isCollected(){
        return 1==收藏;
    }
    /**
     * A null remark shows as "无"; an empty string is returned unchanged.
     */
    public String getHouseRemark(){
        return houseRemark==null?"无":houseRemark;
    }

    public int houseArea() {
        return (int) houseArea;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of id, so equal ids hash alike: id 42 hashes as "42" does.
        return String.valueOf(id).hashCode();
    }
    @Override
    public boolean equals(Object obj) {
        // Two HouseEntity objects are equal when their hash codes match, whatever their title or
        // price. Any other type falls back to identity, which gives false.
        return obj instanceof HouseEntity ? obj.hashCode() == hashCode() : super.equals(obj);
    }
}
