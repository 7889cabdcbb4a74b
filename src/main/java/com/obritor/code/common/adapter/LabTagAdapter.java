/*
 * Renders each tag item as its String.valueOf text in an inflated label layout, finding the
 * TextView by the support library's text id and styling it with CommonDataUtil.setLabBackground.
 */
package com.obritor.code.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.fangjunzhi.R;

import java.util.List;

public class LabTagAdapter extends TagAdapter {
    public LabTagAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_item_lables, parent, false);
        TextView textView = (TextView) itemView.findViewById(android.support.v4.R.id.text);
        // A null item is shown as the text null.
        textView.setText(String.valueOf( o));
        CommonDataUtil.setLabBackground(textView);
        return itemView;
    }
}
