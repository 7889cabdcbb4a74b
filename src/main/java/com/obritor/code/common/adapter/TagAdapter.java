package com.obritor.code.common.adapter;

import android.view.View;

import com.obritor.code.handhouse.customview.FlowLayout;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout. A null list gives no tags.
 */
public abstract class TagAdapter<T> {
    protected List<T> mTagDatas;
    /**
     * One listener at a time; a second setter call replaces the first.
     */
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Set by the TagFlowLayout the adapter is attached to.
     */
    public interface OnDataChangedListener {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list gives no tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Makes the attached layout rebuild its tags from the data.
     */
    public void notifyDataChanged() {
        // Before a layout is attached there is no listener and nothing happens.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Builds the view for item t at position; parent is the layout the view goes into.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
