/*
 * Connects the search screen's views to the activity's fields by resource id, and forwards each
 * edit of the search box to the activity's onContentChange. bind must run after the layout is set,
 * because every lookup is required. unbind nulls the same five fields, so the activity stops
 * holding the views.
 */
package com.obritor.code.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class SearchHousing_resourcesActivity$$ViewBinder<T extends SearchHousing_resourcesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a view with this id is missing from the layout, ButterKnife's error names the quoted
    // field.
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onContentChange'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only this callback is forwarded, so the activity sees each edit once, together with the
      // new text.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContentChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.righttex, "field 'righttex'");
    target.righttex = finder.castView(view, R.id.righttex, "field 'righttex'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.list_search_result, "field 'listSearchResult'");
    target.listSearchResult = finder.castView(view, R.id.list_search_result, "field 'listSearchResult'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind set, so none of the views outlive the binding.
    target.titleLayoutView = null;
    target.search = null;
    target.righttex = null;
    target.more = null;
    target.listSearchResult = null;
  }
}
