/*
 * Binds the search fragment's four views from the inflated layout and routes clicks on the
 * clear-history view to the fragment's onClick through a debouncing listener; unbind nulls the
 * same four fields.
 */
package com.obritor.code.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.ListViewForScroll;

public class SearchHouseFragment$$ViewBinder<T extends com.obritor.code.main.fragment.SearchHouseFragment> implements ButterKnife.ViewBinder<T> {


    @Override

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.list_history, "field 'listHistory'");

        target.listHistory = (ListViewForScroll) finder.castView(view, R.id.list_history, "field 'listHistory'");

        // The view found here is also the one the click listener below is attached to, so this
        // lookup must stay directly before setOnClickListener.
        view = finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");

        target.tvClearHistory = (TextView) finder.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'");

        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.onClick(p0);

            }

        });

        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");

        target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");

        view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");

        target.layEmpty = (LinearLayout) finder.castView(view, R.id.lay_empty, "field 'layEmpty'");

    }



    @Override

    public void unbind(T target) {

        // Dropping the view references lets the fragment outlive its views without holding them.
        target.listHistory = null;

        target.tvClearHistory = null;

        target.scrollview = null;

        target.layEmpty = null;

    }

}
