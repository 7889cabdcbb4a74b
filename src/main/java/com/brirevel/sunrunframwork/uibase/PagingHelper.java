/*
 * Tracks which pages are loaded and how many rows each one added, so a page's rows in the shared
 * data list are found by summing the sizes of the pages before it. Every load goes through
 * requestPage, which records the page number and whether it resets, then calls loadData.
 * setDataToView later applies the returned rows to that recorded request. The adapter is created
 * once per AdapterView and is only notified after that.
 */
package com.brirevel.sunrunframwork.uibase;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * PagingActivity 与 PagingFragment 共用的分页状态与逻辑：下拉刷新第一页，上拉加载下一页，
 * 重新加载某一页时替换该页的数据。所在页面通过 getData / loadData / getAdapter / reshPage
 * 提供数据列表、发请求、创建适配器和从第一页刷新。
 */
abstract class PagingHelper<T> {

    /** 默认每页条数 */
    static final int DEFAULT_PAGE_SIZE = 10;

    /** 已加载各页的条数 */
    private final List<Integer> loadedPageSizes = new ArrayList<Integer>();
    /** 最近请求的页码 */
    private int requestPage = 1;
    /** 最近的请求是否从头刷新 */
    private boolean requestReset = true;
    /**
     * Created through getAdapter on the first setDataToView that has a view, and reused while the
     * same view is passed.
     */
    private BaseAdapter pagingAdapter;
    private AdapterView<?> pagingAdapterView;
    /**
     * Kept so that refreshComplete can stop the pull indicator; it stays null until
     * setPullListener is called.
     */
    private PullToRefreshListView pullListView;

    /**
     * 所在页面已加载的全部数据（按页顺序）
     */
    abstract List<T> getData();

    /**
     * 请求第 curPage 页（从 1 开始）
     */
    abstract void loadData(int curPage);

    /**
     * 创建列表的适配器
     */
    abstract BaseAdapter getAdapter(List<T> data);

    /**
     * 所在页面的 reshPage（子类可覆盖），下拉和绑定列表时调用
     */
    abstract void reshPage();

    /**
     * 绑定下拉刷新列表：下拉重新加载第一页，上拉加载下一页；并开始加载第一页
     */
    void setPullListener(PullToRefreshListView list) {
        pullListView = list;
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reshPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page is one past the pages that hold rows. After an empty page nothing
                // is recorded, so the next pull-up asks for the same page number again.
                requestPage(loadedPageSizes.size() + 1, false);
            }
        });
        // Loads page 1 right after binding, through the host's reshPage.
        reshPage();
    }

    /**
     * 从第一页重新加载
     */
    void requestFirstPage() {
        requestPage(1, true);
    }

    /**
     * 重新加载第 page 页（至少第 1 页），结果替换该页的数据
     */
    void loadPage(int page) {
        requestPage(Math.max(1, page), false);
    }

    /**
     * 已加载的页数（即最后加载的页码）
     */
    int getLoadedPageCount() {
        return loadedPageSizes.size();
    }

    private void requestPage(int page, boolean reset) {
        requestPage = page;
        requestReset = reset;
        // Only the latest request is remembered, so setDataToView assumes the rows it receives
        // belong to this page.
        loadData(page);
    }

    /**
     * 把最近请求那一页的数据放到列表：刷新时替换全部，新的一页追加，重新加载的页替换该页
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void setDataToView(List<T> list, AdapterView<?> view) {
        List<T> mData = getData();
        // Copies the rows so that later changes to the caller's list do not touch mData; a null
        // list counts as an empty page.
        List<T> page = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        int pageIndex = requestPage - 1;
        if (requestReset) {
            mData.clear();
            loadedPageSizes.clear();
        }
        // A reset, or a page past the loaded ones, is appended; any other page index is a reload
        // of a page already loaded.
        if (requestReset || pageIndex >= loadedPageSizes.size()) {
            // 新的一页，没有数据时不算作已加载
            if (!page.isEmpty()) {
                mData.addAll(page);
                loadedPageSizes.add(page.size());
            }
        } else {
            // Example: sizes are [10, 10, 7] and page 2 comes back with 8 rows. start is 10 and
            // end is 20, rows 10 to 19 are replaced, sizes become [10, 8, 7] and mData holds 25
            // rows.
            int start = 0;
            for (int i = 0; i < pageIndex; i++) {
                start += loadedPageSizes.get(i);
            }
            // Clamped to mData.size() so that subList never runs past the end of the list.
            int end = Math.min(mData.size(), start + loadedPageSizes.get(pageIndex));
            mData.subList(start, end).clear();
            mData.addAll(start, page);
            loadedPageSizes.set(pageIndex, page.size());
        }
        // A new adapter is built and set for the first view or a different view; otherwise the
        // existing adapter is notified. With a null view and no adapter yet, the data changes but
        // nothing is displayed.
        if (view != null && (pagingAdapter == null || pagingAdapterView != view)) {
            pagingAdapter = getAdapter(mData);
            pagingAdapterView = view;
            ((AdapterView) view).setAdapter(pagingAdapter);
        } else if (pagingAdapter != null) {
            pagingAdapter.notifyDataSetChanged();
        }
        // Ends the pull indicator as soon as the rows are applied.
        refreshComplete();
    }

    /**
     * 结束列表的刷新状态
     */
    void refreshComplete() {
        if (pullListView != null) {
            pullListView.onRefreshComplete();
        }
    }
}
