/*
 * Connects the list, the title bar and the button to HousingFollowUpAndTakeLookHistoryListActivity
 * by id, and makes the button call the activity's no-argument onClick through a debounced listener
 * that ignores rapid repeat taps. unbind clears the three fields it set.
 */
package com.obritor.code.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class HousingFollowUpAndTakeLookHistoryListActivity$$ViewBinder<T extends HousingFollowUpAndTakeLookHistoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshListview, "field 'refreshListview'");
    target.refreshListview = finder.castView(view, R.id.refreshListview, "field 'refreshListview'");
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.btn_xiegenjin, "field 'btnXiegenjin' and method 'onClick'");
    target.btnXiegenjin = finder.castView(view, R.id.btn_xiegenjin, "field 'btnXiegenjin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The target's onClick takes no view, so the clicked view p0 is dropped.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.refreshListview = null;
    target.titleLayoutView = null;
    target.btnXiegenjin = null;
  }
}
