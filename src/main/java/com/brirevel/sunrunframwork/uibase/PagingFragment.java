package com.brirevel.sunrunframwork.uibase;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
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

    /** 已加载各页的条数 */
    private final List<Integer> loadedPageSizes = new ArrayList<Integer>();
    /** 最近请求的页码 */
    private int requestPage = 1;
    /** 最近的请求是否从头刷新 */
    private boolean requestReset = true;
    private BaseAdapter pagingAdapter;
    private AdapterView<?> pagingAdapterView;
    private PullToRefreshListView pullListView;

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
        pullListView = list;
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reshPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestPage(loadedPageSizes.size() + 1, false);
            }
        });
        reshPage();
    }

    /**
     * 从第一页重新加载
     */
    public void reshPage() {
        requestPage(1, true);
    }

    /**
     * 重新加载第 page 页，结果替换该页的数据
     */
    public void loadCurrentPage(int page) {
        requestPage(Math.max(1, page), false);
    }

    private void requestPage(int page, boolean reset) {
        requestPage = page;
        requestReset = reset;
        loadData(page);
    }

    /**
     * 每页条数
     */
    public int getPageSize() {
        return 10;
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
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setDataToView(List<T> list, AdapterView<?> view) {
        List<T> page = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        int pageIndex = requestPage - 1;
        if (requestReset) {
            mData.clear();
            loadedPageSizes.clear();
        }
        if (requestReset || pageIndex >= loadedPageSizes.size()) {
            // 新的一页，没有数据时不算作已加载
            if (!page.isEmpty()) {
                mData.addAll(page);
                loadedPageSizes.add(page.size());
            }
        } else {
            int start = 0;
            for (int i = 0; i < pageIndex; i++) {
                start += loadedPageSizes.get(i);
            }
            int end = Math.min(mData.size(), start + loadedPageSizes.get(pageIndex));
            mData.subList(start, end).clear();
            mData.addAll(start, page);
            loadedPageSizes.set(pageIndex, page.size());
        }
        if (view != null && (pagingAdapter == null || pagingAdapterView != view)) {
            pagingAdapter = getAdapter(mData);
            pagingAdapterView = view;
            ((AdapterView) view).setAdapter(pagingAdapter);
        } else if (pagingAdapter != null) {
            pagingAdapter.notifyDataSetChanged();
        }
        if (pullListView != null) {
            pullListView.onRefreshComplete();
        }
    }

    @Override
    public void requestFinish() {
        if (pullListView != null) {
            pullListView.onRefreshComplete();
        }
        super.requestFinish();
    }
}
