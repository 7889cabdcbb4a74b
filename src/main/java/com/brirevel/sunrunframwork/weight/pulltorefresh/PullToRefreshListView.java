/*
 * Makes a ListView refreshable in both directions, judging from the first and last visible rows
 * whether the list is at its top or bottom, and passes item clicks and an empty view on to the
 * list.
 */
package com.brirevel.sunrunframwork.weight.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新/上拉加载的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Built from the container's attrs, the list would carry the container's id, so it gets
        // android.R.id.list instead.
        ListView listView = attrs == null ? new ListView(context) : new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // 第一行是列表自带的刷新头(不可点击), 数据行的点击位置因此从 1 开始
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView lv = getRefreshableView();
        ListAdapter adapter = lv.getAdapter();
        // With no adapter, an empty adapter or no laid-out children the list cannot scroll, so
        // either pull may start.
        if (adapter == null || adapter.isEmpty() || lv.getChildCount() == 0) {
            return true;
        }
        // The top is reached when position 0 is the first visible row and its top has not scrolled
        // above the top padding.
        return lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0).getTop() >= lv.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView lv = getRefreshableView();
        ListAdapter adapter = lv.getAdapter();
        if (adapter == null || adapter.isEmpty() || lv.getChildCount() == 0) {
            return true;
        }
        // lv.getAdapter() also counts the header row, so lastIndex uses the same positions as
        // getLastVisiblePosition; with a count of 20 it is 19.
        int lastIndex = adapter.getCount() - 1;
        if (lv.getLastVisiblePosition() < lastIndex) {
            return false;
        }
        View lastChild = lv.getChildAt(lv.getChildCount() - 1);
        return lastChild.getBottom() <= lv.getHeight() - lv.getPaddingBottom();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * 设置列表无数据时显示的控件; 控件还没有父容器时放到列表所在的位置
     */
    public void setEmptyView(View emptyView) {
        // A view without a parent is placed in the wrapper FrameLayout over the list, its params
        // converted or set to fill the frame when it has none; a view that already has a parent is
        // left where it is.
        if (emptyView != null && emptyView.getParent() == null) {
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            FrameLayout.LayoutParams flp = lp == null
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new FrameLayout.LayoutParams(lp);
            getRefreshableViewWrapper().addView(emptyView, flp);
        }
        getRefreshableView().setEmptyView(emptyView);
    }
}
