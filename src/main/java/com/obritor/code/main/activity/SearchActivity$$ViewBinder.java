/*
 * Connects SearchActivity's bound fields to the views with matching ids in source and sends clicks
 * on three of them to the activity's onClick. bind looks each view up, casts it to the field's
 * type and stores it on the target. unbind nulls the same six fields, and the activity calls it
 * from onDestroy. bind must run after the content view is set, because findRequiredView throws
 * when an id is absent.
 */
package com.obritor.code.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error ButterKnife raises when the id is
        // missing or the cast fails.
        view = finder.findRequiredView(source, R.id.search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.back_area, "field 'backArea' and method 'onClick'");
        target.backArea = finder.castView(view, R.id.back_area, "field 'backArea'");
        // DebouncingOnClickListener ignores further clicks on any bound view until a posted
        // runnable re-enables it, so a fast double tap reaches onClick once. Each of the three
        // listeners passes the clicked view, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tab strip and pager get no listeners here; the activity connects them itself after
        // binding.
        view = finder.findRequiredView(source, R.id.tabs_gonggao, "field 'tabsGonggao'");
        target.tabsGonggao = finder.castView(view, R.id.tabs_gonggao, "field 'tabsGonggao'");
        view = finder.findRequiredView(source, R.id.vp_gonggao, "field 'vpGonggao'");
        target.vpGonggao = finder.castView(view, R.id.vp_gonggao, "field 'vpGonggao'");
    }

    @Override
    public void unbind(T target) {
        // After this, any activity code that reads these fields gets null.
        target.editSearch = null;
        target.backArea = null;
        target.tvCancel = null;
        target.tvType = null;
        target.tabsGonggao = null;
        target.vpGonggao = null;
    }
}
