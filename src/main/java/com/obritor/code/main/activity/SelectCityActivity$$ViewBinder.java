/*
 * Fills SelectCityActivity's six bound fields from the views with matching ids in source and
 * attaches two debounced click handlers. A click on tv_refresh calls onClick() and a click on
 * lay_location_address calls locationAddressClick(). Neither target method takes an argument, so
 * the clicked view is not passed on. unbind clears only the fields; the click listeners stay on
 * the views.
 */
package com.obritor.code.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.ListViewForScroll;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
        target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        // One lookup serves both purposes here: the view is stored in a field and also gets a
        // listener.
        view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
        target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The cast target is ListViewForScroll, so the view with this id must be of that type or
        // bind fails.
        view = finder.findRequiredView(source, R.id.city_list, "field 'cityList'");
        target.cityList = finder.castView(view, R.id.city_list, "field 'cityList'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
        // This view is looked up only to attach the listener. No field holds it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.lay_location_address, "method 'locationAddressClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locationAddressClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editSearch = null;
        target.titleLayoutView = null;
        target.tvAddress = null;
        target.tvRefresh = null;
        target.cityList = null;
        target.scrollview = null;
    }
}
