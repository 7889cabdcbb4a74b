/*
 * Binds the view with id title_layout_view from the source into the fragment's titleLayoutView
 * field when bind runs. unbind sets that field back to null so the fragment stops holding the view
 * after its view is destroyed.
 */
package com.obritor.code.chat.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.<BaseTitleLayoutView>castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
  }

  @Override
  public void unbind(T target) {
    target.titleLayoutView = null;
  }
}
