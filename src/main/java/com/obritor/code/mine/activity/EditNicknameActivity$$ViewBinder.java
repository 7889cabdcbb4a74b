/*
 * Binds EditNicknameActivity's title bar and ClearEditText by id into the target's fields, failing
 * with the quoted field name if either view is missing; unbind sets both back to null so they are
 * not held once the activity is done.
 */
package com.obritor.code.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.sidebar.ClearEditText;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class EditNicknameActivity$$ViewBinder<T extends com.obritor.code.mine.activity.EditNicknameActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.clear_edit, "field 'clearEdit'");
    target.clearEdit = finder.castView(view, R.id.clear_edit, "field 'clearEdit'");
  }

  @Override public void unbind(T target) {
    target.titleLayoutView = null;
    target.clearEdit = null;
  }
}
