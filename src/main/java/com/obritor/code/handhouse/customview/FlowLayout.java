package com.obritor.code.handhouse.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The framework's flow layout (children left to right, wrapping, with margins) plus an optional
 * line limit: children that fall on later lines take no room and are not shown.
 */
public class FlowLayout extends com.brirevel.sunrunframwork.weight.FlowLayout {
    /**
     * Integer.MAX_VALUE means no limit, and both overrides then keep the base behaviour exactly.
     */
    private int mMaxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void setMaxLines(int maxLines) {
        if (mMaxLines != maxLines) {
            mMaxLines = maxLines;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mMaxLines == Integer.MAX_VALUE) {
            return;
        }
        // Same line breaking as the base class, counting only the allowed lines' heights: the
        // first child past the limit starts where they end.
        final int[] cut = {-1};
        int[] used = flowChildren(this, maxLineWidth(this, widthMeasureSpec), new ChildPlacer() {
            @Override
            public void place(View child, MarginLayoutParams lp, int line, int x, int y) {
                if (line >= mMaxLines && cut[0] < 0) {
                    cut[0] = y;
                }
            }
        });
        // If every child fits within the limit, the base height is kept. With one allowed 40px
        // line, the height is 40 plus padding.
        int height = cut[0] < 0 ? used[1] : cut[0];
        height += getPaddingTop() + getPaddingBottom();
        // The width comes from the base measure. Only the height is replaced, resolved against the
        // parent spec.
        setMeasuredDimension(getMeasuredWidth(),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mMaxLines == Integer.MAX_VALUE) {
            return;
        }
        // This runs after the base layout. The width here must give the same line breaks as the
        // measure pass. Children on hidden lines get zero size, but they stay children.
        flowChildren(this, r - l - getPaddingLeft() - getPaddingRight(), new ChildPlacer() {
            @Override
            public void place(View child, MarginLayoutParams lp, int line, int x, int y) {
                if (line >= mMaxLines) {
                    child.layout(0, 0, 0, 0);
                }
            }
        });
    }
}
