/*
 * Binds the views of a SearchHousingActivity to its fields and wires its click handlers, then
 * clears those fields again on unbind. bind looks up each id through the Finder with
 * findRequiredView and casts it to the field's declared type. For clickable views it attaches a
 * DebouncingOnClickListener that forwards to the target's onClick(View), onClick() or
 * onClick_top(). unbind nulls the same nineteen fields, so the target holds no view references
 * afterwards. bind needs the target's layout to be set already, since every lookup is a required
 * one.
 */
package com.obritor.code.handhouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class SearchHousingActivity$$ViewBinder<T extends SearchHousingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of statements finds a view and then casts it
    // into the field of the same name.
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_search_result_number, "field 'tvSearchResultNumber'");
    target.tvSearchResultNumber = finder.castView(view, R.id.tv_search_result_number, "field 'tvSearchResultNumber'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.quyu_tex, "field 'quyuTex'");
    target.quyuTex = finder.castView(view, R.id.quyu_tex, "field 'quyuTex'");
    // The description names both the field and the handler, so an error about a missing id reports
    // both uses of that view.
    view = finder.findRequiredView(source, R.id.quyu_lay, "field 'quyuLay' and method 'onClick'");
    target.quyuLay = finder.castView(view, R.id.quyu_lay, "field 'quyuLay'");
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap on the
    // layout reaches the target's handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on so that the target's switch on view.getId() can tell
          // which filter control was pressed.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fangxing_tex, "field 'fangxingTex'");
    target.fangxingTex = finder.castView(view, R.id.fangxing_tex, "field 'fangxingTex'");
    view = finder.findRequiredView(source, R.id.fangxing_lay, "field 'fangxingLay' and method 'onClick'");
    target.fangxingLay = finder.castView(view, R.id.fangxing_lay, "field 'fangxingLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jiage_tex, "field 'jiageTex'");
    target.jiageTex = finder.castView(view, R.id.jiage_tex, "field 'jiageTex'");
    view = finder.findRequiredView(source, R.id.jiage_lay, "field 'jiageLay' and method 'onClick'");
    target.jiageLay = finder.castView(view, R.id.jiage_lay, "field 'jiageLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gengduo_tex, "field 'gengduoTex'");
    target.gengduoTex = finder.castView(view, R.id.gengduo_tex, "field 'gengduoTex'");
    view = finder.findRequiredView(source, R.id.genduo_lay, "field 'genduoLay' and method 'onClick'");
    target.genduoLay = finder.castView(view, R.id.genduo_lay, "field 'genduoLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // back_area is routed to the no-argument onClick overload, which only finishes the activity.
    view = finder.findRequiredView(source, R.id.back_area, "field 'backArea' and method 'onClick'");
    target.backArea = finder.castView(view, R.id.back_area, "field 'backArea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    // lin is declared as a plain View on the target, so the found view is assigned without a cast.
    target.lin = view;
    view = finder.findRequiredView(source, R.id.rl_right_area, "field 'rl_right_area' and method 'onClick'");
    target.rl_right_area = finder.castView(view, R.id.rl_right_area, "field 'rl_right_area'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.filterLay, "field 'filterLay'");
    target.filterLay = finder.castView(view, R.id.filterLay, "field 'filterLay'");
    view = finder.findRequiredView(source, R.id.iv_zhaofang, "field 'iv_zhaofang'");
    target.iv_zhaofang = finder.castView(view, R.id.iv_zhaofang, "field 'iv_zhaofang'");
    // goto_top has its own handler, onClick_top, rather than the shared switch.
    view = finder.findRequiredView(source, R.id.goto_top, "field 'goto_top' and method 'onClick_top'");
    target.goto_top = finder.castView(view, R.id.goto_top, "field 'goto_top'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick_top();
        }
      });
    view = finder.findRequiredView(source, R.id.img_paixu, "field 'img_paixu' and method 'onClick'");
    target.img_paixu = finder.castView(view, R.id.img_paixu, "field 'img_paixu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind assigned; the listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.list = null;
    target.tvSearchResultNumber = null;
    target.tv_title = null;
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
    target.rl_right_area = null;
    target.filterLay = null;
    target.iv_zhaofang = null;
    target.goto_top = null;
    target.img_paixu = null;
  }
}
