/*
 * Wires CustomerFollowUpAndTakeLookHistoryListActivity to its layout: the pull-to-refresh list and
 * the title bar are looked up by id and cast into the target's fields, and btn_xiegenjin gets a
 * listener that calls target.onClick. A missing view makes bind fail with the quoted field or
 * method name.
 */
package com.obritor.code.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class CustomerFollowUpAndTakeLookHistoryListActivity$$ViewBinder<T extends com.obritor.code.mine.activity.CustomerFollowUpAndTakeLookHistoryListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshListview, "field 'refreshListview'");
    target.refreshListview = finder.castView(view, R.id.refreshListview, "field 'refreshListview'");
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.btn_xiegenjin, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are cleared; the button listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.refreshListview = null;
    target.titleLayoutView = null;
  }
}
