/*
 * Binds the pull-to-refresh list with id list into MessageListFragment and nulls it on unbind.
 * findRequiredView throws when the inflated layout lacks that id.
 */
package com.obritor.code.message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class MessageListFragment$$ViewBinder<T extends com.obritor.code.message.fragment.MessageListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (PullToRefreshListView) finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
