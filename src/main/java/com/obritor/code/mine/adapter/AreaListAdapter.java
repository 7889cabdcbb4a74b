package com.obritor.code.mine.adapter;

import android.content.Context;

import com.obritor.code.mine.mode.AddCustomerNeedDataEntity;

import java.util.List;

/**
 * Areas of the customer need form; each row shows the area name (AreaBean.toString).
 */
public class AreaListAdapter extends AreaSimpleListAdapter {

    /**
     * Same rows as AreaSimpleListAdapter; each row's text is what AreaBean.toString returns.
     */
    public AreaListAdapter(Context context, List<AddCustomerNeedDataEntity.AreaBean> data) {
        super(context, data);
    }
}
