/*
 * Connects the views of the edit-profile screen to EditUserInfoActivity. bind looks up each
 * required view by id in the source, casts it into the matching target field, and attaches
 * debounced click listeners that forward to target.onClick. unbind clears the same fields. bind
 * needs the layout in place first, since findRequiredView fails on a missing id and its
 * description string names the field or method in that error.
 */
package com.obritor.code.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.item_username, "field 'itemUsername'");
    target.itemUsername = finder.castView(view, R.id.item_username, "field 'itemUsername'");
    view = finder.findRequiredView(source, R.id.item_phone, "field 'itemPhone'");
    target.itemPhone = finder.castView(view, R.id.item_phone, "field 'itemPhone'");
    view = finder.findRequiredView(source, R.id.item_modify_pwd, "field 'itemModifyPwd' and method 'onClick'");
    target.itemModifyPwd = finder.castView(view, R.id.item_modify_pwd, "field 'itemModifyPwd'");
    // The debouncing listener swallows rapid repeat taps, so a double tap on the password item is
    // handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    // item_head gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.item_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the six fields bind assigned; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleLayoutView = null;
    target.itemUsername = null;
    target.itemPhone = null;
    target.itemModifyPwd = null;
    target.userHead = null;
    target.editName = null;
  }
}
