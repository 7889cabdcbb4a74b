/*
 * Binds BankSelectActivity's title bar and list view: bind looks each required view up by id in
 * source and casts it into the target's field, failing with the quoted field name if one is
 * missing, and unbind nulls both fields.
 */
package com.obritor.code.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class BankSelectActivity$$ViewBinder<T extends com.obritor.code.mine.activity.BankSelectActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.titleLayoutView = null;
    target.listView = null;
  }
}
