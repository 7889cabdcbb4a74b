/*
 * Holds a title and a value; the constructor keeps value at its empty default when argValue is
 * null or empty.
 */
package com.obritor.code.handhouse.mode;

public class HouseArgBean {
    public String title;
    public String value = "";

    public HouseArgBean() {
    }

    public HouseArgBean(String title, String argValue) {
        this.title = title;
        if (!(argValue == null || argValue.isEmpty())) {
            this.value = argValue;
        }
    }
}
