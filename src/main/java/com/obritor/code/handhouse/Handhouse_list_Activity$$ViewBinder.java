/*
 * Looks up each view that Handhouse_list_Activity declares, casts it to its field's type and
 * stores it in that field. It also attaches click listeners that forward to the activity's
 * handlers. bind must run before any of those fields is read. unbind sets them all back to null.
 */
package com.obritor.code.handhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class Handhouse_list_Activity$$ViewBinder<T extends Handhouse_list_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, using the quoted description, when the id is absent from the
   * source, so the layout must contain all fourteen ids for binding to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.quyu_tex, "field 'quyuTex'");
    target.quyuTex = finder.castView(view, R.id.quyu_tex, "field 'quyuTex'");
    view = finder.findRequiredView(source, R.id.quyu_lay, "field 'quyuLay' and method 'onClick'");
    target.quyuLay = finder.castView(view, R.id.quyu_lay, "field 'quyuLay'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap runs the handler once. The clicked view is passed on, so onClick can switch
    // on its id.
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
    view = finder.findRequiredView(source, R.id.genduo_lay, "field 'genduoLay' and method 'onClick'");
    target.genduoLay = finder.castView(view, R.id.genduo_lay, "field 'genduoLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area forwards to the no-argument onClick rather than onClick(View), so it bypasses
    // the id switch used by the filter views.
    view = finder.findRequiredView(source, R.id.back_area, "field 'backArea' and method 'onClick'");
    target.backArea = finder.castView(view, R.id.back_area, "field 'backArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    // lin is declared as a plain View, so the found view is stored without a cast.
    target.lin = view;
    view = finder.findRequiredView(source, R.id.goto_top, "field 'goto_top' and method 'onClick_top'");
    target.goto_top = finder.castView(view, R.id.goto_top, "field 'goto_top'");
    // goto_top gets its own handler, onClick_top, instead of joining the shared onClick switch.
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
   * Only the fourteen fields are cleared; the listeners set in bind stay on their views, so a late
   * click would reach handlers whose view fields are now null.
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
