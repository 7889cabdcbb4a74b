/*
 * Connects RentalhousingActivity's annotated fields to views found in the given source and sends
 * their taps back to the activity. bind looks up each id as a required view, casts it to the
 * field's type and stores it. The five filter and sort views get a listener calling onClick(View),
 * back_area calls onClick() and goto_top calls onClick_top(). unbind clears the same fourteen
 * fields, so it is meant to run after bind.
 */
package com.obritor.code.handhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class RentalhousingActivity$$ViewBinder<T extends RentalhousingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is absent from source, and
   * castView reports the same text when the view is not of the field's type. The strings only feed
   * those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.quyu_tex, "field 'quyuTex'");
    target.quyuTex = finder.castView(view, R.id.quyu_tex, "field 'quyuTex'");
    // The description names both the field and the click method because this one view serves both.
    // The same local view is then reused to attach the listener.
    view = finder.findRequiredView(source, R.id.quyu_lay, "field 'quyuLay' and method 'onClick'");
    target.quyuLay = finder.castView(view, R.id.quyu_lay, "field 'quyuLay'");
    // DebouncingOnClickListener drops further taps until it re-enables itself after the current
    // one, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fangxing_tex, "field 'fangxingTex'");
    target.fangxingTex = finder.castView(view, R.id.fangxing_tex, "field 'fangxingTex'");
    view = finder.findRequiredView(source, R.id.fangxing_lay, "field 'fangxingLay' and method 'onClick'");
    target.fangxingLay = finder.castView(view, R.id.fangxing_lay, "field 'fangxingLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiage_tex, "field 'jiageTex'");
    target.jiageTex = finder.castView(view, R.id.jiage_tex, "field 'jiageTex'");
    view = finder.findRequiredView(source, R.id.jiage_lay, "field 'jiageLay' and method 'onClick'");
    target.jiageLay = finder.castView(view, R.id.jiage_lay, "field 'jiageLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gengduo_tex, "field 'gengduoTex'");
    target.gengduoTex = finder.castView(view, R.id.gengduo_tex, "field 'gengduoTex'");
    // The id and field are spelled genduo while the text view is gengduo. Each must match the name
    // used in the layout and in the activity.
    view = finder.findRequiredView(source, R.id.genduo_lay, "field 'genduoLay' and method 'onClick'");
    target.genduoLay = finder.castView(view, R.id.genduo_lay, "field 'genduoLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_area, "field 'backArea' and method 'onClick'");
    target.backArea = finder.castView(view, R.id.back_area, "field 'backArea'");
    // back_area goes to the no-argument onClick overload, not to onClick(View) like the filter
    // tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    // lin is declared as a plain View, so it is stored without castView.
    target.lin = view;
    view = finder.findRequiredView(source, R.id.goto_top, "field 'goto_top' and method 'onClick_top'");
    target.goto_top = finder.castView(view, R.id.goto_top, "field 'goto_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_top();
      }
    });
    view = finder.findRequiredView(source, R.id.img_paixu, "field 'img_paixu' and method 'onClick'");
    target.img_paixu = finder.castView(view, R.id.img_paixu, "field 'img_paixu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.search = null;
    target.quyuTex = null;
    target.quyuLay = null;
    target.fangxingTex = null;
    target.fangxingLay = null;
    target.jiageTex = null;
    target.jiageLay = null;
    target.gengduoTex = null;
    target.genduoLay = null;
    target.backArea = null;
    target.lin = null;
    target.goto_top = null;
    target.img_paixu = null;
  }
}
