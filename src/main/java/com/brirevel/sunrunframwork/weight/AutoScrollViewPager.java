/*
 * Changes what a ViewPager does when the user drags outward past the first or last page, as chosen
 * by setSlideBorderMode. dispatchTouchEvent records the x of each ACTION_DOWN and compares later
 * events of the gesture with it. Both return paths still pass every event on to the ViewPager.
 */
package com.brirevel.sunrunframwork.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可设置边界滑动方式的ViewPager.
 * <p>
 * 边界滑动方式 setSlideBorderMode: {@link #SLIDE_BORDER_MODE_NONE} 不处理,
 * {@link #SLIDE_BORDER_MODE_CYCLE} 在首/末页继续滑动时跳到另一端,
 * {@link #SLIDE_BORDER_MODE_TO_PARENT} 在首/末页继续滑动时把事件交给父控件.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private float downX;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            // dx below is measured from here, so a move 40px to the right of the down point gives
            // dx 40, a pull before the first page.
            downX = ev.getX();
        }

        if (slideBorderMode != SLIDE_BORDER_MODE_NONE && getAdapter() != null) {
            int count = getAdapter().getCount();
            int current = getCurrentItem();
            float dx = ev.getX() - downX;
            // With one page, current is both first and last, so any horizontal pull counts as a
            // border pull.
            boolean pullBeforeFirst = current == 0 && dx > 0;
            boolean pullAfterLast = current == count - 1 && dx < 0;
            if (pullBeforeFirst || pullAfterLast) {
                if (slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
                    // The jump happens on lift and without animation; with a single page there is
                    // nowhere to jump.
                    if (action == MotionEvent.ACTION_UP && count > 1) {
                        setCurrentItem(pullBeforeFirst ? count - 1 : 0, false);
                    }
                } else if (getParent() != null) {
                    // Lets the parent intercept, so it can take over a drag the pager cannot use.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return super.dispatchTouchEvent(ev);
            }
            if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT && getParent() != null) {
                // Inside the pages, this keeps the parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
