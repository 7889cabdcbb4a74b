/*
 * Connects SetNewPwdActivity's eight view fields to its layout and routes taps on the submit view
 * to the activity's submit method. bind looks up each view by id in source and casts it to the
 * field's type, and unbind sets the same fields to null. Only submit receives a click listener.
 */
package com.obritor.code.login;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class SetNewPwdActivity$$ViewBinder<T extends SetNewPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so binding
    // stops at the first absent view.
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.tv_phone_lab, "field 'tvPhoneLab'");
    target.tvPhoneLab = finder.castView(view, R.id.tv_phone_lab, "field 'tvPhoneLab'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.captcha, "field 'captcha'");
    target.captcha = finder.castView(view, R.id.captcha, "field 'captcha'");
    // getCaptcha is bound only as a field; no click handler is attached to it here.
    view = finder.findRequiredView(source, R.id.getCaptcha, "field 'getCaptcha'");
    target.getCaptcha = finder.castView(view, R.id.getCaptcha, "field 'getCaptcha'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // castParam checks that the tapped view is a Button before passing it to submit, which takes a
    // Button parameter; the debouncing listener drops a repeat tap that arrives before the first
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(finder.<Button>castParam(p0, "doClick", 0, "submit", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.login_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.tv_captcha_lab, "field 'tvCaptchaLab'");
    target.tvCaptchaLab = finder.castView(view, R.id.tv_captcha_lab, "field 'tvCaptchaLab'");
  }

  /**
   * Sets every field assigned in bind to null; the submit listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.titleLayoutView = null;
    target.tvPhoneLab = null;
    target.account = null;
    target.captcha = null;
    target.getCaptcha = null;
    target.submit = null;
    target.loginLayout = null;
    target.tvCaptchaLab = null;
  }
}
