/*
 * Serializable pair of a picture address and a link address with plain accessors; nothing is
 * checked, so either may be null or empty.
 */
package com.obritor.code.common.mode;

import java.io.Serializable;

public class HomeAdvBean implements Serializable {
    //图片地址
    private String picAddress;

    //链接地址
    private String urlAddress;

    public String getPicAddress() {
        return picAddress;
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }
}
