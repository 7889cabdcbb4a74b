/*
 * Fragment for paged lists that keeps the loaded rows in mData and hands page bookkeeping to a
 * PagingHelper. The helper calls back into loadData, getAdapter and reshPage, so overriding
 * reshPage changes pull-down and the initial load. Unlike PagingActivity, reloading takes an
 * explicit page number, and getPageSize exposes the default page size.
 */
package com.brirevel.sunrunframwork.uibase;

import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表 Fragment：下拉刷新第一页，上拉加载下一页。
 * 子类在 loadData(page) 中发请求（页码从 1 开始），在 nofityUpdate 中把该页数据交给 setDataToView，
 * 适配器由 getAdapter 创建。setPullListener 绑定列表并加载第一页。
 */
public abstract class PagingFragment<T> extends BaseFragment {

    /** 已加载的全部数据（按页顺序） */
    protected List<T> mData = new ArrayList<T>();

    /** 分页状态与逻辑（与 PagingActivity 共用） */
    private final PagingHelper<T> paging = new PagingHelper<T>() {
        @Override
        List<T> getData() {
            // The helper edits this same list in place, so the adapter built from it sees every
            // change.
            return mData;
        }

        @Override
        void loadData(int curPage) {
            PagingFragment.this.loadData(curPage);
        }

        @Override
        BaseAdapter getAdapter(List<T> data) {
            return PagingFragment.this.getAdapter(data);
        }

        @Override
        void reshPage() {
            PagingFragment.this.reshPage();
        }
    };

    /**
     * 请求第 curPage 页（从 1 开始）
     */
    public abstract void loadData(int curPage);

    /**
     * 创建列表的适配器，data 即已加载的全部数据 mData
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
     * 重新加载第 page 页，结果替换该页的数据
     */
    public void loadCurrentPage(int page) {
        // A page below 1 becomes 1; a page past the loaded ones is appended as a new page rather
        // than replacing one.
        paging.loadPage(page);
    }

    /**
     * 每页条数
     */
    public int getPageSize() {
        // Returns PagingHelper's default of 10. The helper never reads this value; it only has an
        // effect where loadData uses it.
        return PagingHelper.DEFAULT_PAGE_SIZE;
    }

    /**
     * 把最近请求那一页的数据放到列表：刷新时替换全部，新的一页追加，重新加载的页替换该页
     */
    public void setDataToView(List<T> list, AdapterView<?> view) {
        paging.setDataToView(list, view);
    }

    @Override
    public void requestFinish() {
        // Ends the pull indicator on every finish, including failed requests that never call
        // setDataToView.
        paging.refreshComplete();
        super.requestFinish();
    }
}
