/*
 * Shows a list of items of any type as popup rows, each with a text label and an indicator image,
 * and marks the rows the adapter reports as selected by colour and icon. Row text comes from
 * getItemString, so SelItem and other types can use the same adapter.
 */
package com.obritor.code.mine.adapter;

import android.content.Context;

import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.SelectableAdapter;
import com.brirevel.sunrunframwork.adapter.ViewHodler;

import java.util.List;

public class ListRadioAdapter<T> extends SelectableAdapter<T> {

    public ListRadioAdapter(Context context, List<T> data) {
        super(context, data, R.layout.item_pop);
    }

    @Override
    public void fillView(final ViewHodler holder, T mItem, int position) {
        holder.setText(R.id.paixu_tv, getItemString(mItem));
        // The divider is shown on every row except the last; with 3 items, only rows 0 and 1 show
        // it.
        holder.setVisibility(R.id.limiteLine, position != getCount() - 1);
        boolean isSelect = isSelected(position);
        // Selected rows use the main colour resource, and the others use opaque black given as an
        // ARGB literal.
        holder.setTextColor(R.id.paixu_tv, isSelect ? mContext.getResources().getColor(R.color.main) : 0xFF000000);
        holder.setBackgroundResource(R.id.paixu_img, isSelect ? R.drawable.ic_register_xuanzhong : R.drawable.ic_register_weixuanzhong);
    }

    public String getItemString(Object object) {
        // Items that are not SelItem fall back to String.valueOf, which turns null into the text
        // "null" instead of throwing.
        return object instanceof SelItem ? ((SelItem) object).getTitle() : String.valueOf(object);
    }
}
