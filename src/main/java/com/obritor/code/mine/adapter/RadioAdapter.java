package com.obritor.code.mine.adapter;

import android.content.Context;

import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * Adapter for plain radio rows, with one row per SelItem showing its title.
 */
public class RadioAdapter extends ViewHolderAdapter<SelItem> {


    public RadioAdapter(Context context, List<SelItem> data) {
        super(context, data, R.layout.item_radio);
    }

    @Override
    public void fillView(final ViewHodler holder, SelItem mItem, int position) {
        // the row view takes the position as its id, so the text is set on it by that id
        holder.getmConvertView().setId(position);
        // This relies on the id having just been set to position on the row view.
        holder.setText(position, mItem.getTitle());
    }
}
