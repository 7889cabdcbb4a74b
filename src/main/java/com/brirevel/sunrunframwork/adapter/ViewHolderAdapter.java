/*
 * Base list adapter that pairs a data list with one row layout. getView obtains a recycled or new
 * ViewHodler, passes it with the item and position to the subclass's fillView, and returns the row
 * view. A null data list counts as empty.
 */
package com.brirevel.sunrunframwork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 以ViewHodler填充列表项的通用适配器, 子类只需实现fillView
 */
public abstract class ViewHolderAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mItemLayoutId;

    public ViewHolderAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mDatas = data;
        this.mItemLayoutId = layoutId;
    }

    /**
     * 填充一项的内容
     */
    public abstract void fillView(ViewHodler holder, T item, int position);

    public List<T> getData() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler holder = ViewHodler.get(mContext, convertView, parent, mItemLayoutId);
        fillView(holder, mDatas.get(position), position);
        return holder.getmConvertView();
    }
}
