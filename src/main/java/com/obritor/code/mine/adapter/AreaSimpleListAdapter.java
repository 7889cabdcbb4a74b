package com.obritor.code.mine.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One plain row per item showing its toString() (names of areas, stores, buildings, or the strings
 * themselves); getItem gives the item back to the DialogPlus click listener.
 */
public class AreaSimpleListAdapter extends ArrayAdapter<Object> {

    @SuppressWarnings("unchecked")
    public AreaSimpleListAdapter(Context context, List<?> data) {
        // The cast lets a list of any element type back the adapter; rows read items only as
        // Object.
        super(context, android.R.layout.simple_list_item_1, (List<Object>) data);
    }
}
