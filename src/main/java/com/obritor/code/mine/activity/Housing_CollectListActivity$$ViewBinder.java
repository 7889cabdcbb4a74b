/*
 * Binds Housing_CollectListActivity's six view fields from its layout and routes clicks on
 * back_area and more to the activity's single onClick(View). unbind nulls all six fields again.
 */
package com.obritor.code.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;

public class Housing_CollectListActivity$$ViewBinder<T extends Housing_CollectListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is missing, so each of these ids must exist in the
        // layout.
        view = finder.findRequiredView(source, R.id.back_area, "field 'backArea' and method 'onClick'");
        target.backArea = finder.castView(view, R.id.back_area, "field 'backArea'");
        // The clicked view is passed on, which lets onClick tell back_area from more by id; the
        // debouncing listener suppresses rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tabs_gonggao, "field 'tabsGonggao'");
        target.tabsGonggao = finder.castView(view, R.id.tabs_gonggao, "field 'tabsGonggao'");
        view = finder.findRequiredView(source, R.id.vp_gonggao, "field 'vpGonggao'");
        target.vpGonggao = finder.castView(view, R.id.vp_gonggao, "field 'vpGonggao'");
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_right_icon and search get no listener here; the activity attaches its own search
        // listeners after binding.
        view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'iv_right_icon'");
        target.iv_right_icon = finder.castView(view, R.id.iv_right_icon, "field 'iv_right_icon'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references stops the activity from holding views after unbind.
        target.backArea = null;
        target.tabsGonggao = null;
        target.vpGonggao = null;
        target.more = null;
        target.iv_right_icon = null;
        target.search = null;
    }
}
