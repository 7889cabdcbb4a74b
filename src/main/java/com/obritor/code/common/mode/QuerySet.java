/*
 * Holds paging, sorting and display settings plus a list of conditions, and toString serializes
 * the whole object through JsonDeal. addQuery keeps at most one condition per Query equality key:
 * a matching earlier condition is removed and the new one appended. A query with no values only
 * removes its match, which clears that filter. 条件 stays null until a query is added or a list is
 * passed in.
 */
package com.obritor.code.common.mode;

import com.brirevel.sunrunframwork.http.utils.JsonDeal;

import java.util.ArrayList;
import java.util.List;

public class QuerySet {
    /**
     * Defaults used when a constructor leaves them unset: Colume 10, Page 1, 升序 0, an empty sort
     * field and mode "展示".
     */
    public int Colume = 10;
    public int Page = 1;
    public int 升序 = 0;
    public String 排序 = "";
    public String 显示模式 = "展示";
    public List<Query> 条件;

    public QuerySet(int page, int isAsc, String orderStr, String 显示模式, Query... query) {
        this.Page = page;
        this.升序 = isAsc;
        this.排序 = orderStr;
        this.显示模式 = 显示模式;
        addQuery(query);
    }

    /**
     * Keeps the given list itself, so later addQuery calls change the caller's list too.
     */
    public QuerySet(int page, String 显示模式, List<Query> 条件) {
        this.Page = page;
        this.显示模式 = 显示模式;
        this.条件 = 条件;
    }

    public QuerySet(int page, String 显示模式, Query... query) {
        this.Page = page;
        this.显示模式 = 显示模式;
        addQuery(query);
    }

    public QuerySet(Query... query) {
        addQuery(query);
    }

    public QuerySet Colume(int colume) {
        this.Colume = colume;
        return this;
    }

    public QuerySet Page(int page) {
        this.Page = page;
        return this;
    }

    public QuerySet orderAsc(String orderFieldName) {
        this.排序 = orderFieldName;
        this.升序 = 0;
        return this;
    }

    public QuerySet order(String orderFieldName, int isAsc) {
        this.排序 = orderFieldName;
        this.升序 = isAsc;
        return this;
    }

    public QuerySet orderDesc(String orderFieldName) {
        this.排序 = orderFieldName;
        this.升序 = 1;

        return this;
    }

    /**
     * Like addQuery, but adds a query even when it has no values, so an empty condition can be
     * sent.
     */
    public QuerySet emptyQuery(Query... query) {
        if (query != null && query.length > 0) {
            if (条件 == null)
                条件 = new ArrayList<>();
            for (Query queryTemp : query) {
                if (queryTemp != null) {
                    int index = 条件.indexOf(queryTemp);
                    if (index != -1) {
                        条件.remove(index);
                    }

                    条件.add(queryTemp);
                } else {

                    条件.remove(queryTemp);
                }
            }
        }

        return this;
    }

    public QuerySet addQuery(Query... query) {
        if (query != null && query.length > 0) {
            if (条件 == null)
                条件 = new ArrayList<>();
            for (Query queryTemp : query) {
                // Example: after addQuery(EqQuery("区域", 3)), calling addQuery(EqQuery("区域", "不限"))
                // finds an empty query and removes the first one, leaving no 区域 condition.
                if (queryTemp != null && queryTemp.content.size()!=0 ) {
                    int index = 条件.indexOf(queryTemp);
                    if (index != -1) {
                        条件.remove(index);
                    }

                    条件.add(queryTemp);
                } else {

                    条件.remove(queryTemp);
                }
            }
        }
        return this;
    }

    public QuerySet clearQuery() {

        if (条件 != null)
            条件.clear();
        return this;
    }

    @Override
    public String toString() {
        return JsonDeal.object2Json(this);
    }
}
