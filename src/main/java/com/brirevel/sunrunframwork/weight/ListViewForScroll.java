/*
 * Measures every row so a surrounding ScrollView does all scrolling.
 */
package com.brirevel.sunrunframwork.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView里使用的ListView: 按全部条目的高度测量, 自身不滚动
 */
public class ListViewForScroll extends ListView {

    public ListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits a measure spec's 30 size bits; AT_MOST makes ListView measure its
        // whole content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
