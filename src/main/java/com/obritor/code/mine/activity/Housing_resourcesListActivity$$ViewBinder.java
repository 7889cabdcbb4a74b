/*
 * Binds the housing list screen's views to the activity's fields by resource id, and wires the
 * back area's click to the activity's onClick. bind looks each view up in the source, casts it to
 * the field's type and stores it on the target. unbind clears the same five fields, so the
 * activity stops holding the views after ButterKnife.unbind.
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

public class Housing_resourcesListActivity$$ViewBinder<T extends Housing_resourcesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.back_area, "field 'backArea' and method 'onClick'");
    target.backArea = finder.castView(view, R.id.back_area, "field 'backArea'");
    // DebouncingOnClickListener drops clicks that come too quickly after one another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tabs_gonggao, "field 'tabsGonggao'");
    target.tabsGonggao = finder.castView(view, R.id.tabs_gonggao, "field 'tabsGonggao'");
    view = finder.findRequiredView(source, R.id.vp_gonggao, "field 'vpGonggao'");
    target.vpGonggao = finder.castView(view, R.id.vp_gonggao, "field 'vpGonggao'");
    view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'iv_right_icon'");
    target.iv_right_icon = finder.castView(view, R.id.iv_right_icon, "field 'iv_right_icon'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
  }

  @Override public void unbind(T target) {
    target.backArea = null;
    target.tabsGonggao = null;
    target.vpGonggao = null;
    target.iv_right_icon = null;
    target.search = null;
  }
}
