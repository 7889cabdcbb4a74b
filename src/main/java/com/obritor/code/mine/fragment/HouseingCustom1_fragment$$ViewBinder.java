/*
 * Connects the customer list fragment to its layout. Each required view is found by id and stored
 * in the matching field of the target. Three views get click listeners that call the target's
 * handler methods. unbind clears the stored fields so the target no longer holds those views.
 */
package com.obritor.code.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class HouseingCustom1_fragment$$ViewBinder<T extends HouseingCustom1_fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id listed here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.goto_top, "field 'goto_top' and method 'onClick_top'");
    target.goto_top = finder.castView(view, R.id.goto_top, "field 'goto_top'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_top();
      }
    });
    view = finder.findRequiredView(source, R.id.but_add, "field 'but_add' and method 'onClick_add'");
    target.but_add = finder.castView(view, R.id.but_add, "field 'but_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_add();
      }
    });
    // back_area has no field, so only its click is wired here, and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.goto_top = null;
    target.but_add = null;
  }
}
