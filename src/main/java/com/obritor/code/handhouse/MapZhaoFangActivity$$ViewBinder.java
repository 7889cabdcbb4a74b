/*
 * Binds the activity's title bar and WebView from the layout by id on bind, and clears both fields
 * on unbind. findRequiredView fails when an id is missing from the layout, and castView converts
 * the view to the field's declared type.
 */
package com.obritor.code.handhouse;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class MapZhaoFangActivity$$ViewBinder<T extends MapZhaoFangActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
        target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
        view = finder.findRequiredView(source, R.id.web_content, "field 'webContent'");
        target.webContent = finder.castView(view, R.id.web_content, "field 'webContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the activity's references to its views once they are released.
        target.titleLayoutView = null;
        target.webContent = null;
    }
}
