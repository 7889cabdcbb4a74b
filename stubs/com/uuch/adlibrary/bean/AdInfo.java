// Stand-in for the AdDialog library's ad bean, which can't be had here: the ad's image and link.
package com.uuch.adlibrary.bean;

public class AdInfo {
    private String activityImg;
    private String url;

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
