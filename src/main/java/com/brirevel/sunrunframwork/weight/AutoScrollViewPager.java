package com.brirevel.sunrunframwork.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可自动翻页的ViewPager. startAutoScroll 后每隔 interval 毫秒翻到下一页(到末页后回到首页),
 * 手指按下时暂停, 抬起后继续.
 * <p>
 * 边界滑动方式 setSlideBorderMode: {@link #SLIDE_BORDER_MODE_NONE} 不处理,
 * {@link #SLIDE_BORDER_MODE_CYCLE} 在首/末页继续滑动时跳到另一端,
 * {@link #SLIDE_BORDER_MODE_TO_PARENT} 在首/末页继续滑动时把事件交给父控件.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_INTERVAL = 1500;
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private long interval = DEFAULT_INTERVAL;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean isAutoScroll;
    private boolean isStopByTouch;
    private float downX;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!isAutoScroll) {
                return;
            }
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始自动翻页
     */
    public void startAutoScroll() {
        startAutoScroll(interval);
    }

    /**
     * 延迟 delayTimeInMills 毫秒后开始自动翻页
     */
    public void startAutoScroll(long delayTimeInMills) {
        isAutoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayTimeInMills);
    }

    /**
     * 停止自动翻页
     */
    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            if (isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            }
            downX = ev.getX();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
            isStopByTouch = false;
            startAutoScroll();
        }

        if (slideBorderMode != SLIDE_BORDER_MODE_NONE && getAdapter() != null) {
            int count = getAdapter().getCount();
            int current = getCurrentItem();
            float dx = ev.getX() - downX;
            boolean pullBeforeFirst = current == 0 && dx > 0;
            boolean pullAfterLast = current == count - 1 && dx < 0;
            if (pullBeforeFirst || pullAfterLast) {
                if (slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
                    if (action == MotionEvent.ACTION_UP && count > 1) {
                        setCurrentItem(pullBeforeFirst ? count - 1 : 0, false);
                    }
                } else if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return super.dispatchTouchEvent(ev);
            }
            if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
