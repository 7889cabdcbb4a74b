/*
 * Adapter for a list of one-line options. Each FuncItem's title fills the text view, and its
 * enable flag both greys out that view and, through isEnabled, tells the list whether the row can
 * be clicked.
 */
package com.brirevel.sunrunframwork.adapter;

import android.content.Context;

import com.obritor.fangjunzhi.R;

import java.util.List;

/**
 * 功能/排序选项列表, 每项一行文字(id为text)
 */
public class FuncAdapter extends ViewHolderAdapter<FuncAdapter.FuncItem> {

    public FuncAdapter(Context context, List<FuncItem> data) {
        super(context, data, R.layout.sunrun_util_item_func);
    }

    @Override
    public void fillView(ViewHodler holder, FuncItem item, int position) {
        holder.setText(R.id.text, item.title);
        holder.getView(R.id.text).setEnabled(item.enable);
    }

    @Override
    public boolean isEnabled(int position) {
        // The cast is needed because getItem returns Object. A position outside the data list
        // throws from List.get.
        return ((FuncItem) getItem(position)).enable;
    }

    public static class FuncItem {
        public String title;
        public boolean enable;

        public FuncItem(String title, boolean enable) {
            this.title = title;
            this.enable = enable;
        }
    }
}
