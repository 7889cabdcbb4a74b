/*
 * ButterKnife binder for MessageCenterActivity. bind finds the swipe-menu list, the empty-state
 * layout and the title bar by id in the source and casts each into the matching target field.
 * unbind sets all three back to null, so the activity no longer holds those views.
 */
package com.obritor.code.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obritor.code.common.utils.swipemenu.SwipeMenuListView;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if its id is missing from the layout, and the quoted field name
    // is used in that error.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.layEmpty = null;
    target.titleLayoutView = null;
  }
}
