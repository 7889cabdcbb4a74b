/*
 * Holds every value of one listing as text, with plain get and set pairs and no logic of its own.
 * Numbers such as prices, area, year and floor are Strings as well, so any parsing and checking
 * must happen in the code that fills or reads the object. The owner's contact details travel in
 * the same object. One nested bean carries the chosen images as a single String.
 */
package com.obritor.code.mine.mode;

public class HousingUpdateEntity {
    private String id_qy;
    private String id_lp;
    private String sell;
    private String rent;
    /**
     * sell, rent, price and rents are four independent fields. Nothing here keeps them consistent
     * with each other, so each must be set on its own.
     */
    private String price;
    private String rents;
    private String constructionArea;
    private String houseUse;
    private String buildingType;
    private String decorate;
    private String years;
    private String toward;
    private String shiNumber;
    private String floor;
    private String buildingNumber;
    private String unitNumber;
    private String roomNumber;
    private String elevator;
    private String housingState;
    /**
     * The field name starts with a capital S. A tool that maps by field name sees SpecialLabel,
     * while bean-style tools that go through getSpecialLabel and setSpecialLabel see specialLabel.
     */
    private String SpecialLabel;
    private String id_bm;
    private String housingNote;
    /**
     * The owner fields accept any text, null and empty included. No format check on the phone
     * numbers happens here.
     */
    private String ownerName;
    private String ownerGender;
    private String ownerPhone;
    private String ownerStandbyPhone;
    /**
     * The id is a String here, whereas the read-side entities hold ids as ints, so a numeric id
     * has to be turned into text before setId is called.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HousingRelatedDocumentsBean getHousingRelatedDocuments() {
        return housingRelatedDocuments;
    }

    public void setHousingRelatedDocuments(HousingRelatedDocumentsBean housingRelatedDocuments) {
        this.housingRelatedDocuments = housingRelatedDocuments;
    }

    /**
     * A single bean rather than a list, declared after its accessors. It stays null until
     * setHousingRelatedDocuments is called.
     */
    private HousingRelatedDocumentsBean housingRelatedDocuments;//图片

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

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRents() {
        return rents;
    }

    public void setRents(String rents) {
        this.rents = rents;
    }

    public String getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(String constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getHouseUse() {
        return houseUse;
    }

    public void setHouseUse(String houseUse) {
        this.houseUse = houseUse;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getToward() {
        return toward;
    }

    public void setToward(String toward) {
        this.toward = toward;
    }

    public String getShiNumber() {
        return shiNumber;
    }

    public void setShiNumber(String shiNumber) {
        this.shiNumber = shiNumber;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getHousingState() {
        return housingState;
    }

    public void setHousingState(String housingState) {
        this.housingState = housingState;
    }

    public String getSpecialLabel() {
        return SpecialLabel;
    }

    public void setSpecialLabel(String SpecialLabel) {
        this.SpecialLabel = SpecialLabel;
    }

    public String getId_bm() {
        return id_bm;
    }

    public void setId_bm(String id_bm) {
        this.id_bm = id_bm;
    }

    public String getHousingNote() {
        return housingNote;
    }

    public void setHousingNote(String housingNote) {
        this.housingNote = housingNote;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerGender() {
        return ownerGender;
    }

    public void setOwnerGender(String ownerGender) {
        this.ownerGender = ownerGender;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getOwnerStandbyPhone() {
        return ownerStandbyPhone;
    }

    public void setOwnerStandbyPhone(String ownerStandbyPhone) {
        this.ownerStandbyPhone = ownerStandbyPhone;
    }

    /**
     * Carries the selected images as one String. This class imposes no format on it, so how
     * several images share that String is up to the code that sets it.
     */
    public static class HousingRelatedDocumentsBean {

        private String chooseImages;

        public String getChooseImages() {
            return chooseImages;
        }

        public void setChooseImages(String chooseImages) {
            this.chooseImages = chooseImages;
        }
    }


}
