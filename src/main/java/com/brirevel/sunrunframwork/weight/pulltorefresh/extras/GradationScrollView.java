/*
 * Passes each scroll position change of a ScrollView on to one registered listener; setting a new
 * listener replaces the old one, and null stops the reports.
 */
package com.brirevel.sunrunframwork.weight.pulltorefresh.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView(用于随滚动渐变标题栏等)
 */
public class GradationScrollView extends ScrollView {

    /**
     * 滚动位置变化回调
     */
    public interface ScrollViewListener {
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first; the listener then gets this view with the new and previous
        // scroll offsets, and nothing is sent while none is set.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
