/*
 * Serializable bundle of search filter strings, holding fifteen filter fields plus
 * searchJsonBase64. Every field starts as an empty string, so the getters return non-null values
 * until a setter stores null. equals, hashCode and toString each cover all sixteen fields, and
 * equals and hashCode visit them in the same order. Because of this, two beans with the same
 * filter values compare equal and hash alike, which makes them usable as map keys or for change
 * detection. No field is parsed, range-checked or kept in step with another field.
 */
package com.obritor.code.handhouse.mode;

import java.io.Serializable;

/**
 * 所有条件的组合
 */

public class SearchConditionBean implements Serializable {
    /**
     * Fields start as "" rather than null, but the setters can still store null, which is why
     * equals and hashCode guard every field against null.
     */
    private String showContent = "";
    private String keyword = "";
    private String area = "";
    private String houseType = "";
    /**
     * price is separate from lowPrice and highPrice; nothing here keeps the single value and the
     * bounds consistent.
     */
    private String price = "";
    /**
     * lowPrice and highPrice are plain strings: they are not checked as numbers and low is not
     * required to be at most high.
     */
    private String lowPrice = "";
    private String highPrice = "";
    private String lables = "";
    private String buildArea = "";
    /**
     * lowArea and highArea follow the same pattern as the price bounds, unparsed and unordered,
     * alongside the separate buildArea.
     */
    private String lowArea = "";
    private String highArea = "";
    private String certificate = "";
    private String elevator = "";
    private String houseUse = "";
    private String houseStatus = "";

    /**
     * Stored exactly as given; no Base64 encoding or decoding happens in this class, yet the value
     * takes part in equals and hashCode.
     */
    private String searchJsonBase64 = "";


    public String getShowContent() {
        return showContent;
    }

    /**
     * Like every setter here, this accepts null and overwrites the default of "".
     */
    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getSearchJsonBase64() {
        return searchJsonBase64;
    }

    public void setSearchJsonBase64(String searchJsonBase64) {
        this.searchJsonBase64 = searchJsonBase64;
    }

    public String getLables() {
        return lables;
    }

    public void setLables(String lables) {
        this.lables = lables;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public String getLowArea() {
        return lowArea;
    }

    public void setLowArea(String lowArea) {
        this.lowArea = lowArea;
    }

    public String getHighArea() {
        return highArea;
    }

    public void setHighArea(String highArea) {
        this.highArea = highArea;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getHouseUse() {
        return houseUse;
    }

    public void setHouseUse(String houseUse) {
        this.houseUse = houseUse;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields in declaration order, each wrapped in single quotes; a null
        // field prints as the text null because string concatenation turns null into "null".
        return "SearchConditionBean{" +
                "showContent='" + showContent + '\'' +
                ", keyword='" + keyword + '\'' +
                ", area='" + area + '\'' +
                ", houseType='" + houseType + '\'' +
                ", price='" + price + '\'' +
                ", lowPrice='" + lowPrice + '\'' +
                ", highPrice='" + highPrice + '\'' +
                ", lables='" + lables + '\'' +
                ", buildArea='" + buildArea + '\'' +
                ", lowArea='" + lowArea + '\'' +
                ", highArea='" + highArea + '\'' +
                ", certificate='" + certificate + '\'' +
                ", elevator='" + elevator + '\'' +
                ", houseUse='" + houseUse + '\'' +
                ", houseStatus='" + houseStatus + '\'' +
                ", searchJsonBase64='" + searchJsonBase64 + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once, so the field-by-field checks are skipped.
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // SearchConditionBean; this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        SearchConditionBean that = (SearchConditionBean) o;

        // Each check treats null as equal only to null and otherwise uses String.equals; the first
        // mismatching field returns false without checking the rest.
        if (showContent != null ? !showContent.equals(that.showContent) : that.showContent != null)
            return false;
        if (keyword != null ? !keyword.equals(that.keyword) : that.keyword != null) return false;
        if (area != null ? !area.equals(that.area) : that.area != null) return false;
        if (houseType != null ? !houseType.equals(that.houseType) : that.houseType != null)
            return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (lowPrice != null ? !lowPrice.equals(that.lowPrice) : that.lowPrice != null)
            return false;
        if (highPrice != null ? !highPrice.equals(that.highPrice) : that.highPrice != null)
            return false;
        if (lables != null ? !lables.equals(that.lables) : that.lables != null) return false;
        if (buildArea != null ? !buildArea.equals(that.buildArea) : that.buildArea != null)
            return false;
        if (lowArea != null ? !lowArea.equals(that.lowArea) : that.lowArea != null) return false;
        if (highArea != null ? !highArea.equals(that.highArea) : that.highArea != null)
            return false;
        if (certificate != null ? !certificate.equals(that.certificate) : that.certificate != null)
            return false;
        if (elevator != null ? !elevator.equals(that.elevator) : that.elevator != null)
            return false;
        if (houseUse != null ? !houseUse.equals(that.houseUse) : that.houseUse != null)
            return false;
        if (houseStatus != null ? !houseStatus.equals(that.houseStatus) : that.houseStatus != null)
            return false;
        // The last field's comparison becomes the result directly, so a bean is equal only when
        // all sixteen fields match.
        return searchJsonBase64 != null ? searchJsonBase64.equals(that.searchJsonBase64) : that.searchJsonBase64 == null;

    }

    @Override
    public int hashCode() {
        // Folds the same sixteen fields used by equals, with a null field adding 0. Example:
        // showContent "a" gives 97, then keyword "" gives 31*97+0 = 3007, then area "" gives
        // 93217, and so on. Later steps overflow and wrap silently in int arithmetic, which is
        // harmless for hashing.
        int result = showContent != null ? showContent.hashCode() : 0;
        result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
        result = 31 * result + (area != null ? area.hashCode() : 0);
        result = 31 * result + (houseType != null ? houseType.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (lowPrice != null ? lowPrice.hashCode() : 0);
        result = 31 * result + (highPrice != null ? highPrice.hashCode() : 0);
        result = 31 * result + (lables != null ? lables.hashCode() : 0);
        result = 31 * result + (buildArea != null ? buildArea.hashCode() : 0);
        result = 31 * result + (lowArea != null ? lowArea.hashCode() : 0);
        result = 31 * result + (highArea != null ? highArea.hashCode() : 0);
        result = 31 * result + (certificate != null ? certificate.hashCode() : 0);
        result = 31 * result + (elevator != null ? elevator.hashCode() : 0);
        result = 31 * result + (houseUse != null ? houseUse.hashCode() : 0);
        result = 31 * result + (houseStatus != null ? houseStatus.hashCode() : 0);
        // searchJsonBase64 is folded last, matching its place as the last field checked in equals.
        result = 31 * result + (searchJsonBase64 != null ? searchJsonBase64.hashCode() : 0);
        return result;
    }
}
