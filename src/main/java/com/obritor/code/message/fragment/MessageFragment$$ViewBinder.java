/*
 * Looks up the four views MessageFragment needs in an inflated layout and stores them in its
 * package-visible fields, then nulls those fields again on unbind. ButterKnife calls bind with the
 * fragment's root view as source. findRequiredView throws when an id is missing and castView fails
 * on a view of another class, so the layout must hold all four ids with matching types.
 */
package com.obritor.code.message.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class MessageFragment$$ViewBinder<T extends com.obritor.code.message.fragment.MessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found and cast in turn, and the quoted field name appears only in the error
   * message when a lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tabs_gonggao, "field 'tabsGonggao'");
    target.tabsGonggao = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs_gonggao, "field 'tabsGonggao'");
    view = finder.findRequiredView(source, R.id.vp_gonggao, "field 'vpGonggao'");
    target.vpGonggao = (ViewPager) finder.castView(view, R.id.vp_gonggao, "field 'vpGonggao'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fragment keeps no
   * references to a destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.titleLayoutView = null;
    target.convenientBanner = null;
    target.tabsGonggao = null;
    target.vpGonggao = null;
  }
}
