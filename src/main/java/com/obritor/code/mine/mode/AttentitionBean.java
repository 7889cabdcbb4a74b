/*
 * Serializable Gson model holding one value, the JSON "Android" array read as a list of string
 * lists, with a plain getter and setter.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AttentitionBean implements Serializable {


    @SerializedName("Android")
    private List<List<String>> Android;

    public List<List<String>> getAndroid() {
        return Android;
    }

    public void setAndroid(List<List<String>> android) {
        Android = android;
    }


}
