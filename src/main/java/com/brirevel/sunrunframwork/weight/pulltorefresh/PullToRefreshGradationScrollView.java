/*
 * Makes a GradationScrollView refreshable: the base class wraps the scroll view created here and
 * asks the two edge checks whether a pull may start.
 */
package com.brirevel.sunrunframwork.weight.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brirevel.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;
import com.obritor.fangjunzhi.R;

/**
 * 可下拉刷新的 {@link GradationScrollView}; 布局里写在本控件内的子控件即为滚动内容
 */
public class PullToRefreshGradationScrollView extends PullToRefreshBase<GradationScrollView> {

    public PullToRefreshGradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GradationScrollView createRefreshableView(Context context, AttributeSet attrs) {
        GradationScrollView scrollView = attrs == null ? new GradationScrollView(context)
                : new GradationScrollView(context, attrs);
        // Built from the container's attrs, the scroll view would carry the container's id; this
        // id keeps the two apart.
        scrollView.setId(R.id.sunrun_ptr_scrollview);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        GradationScrollView sv = getRefreshableView();
        View child = sv.getChildAt(0);
        if (child == null) {
            return true;
        }
        // The bottom is reached at child height minus inner height; e.g. a 1500px child in a
        // 1000px view without padding is at the bottom from scrollY 500, and shorter content
        // always is.
        return sv.getScrollY() >= Math.max(0, child.getHeight() - (sv.getHeight() - sv.getPaddingTop() - sv.getPaddingBottom()));
    }
}
