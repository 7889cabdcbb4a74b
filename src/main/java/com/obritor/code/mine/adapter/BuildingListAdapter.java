/*
 * Shows each building's name in place of the toString text that the parent adapter would use.
 */
package com.obritor.code.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obritor.code.mine.mode.AddCustomerNeedDataEntity;

import java.util.List;

/**
 * Buildings of the chosen area; each row shows the building name.
 */
public class BuildingListAdapter extends AreaSimpleListAdapter {

    public BuildingListAdapter(Context context, List<AddCustomerNeedDataEntity.BuildingBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates or reuses the simple one-line row, so only its text is replaced
        // here.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // This cast requires every item to be a BuildingBean.
        textView.setText(((AddCustomerNeedDataEntity.BuildingBean) getItem(position)).buildingName);
        return textView;
    }
}
