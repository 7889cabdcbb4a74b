/*
 * Looks up the required list view by its id, casts it and stores it in the activity's list field.
 * unbind sets that field back to null so the activity stops holding the view.
 */
package com.obritor.code.service.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class AgentSchoolActivity$$ViewBinder<T extends AgentSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the layout has no R.id.list.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
  }
}
