/*
 * Base adapter that tracks selected rows by position in a sorted set, so results come out in
 * ascending position order. select, selectAll and selectMode change the set. The getters skip
 * positions that fall outside the current data size, so selections left over after the list
 * shrinks are ignored rather than read.
 */
package com.brirevel.sunrunframwork.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 带选择状态的适配器, 选择状态按位置记录. 默认单选, selectMode(MODE_MULTI) 切换为多选
 */
public abstract class SelectableAdapter<T> extends ViewHolderAdapter<T> {
    /**
     * 单选: select(position) 选中该项并取消其它项
     */
    public static final int MODE_SINGLE = 0x2100;
    /**
     * 多选: select(position) 切换该项的选中状态
     */
    public static final int MODE_MULTI = 0x2101;

    private int mSelectMode = MODE_SINGLE;
    /**
     * Holds positions, not items, so changing the data list leaves these positions as they are.
     */
    private final TreeSet<Integer> mSelected = new TreeSet<Integer>();

    public SelectableAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void selectMode(int mode) {
        this.mSelectMode = mode;
        // Switching to single mode keeps only the lowest selected position. For example, {2, 5, 7}
        // becomes {2}.
        if (!isMultiMode() && mSelected.size() > 1) {
            Integer first = mSelected.first();
            mSelected.clear();
            mSelected.add(first);
        }
    }

    public boolean isMultiMode() {
        return mSelectMode == MODE_MULTI;
    }

    public boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    public void select(int position) {
        if (isMultiMode()) {
            // remove returns false when the position wasn't selected, so one call toggles it on or
            // off.
            if (!mSelected.remove(position)) {
                mSelected.add(position);
            }
        } else {
            mSelected.clear();
            mSelected.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选或全不选; 单选模式下全选只选中第一项
     */
    public void selectAll(boolean select) {
        mSelected.clear();
        if (select) {
            int count = getCount();
            for (int i = 0; i < count; i++) {
                mSelected.add(i);
                // In single mode the loop stops after adding position 0, so only the first row is
                // selected. An empty list selects nothing.
                if (!isMultiMode()) {
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectCount() {
        int count = 0;
        int size = getCount();
        for (Integer position : mSelected) {
            // Positions at or past the current count are skipped. For example, with {1, 4}
            // selected and 3 rows, the count is 1.
            if (position >= 0 && position < size) {
                count++;
            }
        }
        return count;
    }

    /**
     * 单选时的选中位置, 没有选中时返回 -1
     */
    public int getSelectPosition() {
        int size = getCount();
        for (Integer position : mSelected) {
            if (position >= 0 && position < size) {
                return position;
            }
        }
        return -1;
    }

    /**
     * 选中的数据, 按位置顺序
     */
    public List<T> getAllCheckData() {
        List<T> result = new ArrayList<T>();
        List<T> data = getData();
        int size = getCount();
        for (Integer position : mSelected) {
            if (position >= 0 && position < size) {
                result.add(data.get(position));
            }
        }
        return result;
    }
}
