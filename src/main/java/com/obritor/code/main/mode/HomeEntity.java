/*
 * Gson model for a home-screen response: each list is filled from the JSON key named in its
 * SerializedName annotation, and stays null when that key is absent.
 */
package com.obritor.code.main.mode;

import com.obritor.code.common.mode.BannerBean;
import com.obritor.code.common.mode.CityAreaBean;
import com.obritor.code.common.mode.GongGao;
import com.obritor.code.common.mode.HouseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeEntity {
    @SerializedName("广告轮播")
    public List<BannerBean> bannerBeanList;
    @SerializedName("房源")
    public List<HouseEntity> houseEntityList;
    @SerializedName("系统公告")
    public List<GongGao> gongGaoList;
    @SerializedName("城市")
    public List<CityAreaBean>cityAreaBeanList;


}
