/*
 * Activity for paged lists that keeps the loaded rows in mData and hands page bookkeeping to a
 * PagingHelper. The helper calls back into loadData, getAdapter and reshPage, so a subclass that
 * overrides reshPage changes what both pull-down and the initial binding do. Every request ends in
 * requestFinish, which stops the pull indicator even when the request failed.
 */
package com.brirevel.sunrunframwork.uibase;

import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表 Activity：下拉刷新第一页，上拉加载下一页。
 * 子类在 loadData(page) 中发请求（页码从 1 开始），在 nofityUpdate 中把该页数据交给 setDataToView，
 * 适配器由 getAdapter 创建。setPullListener 绑定列表并加载第一页。
 */
public abstract class PagingActivity<T> extends BaseActivity {

    /** 已加载的全部数据（按页顺序） */
    protected List<T> mData = new ArrayList<T>();

    /** 分页状态与逻辑（与 PagingFragment 共用） */
    private final PagingHelper<T> paging = new PagingHelper<T>() {
        // Returning mData lets the helper clear, append to and splice the same list that the
        // adapter was built on.
        @Override
        List<T> getData() {
            return mData;
        }

        @Override
        void loadData(int curPage) {
            PagingActivity.this.loadData(curPage);
        }

        @Override
        BaseAdapter getAdapter(List<T> data) {
            return PagingActivity.this.getAdapter(data);
        }

        @Override
        void reshPage() {
            PagingActivity.this.reshPage();
        }
    };

    /**
     * 请求第 curPage 页（从 1 开始）
     */
    public abstract void loadData(int curPage);

    /**
     * 创建列表的适配器，data 即 getListData() 的列表
     */
    public abstract BaseAdapter getAdapter(List<T> data);

    /**
     * 绑定下拉刷新列表：下拉重新加载第一页，上拉加载下一页；并开始加载第一页
     */
    public void setPullListener(PullToRefreshListView list) {
        paging.setPullListener(list);
    }

    /**
     * 从第一页重新加载
     */
    public void reshPage() {
        paging.requestFirstPage();
    }

    /**
     * 重新加载当前（最后加载的）一页
     */
    public void loadCurrentPage() {
        // Reloads the last loaded page. With nothing loaded yet the count is 0, and loadPage
        // raises it to page 1.
        paging.loadPage(paging.getLoadedPageCount());
    }

    /**
     * 已加载的全部数据
     */
    public List<T> getListData() {
        return mData;
    }

    /**
     * 把最近请求那一页的数据放到列表：刷新时替换全部，新的一页追加，重新加载的页替换该页
     */
    public void setDataToView(List<T> list, AdapterView<?> view) {
        paging.setDataToView(list, view);
    }

    @Override
    public void requestFinish() {
        // Stops the refresh indicator before closing the load dialog, which covers failures that
        // never reach setDataToView.
        paging.refreshComplete();
        super.requestFinish();
    }
}
