/*
 * Lists plain strings in a popup, marking the row at selectIndex with the main color and a check
 * image and drawing a divider under every row except the last.
 */
package com.obritor.code.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

public class PopListAdapter extends ViewHolderAdapter<String> {
    public PopListAdapter(Context context, List<String> mDatas) {
        super(context, mDatas, R.layout.item_pop);
    }

    /**
     * Starts at 0, so the first row is marked until another index is set. The setter only stores
     * the value and does not redraw the list.
     */
    public int selectIndex;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public void fillView(ViewHodler holder, String mItem, int position) {
        TextView tvTitle = holder.getView(R.id.paixu_tv);
        ImageView imgSelect = holder.getView(R.id.paixu_img);
        View lineView = holder.getView(R.id.limiteLine);
        tvTitle.setText(mItem);
        // Example: with three items, row 2 hides its divider and rows 0 and 1 show theirs.
        if (position == getCount() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        if (selectIndex == position) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.main));
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(Color.BLACK);
            imgSelect.setVisibility(View.GONE);
        }
    }
}
