package com.obritor.code.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.brirevel.sunrunframwork.weight.FlowLayout;

/**
 * A FlowLayout whose children are the rows of an adapter (e.g. CheckboxAdapter); they are
 * refreshed whenever the adapter notifies, so selection changes show at once.
 */
public class FlowCheckLayout extends FlowLayout {
    private final AdapterBinder mBinder = new AdapterBinder(this);

    public FlowCheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        mBinder.setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return mBinder.getAdapter();
    }

    /**
     * Keeps a group's children the rows of an adapter (also used by FlowRadioGroup): whenever the
     * adapter notifies, rows are rebuilt through it with the current children as convert views.
     */
    static class AdapterBinder {
        private final ViewGroup mGroup;
        private ListAdapter mAdapter;
        /**
         * Both callbacks rebind, so the children follow the adapter either way.
         */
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

        AdapterBinder(ViewGroup group) {
            mGroup = group;
        }

        void setAdapter(ListAdapter adapter) {
            if (mAdapter != null) {
                // The previous adapter can no longer rebuild this group.
                mAdapter.unregisterDataSetObserver(mObserver);
            }
            mAdapter = adapter;
            if (mAdapter != null) {
                mAdapter.registerDataSetObserver(mObserver);
            }
            // Only views made by this adapter are handed back to it as convert views.
            mGroup.removeAllViews();
            bindViews();
        }

        ListAdapter getAdapter() {
            return mAdapter;
        }

        void bindViews() {
            // A null adapter gives a count of 0, which removes every child.
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // Child i is offered back for row i. This holds because setAdapter clears the
                // group and every bind keeps row i at index i.
                View old = i < mGroup.getChildCount() ? mGroup.getChildAt(i) : null;
                View view = mAdapter.getView(i, old, mGroup);
                // A returned convert view was updated in place and stays. A different view
                // replaces the old one at the same index.
                if (view != old) {
                    if (old != null) {
                        mGroup.removeViewAt(i);
                    }
                    onNewView(view);
                    mGroup.addView(view, i);
                }
            }
            // When the data shrinks, the children past the new count are dropped.
            while (mGroup.getChildCount() > count) {
                mGroup.removeViewAt(count);
            }
        }

        /** Called with each view the adapter newly gives, just before it joins the group. */
        void onNewView(View view) {
        }
    }
}
