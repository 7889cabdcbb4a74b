/*
 * Connects RegisterActivity's view fields and click handlers to its inflated layout. bind looks up
 * each view by resource id in source and casts it into the matching field of target. For four of
 * the views it also installs a debouncing click listener that forwards to the activity's handler
 * methods. unbind later sets the same twelve fields to null. bind must run after the layout
 * exists, and the fields are usable only until unbind.
 */
package com.obritor.code.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // binding stops at the first missing view; castView then checks the view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_otherphone, "field 'editOtherphone'");
    target.editOtherphone = finder.castView(view, R.id.edit_otherphone, "field 'editOtherphone'");
    view = finder.findRequiredView(source, R.id.submit_getCaptcha, "field 'submitGetCaptcha', method 'getCaptcha', and method 'onClick'");
    target.submitGetCaptcha = finder.castView(view, R.id.submit_getCaptcha, "field 'submitGetCaptcha'");
    // Each accepted click runs two handlers, getCaptcha first and then onClick.
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the first, so a quick double tap sends only one captcha request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.getCaptcha(view);
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_captcha, "field 'editCaptcha'");
    target.editCaptcha = finder.castView(view, R.id.edit_captcha, "field 'editCaptcha'");
    view = finder.findRequiredView(source, R.id.edit_othercaptcha, "field 'editOthercaptcha'");
    target.editOthercaptcha = finder.castView(view, R.id.edit_othercaptcha, "field 'editOthercaptcha'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_confirmpwd, "field 'editConfirmpwd'");
    target.editConfirmpwd = finder.castView(view, R.id.edit_confirmpwd, "field 'editConfirmpwd'");
    view = finder.findRequiredView(source, R.id.readAgreement, "field 'readAgreement' and method 'onClick'");
    target.readAgreement = finder.castView(view, R.id.readAgreement, "field 'readAgreement'");
    // readAgreement gets only the shared onClick; the activity watches its checked state through a
    // separate listener set in onCreate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement', method 'agreement', and method 'onClick'");
    target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'");
    // agreement runs before onClick, and both receive the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.agreement(view);
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister', method 'register', and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    // register runs first and onClick second for each accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.register(view);
        target.onClick(view);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the activity no longer holds its views; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleLayoutView = null;
    target.editName = null;
    target.editPhone = null;
    target.editOtherphone = null;
    target.submitGetCaptcha = null;
    target.editCaptcha = null;
    target.editOthercaptcha = null;
    target.editPwd = null;
    target.editConfirmpwd = null;
    target.readAgreement = null;
    target.agreement = null;
    target.btnRegister = null;
  }
}
