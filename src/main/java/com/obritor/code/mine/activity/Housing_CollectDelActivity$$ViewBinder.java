/*
 * Connects Housing_CollectDelActivity's fields to its inflated layout. bind looks up each required
 * view by id and casts it into the matching target field. For btn_to_order and cb it also attaches
 * a debouncing click listener that calls onClick_qx or onClick_cb. unbind later nulls the same
 * four fields.
 */
package com.obritor.code.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class Housing_CollectDelActivity$$ViewBinder<T extends Housing_CollectDelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is absent, so the layout
        // must contain all four ids.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.btn_to_order, "field 'btn_to_order' and method 'onClick_qx'");
        target.btn_to_order = finder.castView(view, R.id.btn_to_order, "field 'btn_to_order'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on the
        // button leads to a single onClick_qx call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_qx();
            }
        });
        view = finder.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick_cb'");
        target.cb = finder.castView(view, R.id.cb, "field 'cb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_cb();
            }
        });
        view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
        target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references, so the target no longer holds on to the
        // layout.
        target.list = null;
        target.btn_to_order = null;
        target.cb = null;
        target.titleLayoutView = null;
    }
}
