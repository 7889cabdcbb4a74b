package com.obritor.code.common.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * Finds the title bar and the WebView by id in the given source and assigns them to the activity's
 * titleLayoutView and webContent fields. The field name is passed along so that a missing view can
 * be reported by name. unbind nulls both fields so the activity no longer holds views from a
 * destroyed layout.
 */
public class SimpleAboutActivity$$ViewBinder<T extends SimpleAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.<BaseTitleLayoutView>castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.web_content, "field 'webContent'");
    target.webContent = finder.<WebView>castView(view, R.id.web_content, "field 'webContent'");
  }

  @Override
  public void unbind(T target) {
    target.titleLayoutView = null;
    target.webContent = null;
  }
}
