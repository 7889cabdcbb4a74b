/*
 * Holds one titled group of vehicle entries for a selection list. Each carTypeChildEntity keeps a
 * name and three price values as ready-to-show strings, with no parsing or formatting here. The
 * group keeps whatever list it is given, so later changes to that list show through.
 */
package com.obritor.code.common.mode;

import java.util.List;

public class ExpNCTypeSelectEntity {


    /**
     * 组标题
     */
    private String groupTitle;
    /**
     * 车辆分仓信息
     */
    private List<carTypeChildEntity> childEntityList;

    public List<carTypeChildEntity> getChildEntityList() {
        return childEntityList;
    }

    public void setChildEntityList(List<carTypeChildEntity> childEntityList) {
        this.childEntityList = childEntityList;
    }

    public ExpNCTypeSelectEntity() {
    }

    /**
     * Stores the list reference as is; passing null makes getChildEntityList return null.
     */
    public ExpNCTypeSelectEntity(String groupTitle, List<carTypeChildEntity> childEntityList) {

        this.groupTitle = groupTitle;
        this.childEntityList = childEntityList;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    /**
     * Static nested, so entries can be built without an outer group instance.
     */
    public static class carTypeChildEntity {

        /**
         * 车辆名称
         */
        private String carName;
        /**
         * 车辆价格起 (价格拼接字符串)
         */
        private String carLowPrice;

        /**
         * Like carLowPrice, carPrice and depositPrice are strings, so any currency sign or unit
         * must already be in the text.
         */
        private String carPrice;

        private String depositPrice;

        /*获取车辆名称*/
        public String getCarName() {
            return carName;
        }

        /*设置车辆名称*/
        public void setCarName(String carName) {
            this.carName = carName;
        }

        /*获取价格*/
        public String getCarLowPrice() {
            return carLowPrice;
        }

        /*设置价格*/
        public void setCarLowPrice(String carLowPrice) {
            this.carLowPrice = carLowPrice;
        }

        /*获取租车价格*/
        public String getCarPrice() {
            return carPrice;
        }

        /*设置租车价格*/
        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public String getDepositPrice() {
            return depositPrice;
        }

        public void setDepositPrice(String depositPrice) {
            this.depositPrice = depositPrice;
        }
    }

}
