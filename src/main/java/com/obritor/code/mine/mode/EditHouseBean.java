/*
 * Carries one housing record for editing, mapped by Gson from JSON whose keys match the Chinese
 * field names one for one. Fields are public and have no accessors, so callers read and write them
 * directly.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * @Description: 编辑房源
 */
public class EditHouseBean {

    /**
     * An id that is absent from the JSON leaves 0, which cannot be told apart from a real 0; every
     * other int field here shares this default.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("房源全员最后跟进时间")
    public String 房源全员最后跟进时间;
    @SerializedName("单元号")
    public String 单元号;
    @SerializedName("房号")
    public String 房号;
    @SerializedName("有匙")
    public int 有匙;
    @SerializedName("朝向")
    public String 朝向;
    @SerializedName("出售")
    public int 出售;
    @SerializedName("售价")
    public int 售价;
    @SerializedName("总楼层")
    public int 总楼层;
    @SerializedName("楼盘")
    public String 楼盘;
    @SerializedName("楼层")
    public String 楼层;
    /**
     * Expects a JSON object that maps string keys to string values.
     */
    @SerializedName("房源相关文件")
    public Map<String,String> 房源相关文件;
    @SerializedName("座栋号")
    public String 座栋号;
    @SerializedName("装修")
    public String 装修;
    @SerializedName("房源备注")
    public String 房源备注;
    @SerializedName("房屋用途")
    public String 房屋用途;
    @SerializedName("两证情况")
    public String 两证情况;
    @SerializedName("区域")
    public String 区域;
    @SerializedName("委托日期")
    public String 委托日期;
    @SerializedName("室数")
    public int 室数;
    @SerializedName("厅数")
    public int 厅数;
    @SerializedName("带看次数")
    public int 带看次数;
    @SerializedName("年代")
    public int 年代;
    @SerializedName("楼型")
    public String 楼型;
    @SerializedName("推荐")
    public int 推荐;
    @SerializedName("房源状态")
    public String 房源状态;
    @SerializedName("独家")
    public int 独家;
    @SerializedName("建筑类型")
    public String 建筑类型;
    /**
     * 建筑面积 is the only double field here, so fractional values such as 89.5 survive mapping, while
     * the int fields hold whole numbers.
     */
    @SerializedName("建筑面积")
    public double 建筑面积;
    @SerializedName("限时")
    public int 限时;
    @SerializedName("电梯")
    public String 电梯;
    @SerializedName("钥匙店")
    public String 钥匙店;


}
