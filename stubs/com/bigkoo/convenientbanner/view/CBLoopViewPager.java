// Stand-in for ConvenientBanner's looping pager, which can't be had here: a support ViewPager whose
// adapter is a CBPageAdapter; when looping it starts at a copy of the first page in the middle of the
// copies, so it can be paged either way. Swiping can be turned off.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

public class CBLoopViewPager extends ViewPager {
    private CBPageAdapter mAdapter;
    private boolean canLoop = true;
    private boolean canScroll = true;
    private OnItemClickListener onItemClickListener;
    private Runnable onDataChanged;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mAdapter = (CBPageAdapter) adapter;
        if (mAdapter != null) {
            mAdapter.setCanLoop(canLoop);
            mAdapter.setViewPager(this);
        }
        super.setAdapter(adapter);
        if (mAdapter != null)
            setCurrentItem(getFirstItem(), false);
        if (onDataChanged != null)
            onDataChanged.run();
    }

    @Override
    public CBPageAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The pager position of the first real page: the middle copy when looping, else 0.
     */
    public int getFirstItem() {
        if (mAdapter == null || !canLoop)
            return 0;
        return mAdapter.getRealCount() * (CBPageAdapter.MULTIPLE_COUNT / 2);
    }

    public int getRealItem() {
        return mAdapter == null ? 0 : mAdapter.toRealPosition(super.getCurrentItem());
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop)
            return;
        this.canLoop = canLoop;
        if (mAdapter != null) {
            int real = getRealItem();
            mAdapter.setCanLoop(canLoop);
            super.setAdapter(mAdapter);
            setCurrentItem(getFirstItem() + real, false);
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Run after the adapter or its data changes (the banner redraws its indicator).
     */
    public void setOnDataChangedListener(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    /**
     * Called by CBPageAdapter.notifyDataSetChanged.
     */
    public void onDataChanged() {
        if (mAdapter != null && canLoop && mAdapter.getRealCount() > 0
                && super.getCurrentItem() >= mAdapter.getCount())
            setCurrentItem(getFirstItem(), false);
        if (onDataChanged != null)
            onDataChanged.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
