package com.obritor.code.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obritor.code.common.mode.SelectBean;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.Pop_Adapter;
import com.brirevel.sunrunframwork.adapter.ViewHodler;

import java.util.List;

/**
 * Grid cells for PopList4: a Pop_Adapter whose cells are filter chips (item_city_bg_normal)
 * showing each SelectBean's title; the selected chip is drawn in its selected state.
 */
public class Pop_Adapter4 extends Pop_Adapter<SelectBean> {

    @SuppressWarnings("unchecked")
    public Pop_Adapter4(Context context, List<? extends SelectBean> data) {
        // The unchecked cast lets a list of any SelectBean subtype back the adapter; only items of
        // that subtype may be added to it.
        super(context, (List<SelectBean>) data);
        // Set after super so every cell uses the chip layout.
        mItemLayoutId = R.layout.item_city_bg_normal;
        setSeclection(Pop_Adapter1.chosen(data));
    }

    @Override
    public void fillView(ViewHodler holder, SelectBean mItem, int position) {
        TextView tvTitle = holder.getView(R.id.tv_child_title);
        tvTitle.setText(mItem.getTitle());
        // Set on every fill because cells are reused; with no choice (-1) no chip is selected.
        tvTitle.setSelected(position == getSeclection());
    }
}
