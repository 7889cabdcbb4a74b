package com.obritor.code.handhouse.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The framework's flow layout (children left to right, wrapping, with margins) plus an optional
 * line limit: children that fall on later lines take no room and are not shown.
 */
public class FlowLayout extends com.brirevel.sunrunframwork.weight.FlowLayout {
    private int mMaxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Same line breaking as the base class, counting only the allowed lines' heights.
        int lines = 1, lineWidth = 0, lineHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                if (++lines > mMaxLines) {
                    break;
                }
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        if (lines <= mMaxLines) {
            height += lineHeight;
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mMaxLines == Integer.MAX_VALUE) {
            return;
        }
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                lines++;
            }
            x += cw;
            if (lines > mMaxLines) {
                child.layout(0, 0, 0, 0);
            }
        }
    }
}
