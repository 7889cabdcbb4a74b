/*
 * Holds the editable fields of one customer record as plain text, written through setters and read
 * back through getters with no logic between them. Every field is a String, the numeric demand
 * ranges included, so values stay unparsed, and any conversion or range check happens wherever the
 * object is built or consumed. Fields start as null and stay null until their setter runs, and no
 * setter checks or changes its argument.
 */
package com.obritor.code.mine.mode;

/**
 * A mutable holder with the default no-argument constructor; the same instance can be refilled
 * field by field, and nothing here ties one field's value to another.
 */
public class CustomerUpdateEntity {
    private String id;// 客源id
    private String requirementTypes;//需求种类
    private String customerName;
    private String gender;
    private String customerCalls;
    private String customerLevel;
    private String id_qy;
    private String id_lp;
    private String demandUse;//需求用途
    /**
     * Price bounds are two separate strings, so nothing here keeps the minimum at or below the
     * maximum; comparing them as text ranks "900" above "1000", so parse them before comparing.
     */
    private String demandPriceMaximumValue;
    private String demandPriceMinimumValue;
    /**
     * Room, layer and area bounds follow the same pattern: each side is set on its own, and either
     * one may stay null while the other is set.
     */
    private String demandMaximumRoomNumber;
    private String demandMinimumRoomNumber;
    private String demandMaximumLayerNumber;
    private String demandMinimumLayerNumber;
    private String demandMaximumArea;
    private String demandMinimumArea;
    /**
     * Stored as free text rather than a boolean, so whatever string the caller puts in comes back
     * unchanged from the getter.
     */
    private String needDecorate;//是否要装修
    /**
     * Status is text as well; no set of allowed values is enforced here.
     */
    private String customerStatus;
    private String customerRemarks;// 客源备注

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequirementTypes() {
        return requirementTypes;
    }

    public void setRequirementTypes(String requirementTypes) {
        this.requirementTypes = requirementTypes;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCustomerCalls() {
        return customerCalls;
    }

    public void setCustomerCalls(String customerCalls) {
        this.customerCalls = customerCalls;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getId_qy() {
        return id_qy;
    }

    public void setId_qy(String id_qy) {
        this.id_qy = id_qy;
    }

    public String getId_lp() {
        return id_lp;
    }

    public void setId_lp(String id_lp) {
        this.id_lp = id_lp;
    }

    public String getDemandUse() {
        return demandUse;
    }

    public void setDemandUse(String demandUse) {
        this.demandUse = demandUse;
    }

    /**
     * Getters return the stored reference directly, so an unset bound reads as null, not as an
     * empty string or zero.
     */
    public String getDemandPriceMaximumValue() {
        return demandPriceMaximumValue;
    }

    public void setDemandPriceMaximumValue(String demandPriceMaximumValue) {
        this.demandPriceMaximumValue = demandPriceMaximumValue;
    }

    public String getDemandPriceMinimumValue() {
        return demandPriceMinimumValue;
    }

    public void setDemandPriceMinimumValue(String demandPriceMinimumValue) {
        this.demandPriceMinimumValue = demandPriceMinimumValue;
    }

    public String getDemandMaximumRoomNumber() {
        return demandMaximumRoomNumber;
    }

    public void setDemandMaximumRoomNumber(String demandMaximumRoomNumber) {
        this.demandMaximumRoomNumber = demandMaximumRoomNumber;
    }

    public String getDemandMinimumRoomNumber() {
        return demandMinimumRoomNumber;
    }

    public void setDemandMinimumRoomNumber(String demandMinimumRoomNumber) {
        this.demandMinimumRoomNumber = demandMinimumRoomNumber;
    }

    public String getDemandMaximumLayerNumber() {
        return demandMaximumLayerNumber;
    }

    public void setDemandMaximumLayerNumber(String demandMaximumLayerNumber) {
        this.demandMaximumLayerNumber = demandMaximumLayerNumber;
    }

    public String getDemandMinimumLayerNumber() {
        return demandMinimumLayerNumber;
    }

    public void setDemandMinimumLayerNumber(String demandMinimumLayerNumber) {
        this.demandMinimumLayerNumber = demandMinimumLayerNumber;
    }

    public String getDemandMaximumArea() {
        return demandMaximumArea;
    }

    public void setDemandMaximumArea(String demandMaximumArea) {
        this.demandMaximumArea = demandMaximumArea;
    }

    public String getDemandMinimumArea() {
        return demandMinimumArea;
    }

    public void setDemandMinimumArea(String demandMinimumArea) {
        this.demandMinimumArea = demandMinimumArea;
    }

    public String getNeedDecorate() {
        return needDecorate;
    }

    public void setNeedDecorate(String needDecorate) {
        this.needDecorate = needDecorate;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerRemarks() {
        return customerRemarks;
    }

    public void setCustomerRemarks(String customerRemarks) {
        this.customerRemarks = customerRemarks;
    }
}
