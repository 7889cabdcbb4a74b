package com.obritor.code.common.adapter;

import android.content.Context;

import com.obritor.code.common.mode.MoneyBean;
import com.brirevel.sunrunframwork.adapter.Pop_Adapter;

import java.util.AbstractList;
import java.util.List;

/**
 * List for PopList3: a Pop_Adapter over the MoneyBeans' titles.
 */
public class Pop_Adapter3 extends Pop_Adapter<String> {

    public Pop_Adapter3(Context context, List<MoneyBean> data) {
        super(context, new TitleList(data));
        // The bean marked is_choose is the one shown as selected when the list opens.
        if (data != null) {
            // Only the first bean marked is_choose is selected; with none marked, setSeclection is
            // not called here.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).is_choose) {
                    setSeclection(i);
                    break;
                }
            }
        }
    }

    /**
     * Live view of the beans' titles.
     */
    static class TitleList extends AbstractList<String> {
        private final List<MoneyBean> data;

        TitleList(List<MoneyBean> data) {
            this.data = data;
        }

        @Override
        public String get(int index) {
            // Reads the title field directly; a null title gives a null row text.
            return data.get(index).title;
        }

        @Override
        public int size() {
            // A null list counts as zero rows.
            return data == null ? 0 : data.size();
        }
    }
}
