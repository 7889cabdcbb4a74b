package com.obritor.code.common.adapter;

import android.content.Context;

import com.obritor.code.common.mode.ClickBean;
import com.obritor.code.common.mode.SelectBean;
import com.brirevel.sunrunframwork.adapter.Pop_Adapter;

import java.util.AbstractList;
import java.util.List;

/**
 * Single-select list for PopList1/PopList2/PopList5: a Pop_Adapter over the SelectBeans' titles.
 */
public class Pop_Adapter1 extends Pop_Adapter<String> {

    /**
     * The row list is a live view over data, so rows follow later changes to the caller's list
     * without copying it.
     */
    public Pop_Adapter1(Context context, List<? extends SelectBean> data) {
        super(context, new TitleList(data));
        // -1 when no ClickBean is marked, so no row starts selected.
        setSeclection(chosen(data));
    }

    /**
     * A ClickBean list remembers its pick in is_choose, so a popup built anew shows it again: the
     * index of the chosen item, or -1.
     */
    static int chosen(List<? extends SelectBean> data) {
        if (data != null) {
            // The first marked bean wins; later marks are ignored.
            for (int i = 0; i < data.size(); i++) {
                SelectBean item = data.get(i);
                // Only ClickBeans carry a remembered pick; other SelectBeans never count as
                // chosen.
                if (item instanceof ClickBean && ((ClickBean) item).is_choose) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Live view of the beans' titles, so the rows follow the caller's list.
     */
    static class TitleList extends AbstractList<String> {
        private final List<? extends SelectBean> data;

        TitleList(List<? extends SelectBean> data) {
            this.data = data;
        }

        @Override
        public String get(int index) {
            return data.get(index).getTitle();
        }

        @Override
        public int size() {
            // A null list counts as zero rows, so get is never asked for a row.
            return data == null ? 0 : data.size();
        }
    }
}
