/*
 * Connects LoginActivity to its layout. bind looks up each required view in source by id, casts it
 * into the matching field of the target, and installs debounced click listeners on the
 * forget-password text and the login button. unbind sets all eight of those fields back to null.
 * ButterKnife.bind and ButterKnife.unbind in the activity drive these two methods, so bind has to
 * run before any of the fields are used.
 */
package com.obritor.code.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the content
        // view, so every one of these ids must be present in the activity's layout.
        view = finder.findRequiredView(source, R.id.forgetpassword, "field 'forgetpassword' and method 'forgetpassword'");
        target.forgetpassword = finder.castView(view, R.id.forgetpassword, "field 'forgetpassword'");
        // The debouncing listener lets one click through and drops taps that follow it right away,
        // so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.forgetpassword(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
        view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
        target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
        target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
        view = finder.findRequiredView(source, R.id.login, "field 'login', method 'login', and method 'onClick'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
        // Both methods annotated for R.id.login share this one listener: login(View) runs first,
        // then the no-argument onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.login(p0);target.onClick(
              );
            }
        });
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.remberPwd, "field 'remberPwd'");
        target.remberPwd = finder.castView(view, R.id.remberPwd, "field 'remberPwd'");
    }

    /**
     * Only the field references are dropped here; the click listeners set in bind stay attached to
     * the views.
     */
    @Override
    public void unbind(T target) {
        target.forgetpassword = null;
        target.scrollview = null;
        target.titleLayoutView = null;
        target.editPhone = null;
        target.editPwd = null;
        target.login = null;
        target.content = null;
        target.remberPwd = null;
    }
}
