/*
 * Connects the list screen's views to a Housing_CustomListActivity. bind looks up each required
 * view by resource id and casts it into the matching field. It also gives the back area a
 * debounced click listener that calls onClick. unbind clears the same five fields.
 */
package com.obritor.code.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class Housing_CustomListActivity$$ViewBinder<T extends Housing_CustomListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this field and method when the layout lacks the
    // id, so the layout must provide back_area and every view below.
    view = finder.findRequiredView(source, R.id.back_area, "field 'backArea' and method 'onClick'");
    target.backArea = finder.castView(view, R.id.back_area, "field 'backArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.tabs_gonggao, "field 'tabsGonggao'");
    target.tabsGonggao = finder.castView(view, R.id.tabs_gonggao, "field 'tabsGonggao'");
    view = finder.findRequiredView(source, R.id.vp_gonggao, "field 'vpGonggao'");
    target.vpGonggao = finder.castView(view, R.id.vp_gonggao, "field 'vpGonggao'");
    view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'iv_right_icon'");
    target.iv_right_icon = finder.castView(view, R.id.iv_right_icon, "field 'iv_right_icon'");
  }

  /**
   * Only the activity's field references are cleared; the click listener stays attached to the
   * back-area view.
   */
  @Override public void unbind(T target) {
    target.backArea = null;
    target.search = null;
    target.tabsGonggao = null;
    target.vpGonggao = null;
    target.iv_right_icon = null;
  }
}
