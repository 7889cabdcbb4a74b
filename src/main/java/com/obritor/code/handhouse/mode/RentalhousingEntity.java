/*
 * Plain data holder for a housing response, made of three lists: AreaBean entries, 列表选项Bean option
 * groups and 房源Bean records. The two nested classes carry only fields with getters and setters,
 * and nothing here validates, copies or derives a value. Every setter stores the given reference
 * as is, so a caller that later changes its list changes what this object returns.
 */
package com.obritor.code.handhouse.mode;

import com.obritor.code.common.mode.AreaBean;

import java.util.List;

/**
 * 房源相关实体
 */
public class RentalhousingEntity {
    /**
     * Stays null until set区域 is called; the getter hands back this same list object rather than a
     * copy.
     */
    private List<AreaBean> 区域;
    /**
     * Each element pairs an int id with six wildcard option lists; nothing checks that ids are
     * unique.
     */
    private List<列表选项Bean> 列表选项;
    private List<房源Bean> 房源;

    public List<AreaBean> get区域() {
        return 区域;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show up here; passing null is
     * accepted.
     */
    public void set区域(List<AreaBean> 区域) {
        this.区域 = 区域;
    }

    public List<列表选项Bean> get列表选项() {
        return 列表选项;
    }

    public void set列表选项(List<列表选项Bean> 列表选项) {
        this.列表选项 = 列表选项;
    }

    public List<房源Bean> get房源() {
        return 房源;
    }

    public void set房源(List<房源Bean> 房源) {
        this.房源 = 房源;
    }

    /**
     * Static nested class, so it can be created and filled without any RentalhousingEntity
     * instance.
     */
    public static class 列表选项Bean {
        private int id;
        /**
         * The List<?> wildcard hides the element type: callers can read elements only as Object
         * and can add nothing except null.
         */
        private List<?> 两证情况;
        private List<?> 室数;
        private List<?> 建筑面积;
        private List<?> 特色标签;
        private List<?> 电梯;
        private List<?> 租价;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<?> get特色标签() {
            return 特色标签;
        }

        public void set特色标签(List<?> 特色标签) {
            this.特色标签 = 特色标签;
        }

        public List<?> get建筑面积() {
            return 建筑面积;
        }

        public void set建筑面积(List<?> 建筑面积) {
            this.建筑面积 = 建筑面积;
        }

        public List<?> get电梯() {
            return 电梯;
        }

        public void set电梯(List<?> 电梯) {
            this.电梯 = 电梯;
        }

        public List<?> get两证情况() {
            return 两证情况;
        }

        public void set两证情况(List<?> 两证情况) {
            this.两证情况 = 两证情况;
        }

        public List<?> get室数() {
            return 室数;
        }

        public void set室数(List<?> 室数) {
            this.室数 = 室数;
        }

        public List<?> get租价() {
            return 租价;
        }

        public void set租价(List<?> 租价) {
            this.租价 = 租价;
        }
    }

    /**
     * Flat record with no behaviour. Its int fields default to 0 and its String fields to null, so
     * an int that was never set cannot be told apart from a stored 0.
     */
    public static class 房源Bean {
        private String 区域;
        private String 楼盘;
        /**
         * These int fields have no range enforced here; any int is stored unchanged.
         */
        private int 限时;
        private int 有匙;
        private int 推荐;
        private int 独家;
        private int 出租;
        private int 租价;
        private String 建筑类型;
        private String 装修;
        /**
         * Held as a raw String; nothing in this class parses or checks its format.
         */
        private String 创建时间;
        private String 钥匙店;
        private String 两证情况;
        /**
         * Also a raw String, so comparing two of these values means string comparison unless the
         * caller parses them.
         */
        private String 房源全员最后跟进时间;
        private int 总楼层;
        private String 楼层区间;
        private int 室数;
        private int 厅数;
        private String 朝向;
        private int 建筑面积;
        private String 房屋用途;
        private int 年代;
        /**
         * Wildcard list like the option lists above; its elements can only be read back as Object.
         */
        private List<?> 特色标签;

        public int get出租() {
            return 出租;
        }

        public void set出租(int 出租) {
            this.出租 = 出租;
        }

        public int get租价() {
            return 租价;
        }

        public void set租价(int 租价) {
            this.租价 = 租价;
        }

        public String get建筑类型() {
            return 建筑类型;
        }

        public void set建筑类型(String 建筑类型) {
            this.建筑类型 = 建筑类型;
        }

        public String get创建时间() {
            return 创建时间;
        }

        public void set创建时间(String 创建时间) {
            this.创建时间 = 创建时间;
        }

        public String get钥匙店() {
            return 钥匙店;
        }

        public void set钥匙店(String 钥匙店) {
            this.钥匙店 = 钥匙店;
        }

        public String get区域() {
            return 区域;
        }

        public void set区域(String 区域) {
            this.区域 = 区域;
        }

        public String get楼盘() {
            return 楼盘;
        }

        public void set楼盘(String 楼盘) {
            this.楼盘 = 楼盘;
        }

        public int get限时() {
            return 限时;
        }

        public void set限时(int 限时) {
            this.限时 = 限时;
        }

        public int get有匙() {
            return 有匙;
        }

        public void set有匙(int 有匙) {
            this.有匙 = 有匙;
        }

        public int get推荐() {
            return 推荐;
        }

        public void set推荐(int 推荐) {
            this.推荐 = 推荐;
        }

        public int get独家() {
            return 独家;
        }

        public void set独家(int 独家) {
            this.独家 = 独家;
        }

        public String get装修() {
            return 装修;
        }

        public void set装修(String 装修) {
            this.装修 = 装修;
        }

        public String get两证情况() {
            return 两证情况;
        }

        public void set两证情况(String 两证情况) {
            this.两证情况 = 两证情况;
        }

        public String get房源全员最后跟进时间() {
            return 房源全员最后跟进时间;
        }

        public void set房源全员最后跟进时间(String 房源全员最后跟进时间) {
            this.房源全员最后跟进时间 = 房源全员最后跟进时间;
        }

        public int get总楼层() {
            return 总楼层;
        }

        public void set总楼层(int 总楼层) {
            this.总楼层 = 总楼层;
        }

        public String get楼层区间() {
            return 楼层区间;
        }

        public void set楼层区间(String 楼层区间) {
            this.楼层区间 = 楼层区间;
        }

        public int get室数() {
            return 室数;
        }

        public void set室数(int 室数) {
            this.室数 = 室数;
        }

        public int get厅数() {
            return 厅数;
        }

        public void set厅数(int 厅数) {
            this.厅数 = 厅数;
        }

        public String get朝向() {
            return 朝向;
        }

        public void set朝向(String 朝向) {
            this.朝向 = 朝向;
        }

        public int get建筑面积() {
            return 建筑面积;
        }

        public void set建筑面积(int 建筑面积) {
            this.建筑面积 = 建筑面积;
        }

        public String get房屋用途() {
            return 房屋用途;
        }

        public void set房屋用途(String 房屋用途) {
            this.房屋用途 = 房屋用途;
        }

        public int get年代() {
            return 年代;
        }

        public void set年代(int 年代) {
            this.年代 = 年代;
        }

        public List<?> get特色标签() {
            return 特色标签;
        }

        public void set特色标签(List<?> 特色标签) {
            this.特色标签 = 特色标签;
        }
    }
}
