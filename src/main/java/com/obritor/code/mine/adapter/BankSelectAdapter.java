/*
 * Adapts the bank list to PopListAdapter by handing it BankNameList, a live view of the bank
 * names. It then keeps the tick position in step with the selected flags: the flags are read in
 * the constructor and again on every notifyDataSetChanged, so callers change a flag and then call
 * notifyDataSetChanged.
 */
package com.obritor.code.mine.adapter;

import android.content.Context;

import com.obritor.code.common.adapter.PopListAdapter;
import com.obritor.code.mine.mode.BankSelectMode;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * The bank list: the rows of PopListAdapter showing each bank name (its map key), with the tick
 * on the bank marked selected.
 */
public class BankSelectAdapter extends PopListAdapter {
    private List<BankSelectMode> modes;

    public BankSelectAdapter(Context context, List<BankSelectMode> data) {
        super(context, new BankNameList(data));
        modes = data;
        syncSelectIndex();
    }

    @Override
    public void notifyDataSetChanged() {
        syncSelectIndex();
        super.notifyDataSetChanged();
    }

    private void syncSelectIndex() {
        int index = -1;
        // The first bank marked selected wins. If none is marked, or the list is null, the index
        // is -1.
        for (int i = 0; modes != null && i < modes.size(); i++) {
            if (modes.get(i).isSelected()) {
                index = i;
                break;
            }
        }
        setSelectIndex(index);
    }

    /**
     * Live view of the bank names.
     */
    static class BankNameList extends AbstractList<String> {
        private final List<BankSelectMode> data;

        BankNameList(List<BankSelectMode> data) {
            this.data = data;
        }

        @Override
        public String get(int index) {
            // The name is the first key of the bank's map, and an empty map gives "". If a map has
            // several keys, which one comes first depends on the map's own ordering.
            Iterator<String> keys = data.get(index).getMap().keySet().iterator();
            return keys.hasNext() ? keys.next() : "";
        }

        @Override
        public int size() {
            // A null list counts as empty.
            return data == null ? 0 : data.size();
        }
    }
}
