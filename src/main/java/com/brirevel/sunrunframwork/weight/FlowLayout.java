package com.brirevel.sunrunframwork.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: 子控件从左到右排列, 一行放不下时换行. 支持子控件的 layout_margin.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Where {@link #flowChildren} puts one shown child: its line (from 0) and the offset of its
     * margin box from the padding's top left corner.
     */
    public interface ChildPlacer {
        void place(View child, MarginLayoutParams lp, int line, int x, int y);
    }

    /** The room a line has under a width measure spec: the size less the padding, or no limit. */
    public static int maxLineWidth(ViewGroup group, int widthMeasureSpec) {
        // UNSPECIFIED width gives no limit, so every shown child goes on one line.
        return MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - group.getPaddingLeft() - group.getPaddingRight();
    }

    /**
     * Puts the (already measured) children that are not GONE left to right, starting a new line when
     * a child with its margins no longer fits in maxLineWidth. Each is handed to placer (if any);
     * the result is {width of the widest line, height of all lines}.
     */
    public static int[] flowChildren(ViewGroup group, int maxLineWidth, ChildPlacer placer) {
        int line = 0, lineWidth = 0, lineHeight = 0;
        int usedWidth = 0, totalHeight = 0;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a line is always placed even if it alone is wider than
            // maxLineWidth, so a wide child never loops or vanishes.
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                line++;
                lineWidth = 0;
                lineHeight = 0;
            }
            if (placer != null) {
                // x and y are taken before this child's size is added, so they mark its margin
                // box's top left.
                placer.place(child, lp, line, lineWidth, totalHeight);
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        return new int[]{usedWidth, totalHeight};
    }

    /** Lays the children out where {@link #flowChildren} puts them in a group laid out from l to r. */
    public static void layoutChildren(final ViewGroup group, int l, int r) {
        final int paddingLeft = group.getPaddingLeft();
        final int paddingTop = group.getPaddingTop();
        // The line width here matches the room used in onMeasure when the group is laid out at its
        // measured width.
        flowChildren(group, r - l - paddingLeft - group.getPaddingRight(), new ChildPlacer() {
            @Override
            public void place(View child, MarginLayoutParams lp, int line, int x, int y) {
                int left = paddingLeft + x + lp.leftMargin;
                int top = paddingTop + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children must be measured before flowChildren, which reads their measured sizes.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int[] used = flowChildren(this, maxLineWidth(this, widthMeasureSpec), null);

        int width = used[0] + getPaddingLeft() + getPaddingRight();
        int height = used[1] + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren(this, l, r);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // flowChildren casts every child's params to MarginLayoutParams, so only those are
        // accepted.
        return p instanceof MarginLayoutParams;
    }
}
