package com.obritor.code.handhouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obritor.code.common.adapter.TagAdapter;
import com.obritor.code.handhouse.customview.FlowLayout;

/**
 * A FlowLayout of tags made by a TagAdapter, rebuilt when the adapter notifies. By default only
 * one line of tags is shown (list rows); setHasLimitLine(false) shows them all.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // List rows show a single line of tags unless this is changed.
        setHasLimitLine(true);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setHasLimitLine(boolean hasLimitLine) {
        // Integer.MAX_VALUE means no limit, and FlowLayout then skips its extra passes.
        setMaxLines(hasLimitLine ? 1 : Integer.MAX_VALUE);
    }

    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) {
            // The adapter holds a single listener, so clearing it stops the old adapter from
            // rebuilding this layout.
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (mTagAdapter != null) {
            mTagAdapter.setOnDataChangedListener(this);
        }
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        // Setting null leaves the listeners already bound in place. They check mOnTagClickListener
        // on each click and do nothing.
        if (listener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                bindClick(getChildAt(i), i);
            }
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every notify rebuilds all tag views from scratch, with no reuse. A null adapter leaves
        // the layout empty.
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            if (mOnTagClickListener != null) {
                bindClick(tagView, i);
            }
        }
    }

    /**
     * Tags only become clickable while a listener is set (so list rows keep their own clicks), and
     * a tag view that handles its clicks itself is left alone.
     */
    private void bindClick(final View tagView, final int position) {
        if (tagView.hasOnClickListeners()) {
            return;
        }
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is repeated because the listener may have been cleared after binding.
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            }
        });
    }
}
