/*
 * Binds SelItem values to checkbox rows that show each item's title. For each position, the
 * adapter's selection state sets both the check mark and the label background, and a click on the
 * checkbox passes that row's position to select.
 */
package com.obritor.code.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.SelectableAdapter;
import com.brirevel.sunrunframwork.adapter.ViewHodler;

import java.util.List;

public class CheckboxAdapter extends SelectableAdapter<SelItem> {
    public CheckboxAdapter(Context context, List<SelItem> data) {
        super(context, data, R.layout.item_checkbox);
        // Selection behaviour is set through the framework's selectMode with this fixed value, and
        // isSelected and select in fillView depend on that mode.
        selectMode(8449);
    }

    @Override
    public void fillView(final ViewHodler holder, SelItem mItem, final int position) {
        holder.setText(R.id.checkbox, mItem.getTitle());
        holder.setCheck(R.id.checkbox, isSelected(position));
        holder.setClickListener(R.id.checkbox, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured as final, so each row's listener reports its own index
                // when clicked.
                select(position);
            }
        });
        TextView textView=(TextView) holder.getView(R.id.checkbox);
        // The background uses the same isSelected value as the check mark above, so the two always
        // match.
        CommonDataUtil.setCheckLabBackground(textView, isSelected(position));
    }
}
