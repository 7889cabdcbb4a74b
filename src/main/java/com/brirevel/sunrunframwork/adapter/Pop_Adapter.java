/*
 * Popup list adapter that shows each item as String.valueOf text. The one selected position gets
 * the selected color and a visible check mark, and every row except the last shows a divider line.
 */
package com.brirevel.sunrunframwork.adapter;

import android.content.Context;

import com.obritor.fangjunzhi.R;

import java.util.List;

/**
 * 弹出列表的适配器, 显示每项的文字, 选中项以主色显示并带勾选标记
 */
public class Pop_Adapter<T> extends ViewHolderAdapter<T> {
    private int selection = -1;

    public Pop_Adapter(Context context, List<T> data) {
        super(context, data, R.layout.sunrun_util_item_pop);
    }

    /**
     * Redraws the list at once. Any int is accepted, and a value matching no row, such as -1,
     * leaves all rows unselected.
     */
    public void setSeclection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    /**
     * 选中的位置, 未选时为 -1
     */
    public int getSeclection() {
        return selection;
    }

    @Override
    public void fillView(ViewHodler holder, T item, int position) {
        boolean selected = position == selection;
        holder.setText(R.id.sunrun_util_pop_text, String.valueOf(item));
        holder.setTextColorId(R.id.sunrun_util_pop_text, selected ? R.color.sunrun_util_selected : R.color.sunrun_util_text);
        holder.setVisibility(R.id.sunrun_util_pop_check, selected);
        holder.setVisibility(R.id.sunrun_util_pop_line, position != getCount() - 1);
    }
}
