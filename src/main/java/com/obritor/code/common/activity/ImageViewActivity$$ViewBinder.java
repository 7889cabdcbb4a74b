/*
 * Finds the title bar and the image view by id in the given source and assigns them to the
 * activity's titleLayoutView and iv fields. The field name is passed along so that a missing view
 * can be reported by name. unbind nulls both fields so the activity stops referring to them.
 */
package com.obritor.code.common.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class ImageViewActivity$$ViewBinder<T extends ImageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.<BaseTitleLayoutView>castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.<ImageView>castView(view, R.id.iv, "field 'iv'");
  }

  @Override
  public void unbind(T target) {
    target.titleLayoutView = null;
    target.iv = null;
  }
}
