/*
 * Binds the service fragment's eleven views by resource id into its fields and wires their
 * callbacks. Five of them, the three tool tiles and the submit and call buttons, forward clicks to
 * onClick through debouncing listeners. The text field forwards onTextChanged to onContentChange.
 * Every lookup is required, so a missing id stops binding with an error naming the field. unbind
 * nulls every field that bind set, so the fragment drops its view references once it is unbound.
 */
package com.obritor.code.service.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.lay_fangdai, "field 'layFangdai' and method 'onClick'");
    target.layFangdai = finder.castView(view, R.id.lay_fangdai, "field 'layFangdai'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as it is, and onClick tells the views apart by their ids.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_jingjiren, "field 'lay_jingjiren' and method 'onClick'");
    target.lay_jingjiren = finder.castView(view, R.id.lay_jingjiren, "field 'lay_jingjiren'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shuifei, "field 'layShuifei' and method 'onClick'");
    target.layShuifei = finder.castView(view, R.id.lay_shuifei, "field 'layShuifei'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'onContentChange'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Of the three watcher callbacks, only this one is forwarded; it runs on every edit so the
        // fragment can refresh its character counter.
        target.onContentChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Left empty because only the text change is used.
      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inputNumber, "field 'tvInputNumber'");
    target.tvInputNumber = finder.castView(view, R.id.tv_inputNumber, "field 'tvInputNumber'");
    view = finder.findRequiredView(source, R.id.submit_comment, "field 'submitComment' and method 'onClick'");
    target.submitComment = finder.castView(view, R.id.submit_comment, "field 'submitComment'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_service, "field 'callService' and method 'onClick'");
    target.callService = finder.castView(view, R.id.call_service, "field 'callService'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here; the fragment sets its own refresh listener on plvHome.
    view = finder.findRequiredView(source, R.id.plv_home, "field 'plvHome'");
    target.plvHome = finder.castView(view, R.id.plv_home, "field 'plvHome'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them, so the fragment keeps no reference to
    // the detached views.
    target.titleLayoutView = null;
    target.tv_hint = null;
    target.convenientBanner = null;
    target.layFangdai = null;
    target.lay_jingjiren = null;
    target.layShuifei = null;
    target.editContent = null;
    target.tvInputNumber = null;
    target.submitComment = null;
    target.callService = null;
    target.plvHome = null;
  }
}
