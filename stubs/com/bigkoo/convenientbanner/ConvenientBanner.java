// Stand-in for the ConvenientBanner view (2.0.x API), which can't be had here: pages the holders'
// views in a support ViewPager (CBLoopViewPager), with an optional dot indicator (two drawables:
// normal, selected), looping, timed turning and page clicks. Page positions given to listeners and
// getCurrentItem() are real positions (0 .. page count - 1).
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends RelativeLayout {

    /**
     * The library's enum also has ALIGN_PARENT_LEFT; this stub offers only these two values.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final CBLoopViewPager viewPager;
    private final LinearLayout loPageTurningPoint;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private int[] page_indicatorId;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private long autoTurningTime;
    private boolean turning;
    private boolean canTurn;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(adSwitchTask, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        // The attrs go only to RelativeLayout here; the library also reads a canLoop attribute
        // from them, which this stub ignores.
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.setMargins(margin, margin, margin, margin);
        addView(loPageTurningPoint, lp);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                selectPoint(real);
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
        viewPager.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                if (page_indicatorId != null)
                    setPageIndicator(page_indicatorId);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int toReal(int position) {
        CBPageAdapter adapter = viewPager.getAdapter();
        return adapter == null ? position : adapter.toRealPosition(position);
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List datas) {
        viewPager.setAdapter(new CBPageAdapter(holderCreator, datas));
        if (page_indicatorId != null)
            setPageIndicator(page_indicatorId);
        return this;
    }

    /**
     * One dot per page: page_indicatorId[0] for the other pages, [1] for the current one.
     */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        this.page_indicatorId = page_indicatorId;
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        CBPageAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getRealCount();
        int current = viewPager.getRealItem();
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(dp(3), 0, dp(3), 0);
            point.setImageResource(i == current ? page_indicatorId[1] : page_indicatorId[0]);
            mPointViews.add(point);
            loPageTurningPoint.addView(point);
        }
        return this;
    }

    private void selectPoint(int real) {
        if (page_indicatorId == null)
            return;
        for (int i = 0; i < mPointViews.size(); i++)
            mPointViews.get(i).setImageResource(i == real ? page_indicatorId[1] : page_indicatorId[0]);
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) loPageTurningPoint.getLayoutParams();
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        loPageTurningPoint.setLayoutParams(lp);
        return this;
    }

    /**
     * Turns to the next page every autoTurningTime ms (without looping it stays on the last page).
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        if (turning)
            stopTurning();
        canTurn = true;
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    /**
     * Turning pauses while a finger is down and goes on when it is lifted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn)
                startTurning(autoTurningTime);
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn)
                stopTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setCanLoop(boolean canLoop) {
        viewPager.setCanLoop(canLoop);
    }

    /**
     * false: the pages can't be swiped by hand (turning still works).
     */
    public void setManualPageable(boolean manualPageable) {
        viewPager.setCanScroll(manualPageable);
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        viewPager.setOnItemClickListener(onItemClickListener);
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getRealItem();
    }
}
