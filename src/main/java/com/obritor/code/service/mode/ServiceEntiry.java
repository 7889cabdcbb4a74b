/*
 * Holds a service response that Gson fills from the JSON keys named in @SerializedName, and pulls
 * single content strings out of its lists, returning null when a list is too short.
 */
package com.obritor.code.service.mode;

import com.obritor.code.common.mode.BannerBean;
import com.google.gson.annotations.SerializedName;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.List;

public class ServiceEntiry {

    @SerializedName("服务信息")
    public List<ServiceItemBean> 服务信息;

    @SerializedName("计算工具")
    public List<ServiceItemBean> 计算工具;

    @SerializedName("广告轮播")
    public List<BannerBean> banners;


    /**
     * Both tool getters need at least two entries, so a single tool yields null here too.
     */
    public String getToolUrl1(){
        return EmptyDeal.size(计算工具)>=2?计算工具.get(0).content:null;
    }

    public String getToolUrl2(){
        return EmptyDeal.size(计算工具)>=2?计算工具.get(1).content:null;
    }


    /**
     * Gives the first entry's content, or null when the count is zero.
     */
    public String getKePhone(){
        return EmptyDeal.size(服务信息)==0?null:服务信息.get(0).content;
    }

    public static class ServiceItemBean {
        public int id;

        @SerializedName("标题")
        public String title;

        @SerializedName("发布时间")
        public String time;

        @SerializedName("内容")
        public String content;
    }
}
