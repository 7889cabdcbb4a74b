/*
 * Connects the views of a ModifyPwdActivity layout to its fields. bind fills three password
 * inputs, the submit button and the title bar from source by id, and makes a click on submit call
 * target.submit with the clicked Button. unbind sets those five fields back to null.
 */
package com.obritor.code.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_old_pwd, "field 'editOldPwd'");
    target.editOldPwd = finder.castView(view, R.id.edit_old_pwd, "field 'editOldPwd'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_confim_pwd, "field 'editConfimPwd'");
    target.editConfimPwd = finder.castView(view, R.id.edit_confim_pwd, "field 'editConfimPwd'");
    // One lookup serves both the submit field and the click listener attached below.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is cast to Button because submit takes a Button; repeat taps in quick
        // succession are dropped.
        target.submit(finder.<Button>castParam(view, "doClick", 0, "submit", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind set.
    target.editOldPwd = null;
    target.editNewPwd = null;
    target.editConfimPwd = null;
    target.submit = null;
    target.titleLayoutView = null;
  }
}
