package com.obritor.code.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.brirevel.sunrunframwork.weight.FlowLayout;

/**
 * A FlowLayout whose children are the rows of an adapter (e.g. CheckboxAdapter); they are
 * refreshed whenever the adapter notifies, so selection changes show at once.
 */
public class FlowCheckLayout extends FlowLayout {
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }

        @Override
        public void onInvalidated() {
            bindViews();
        }
    };

    public FlowCheckLayout(Context context) {
        super(context);
    }

    public FlowCheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Only views made by this adapter are handed back to it as convert views.
        removeAllViews();
        bindViews();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Rows are rebuilt through the adapter with the current children as convert views.
     */
    private void bindViews() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = mAdapter.getView(i, old, this);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
        }
        while (getChildCount() > count) {
            removeViewAt(count);
        }
    }
}
