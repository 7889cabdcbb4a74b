/*
 * One filter condition sent in a QuerySet: the target name, a method taken from the string
 * constants, and a list of values. add keeps only meaningful values. Equality and hashing come
 * from toString, which leaves content out, so two conditions with the same field, table, name and
 * method count as the same even when their values differ. QuerySet relies on this to replace a
 * condition.
 */
package com.obritor.code.common.mode;

import java.util.ArrayList;
import java.util.List;

public class Query {
    public String field;
    public String table;
    public String name;
    public String method;
    public List<Object> content = new ArrayList<>();
    /**
     * These strings are the method text placed in the request; each factory below picks one.
     */
    public static final String EQ = "等于";
    public static final String LT = "不小于";
    public static final String GT = "不大于";
    public static final String LIKE = "相似";
    public static final String BEWEEN = "区间内";
    public static final String SELECT = "列表选项";
    public static final String INCLUDE = "包含";

    public Query() {
    }

    public Query(String field, String table, String name, String method, Object... content) {
        this.field = field;
        this.table = table;
        this.name = name;
        this.method = method;
        add(content);
    }

    public Query add(Object... content) {
        if (content != null && content.length > 0) {
            for (Object con : content) {
                // Skips null, "" and the "不限" placeholder, so add("x", null, "不限", 5) leaves
                // content as ["x", 5], and a choice of "不限" adds no filter.
                if (con != null && !"".equals(con) && !"不限".equals(con))
                    this.content.add(con);
            }
        }
        return this;
    }

    /**
     * Returns the live list, so changes made by the caller alter this query.
     */
    public List<Object> get() {

        return content;
    }

    /**
     * Replaces all values; set("不限") leaves content empty.
     */
    public Query set(Object content) {
        this.content.clear();
        add(content);
        return this;
    }

    public static Query Query(String name, String method, Object... content) {
        return new Query("", "", name, method, content);
    }

    /**
     * EqQuery, GtQuery and LtQuery leave field and table null, while the other factories use "".
     * Their toString output therefore differs ("null" against ""), and such a query never equals
     * one built with "" for the same name.
     */
    public static Query EqQuery(String name, Object... content) {
        return new Query(null, null, name, EQ, content);
    }

    public static Query GtQuery(String name, Object... content) {
        return new Query(null, null, name, GT, content);
    }

    public static Query LtQuery(String name, Object... content) {
        return new Query(null, null, name, LT, content);
    }

    public static Query LikeQuery(String name, Object... content) {
        return new Query("", "", name, LIKE, content);
    }

    public static Query BetweenQuery(String name, Object... content) {
        return new Query("", "", name, BEWEEN, content);
    }

    public static Query IncludeQuery(String name, Object... content) {
        return new Query("", "", name, INCLUDE, content);
    }

    public static Query SelQuery(String name, Object... content) {
        return new Query("", "", name, SELECT, content);
    }

    public Query setField(String field) {
        this.field = field;
        return this;
    }

    public Query setTable(String table) {
        this.table = table;
        return this;
    }

    public Query setName(String name) {
        this.name = name;
        return this;
    }

    public Query setMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public String toString() {
        return "Query{" +
                "field='" + field + '\'' +
                ", table='" + table + '\'' +
                ", name='" + name + '\'' +
                ", method='" + method + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Query ? obj.hashCode() == hashCode() : super.equals(obj);
    }
}
