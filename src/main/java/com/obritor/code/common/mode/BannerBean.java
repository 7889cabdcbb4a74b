package com.obritor.code.common.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One banner page (广告轮播): either a local drawable (resId) or a server image. toString gives
 * the image address, which the net banner holders load.
 */
public class BannerBean implements Serializable {
    //图片地址
    @SerializedName("图片地址")
    public String image;
    //链接地址
    @SerializedName("链接地址")
    public String url;

    /**
     * 0 for server banners (no-arg constructor or Gson); image is the source then.
     */
    private int resId;

    public BannerBean() {
    }

    public BannerBean(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        // Null for a local banner built from resId, whose image is never set.
        return image;
    }
}
