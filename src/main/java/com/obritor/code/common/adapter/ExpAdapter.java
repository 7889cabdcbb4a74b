package com.obritor.code.common.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the expandable filter lists: holds the group data; subclasses supply counts and views.
 */
public abstract class ExpAdapter<T> extends BaseExpandableListAdapter {
    protected Activity mAct;
    protected List<T> mListData = new ArrayList<T>();

    public ExpAdapter(Activity act) {
        mAct = act;
    }

    /**
     * Replaces the groups (the items themselves are shared with the caller's list).
     */
    public void setListData(List<T> listData) {
        // The list is copied, so later changes to the caller's list show only after another
        // setListData call. Null clears all groups.
        mListData.clear();
        if (listData != null) {
            mListData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The ids are just positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Expands every group; does nothing while the list has no adapter.
     */
    public static void openAllChild(ExpandableListView listView) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        // Only the groups present now are expanded, so call this again after setListData.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Group headers swallow clicks, so expanded groups stay open.
     */
    public static void setGroupOpenAndNotClick(ExpandableListView listView) {
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming the click stops the list from toggling the group. Without
                // openAllChild, a group could never be opened by a tap.
                return true;
            }
        });
    }
}
