/*
 * Binds the tab strip and the view pager of the property management screen to their fields by id,
 * failing with the quoted description if either is missing from the layout. unbind clears both
 * fields, so neither may be used after it.
 */
package com.obritor.code.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;

public class Housing_resourcesActivity$$ViewBinder<T extends com.obritor.code.mine.activity.Housing_resourcesActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.tabs_gonggao, "field 'tabsGonggao'");
        target.tabsGonggao = finder.castView(view, R.id.tabs_gonggao, "field 'tabsGonggao'");
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.vp_gonggao, "field 'vpGonggao'");
        target.vpGonggao = finder.castView(view, R.id.vp_gonggao, "field 'vpGonggao'");
    }

    @Override
    public void unbind(T target) {
        target.tabsGonggao = null;
        target.vpGonggao = null;
    }
}
