/*
 * Connects a PwdResetSuccessActivity to its layout. bind fills the title bar, image and back-home
 * button fields from source by id, and routes clicks on the button to target.onClick. unbind sets
 * the three fields back to null.
 */
package com.obritor.code.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class PwdResetSuccessActivity$$ViewBinder<T extends PwdResetSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    // The back-home view both fills the field and gets the click listener.
    view = finder.findRequiredView(source, R.id.backHome, "field 'backHome' and method 'onClick'");
    target.backHome = finder.castView(view, R.id.backHome, "field 'backHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The raw View goes to onClick, which switches on its id.
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops the references that bind set.
    target.titleLayoutView = null;
    target.ivEmpty = null;
    target.backHome = null;
  }
}
