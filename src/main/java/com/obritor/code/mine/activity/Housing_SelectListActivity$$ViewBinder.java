/*
 * Binds the building list screen's pull-to-refresh list to its field: bind finds the view with id
 * list in source and stores it on target, failing with the quoted description if it is absent, and
 * unbind clears the field.
 */
package com.obritor.code.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class Housing_SelectListActivity$$ViewBinder<T extends com.obritor.code.mine.activity.Housing_SelectListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //---------------------------------------
        view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
    }
}
