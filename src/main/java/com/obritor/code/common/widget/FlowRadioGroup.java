/*
 * A RadioGroup whose children are kept equal to an adapter's rows by the shared AdapterBinder and
 * arranged in wrapping lines. The wrapping uses FlowLayout's static measure and layout helpers
 * instead of RadioGroup's single line. The binder subclass records the checked id before each
 * rebuild and checks again a new button carrying that id.
 */
package com.obritor.code.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brirevel.sunrunframwork.weight.FlowLayout;

/**
 * A RadioGroup whose buttons wrap onto new lines, filled from an adapter (e.g. RadioAdapter, whose
 * rows are RadioButtons with the position as id, so the checked id is the data index).
 */
public class FlowRadioGroup extends RadioGroup {
    private final FlowCheckLayout.AdapterBinder mBinder = new FlowCheckLayout.AdapterBinder(this) {
        private int mCheckedId;

        @Override
        void bindViews() {
            // Read before super starts swapping buttons, while the group still reports the current
            // choice; -1 means nothing is checked.
            mCheckedId = getCheckedRadioButtonId();
            super.bindViews();
        }

        // A new button standing for the checked id comes in checked, so the group keeps its choice.
        @Override
        void onNewView(View view) {
            if (mCheckedId != -1 && view.getId() == mCheckedId && view instanceof RadioButton) {
                ((RadioButton) view).setChecked(true);
            }
        }
    };

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        mBinder.setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return mBinder.getAdapter();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each visible child is measured with its margins before the flow pass uses the
                // sizes; GONE children are skipped.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // Only the totals are needed, so no placer is passed; index 0 is taken below as the used
        // width and index 1 as the used height.
        int[] used = FlowLayout.flowChildren(this, FlowLayout.maxLineWidth(this, widthMeasureSpec), null);

        // EXACTLY takes the parent's size; otherwise content plus padding, capped under AT_MOST.
        // For example, AT_MOST 600 with 700 used and 20 padding gives 600.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : used[0] + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : used[1] + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed by the same flow rules using the group's horizontal bounds.
        FlowLayout.layoutChildren(this, l, r);
    }
}
