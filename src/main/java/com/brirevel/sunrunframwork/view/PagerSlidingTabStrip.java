/*
 * Shows one equal-width text tab per page of a bound ViewPager inside a horizontal scroller, and
 * draws a gray baseline with a red indicator under the tabs. setViewPager registers a page
 * listener and builds the tabs, and notifyDataSetChanged rebuilds them from the adapter's titles.
 * The listener feeds currentPosition and currentPositionOffset, which onDraw uses to slide the
 * indicator between tabs, and selectedPosition, which picks the tab whose text is red. Clicking a
 * tab moves the pager to that page, and the listener then updates the strip.
 */
package com.brirevel.sunrunframwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签条: 标签文字取自适配器的 getPageTitle, 点击标签切换页面,
 * 选中标签下方画指示线并随页面滑动.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#F04B3C");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_UNDERLINE = Color.parseColor("#E5E5E5");

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int underlineHeight;

    private ViewPager pager;
    private int tabCount;
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // ViewGroups skip onDraw by default; clearing this flag lets onDraw paint the baseline and
        // indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        // Half a dp, but at least one pixel: at density 1.5, dp(1) is 1 and 1 / 2 is 0, so the max
        // gives 1.
        underlineHeight = Math.max(1, dp(1) / 2);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 绑定ViewPager, 按其适配器生成标签. 需在 ViewPager.setAdapter 之后调用.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // setOnPageChangeListener holds a single listener, so one set earlier on the pager through
        // this method is replaced.
        pager.setOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    /**
     * 适配器的页数或标题变化后重建标签
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Without a pager or adapter, tabCount is 0, no tabs are built and onDraw draws nothing,
        // so the adapter must be set before setViewPager or before this is called again.
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        tabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        // Selection and indicator both restart on the pager's current page with no scroll offset.
        currentPosition = pager == null ? 0 : pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0;
        updateTabStyles();
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(dp(12), 0, dp(12), 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        // Width 0 with weight 1 gives every tab the same share of the container's width.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // Target is the tab's left edge plus how far the page has slid into it, less a third of
        // the strip width, so the active tab sits left of center; e.g. width 900, tab at 600,
        // offset 150 gives 750 − 300 = 450, and the max keeps it from going below 0.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= getWidth() / 3;
        }
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0 || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();

        paint.setColor(COLOR_UNDERLINE);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

        // The min keeps the index on the last tab if currentPosition is past the end.
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between pages both edges are blended by the offset; tabs spanning 0..300 and 300..600 at
        // offset 0.25 give a line from 75 to 375.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        paint.setColor(COLOR_SELECTED);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, paint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skips positions with no tab, as when the adapter grew and notifyDataSetChanged has
            // not run yet.
            if (position >= tabsContainer.getChildCount()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // The fraction becomes pixels of the current tab's width, so the strip scrolls in step
            // with the page.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Text color changes as soon as a page is selected, while the indicator keeps
            // following the scroll.
            selectedPosition = position;
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the indicator and scroll position snap to the pager's settled
            // page, dropping any leftover fractional offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
        }
    }
}
