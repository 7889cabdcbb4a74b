/*
 * Binds the views of HouseDetailsActivity for ButterKnife. bind looks up each required view by id
 * in the source through the Finder, casts it to the type of the matching field and stores it on
 * the target. It also wires three of those views to the target's single onClick handler. unbind
 * clears the same eighteen fields afterwards. The Finder decides how the source is searched, so
 * this code serves whatever source ButterKnife.bind passes in.
 */
package com.obritor.code.handhouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.code.common.widget.MGridView;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiStyleTextView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;

/**
 * T is bounded to HouseDetailsActivity, so the assignments and onClick calls below compile against
 * that class's package-private fields and method, which this class can reach from the same
 * package.
 */
public class HouseDetailsActivity$$ViewBinder<T extends com.obritor.code.handhouse.HouseDetailsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, because each result is needed only until it is
    // cast and, for clickable views, given its listener.
    View view;
    // findRequiredView fails with this description string when the id is absent. A layout that
    // drops any of these ids therefore breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_banner_number, "field 'tvBannerNumber'");
    target.tvBannerNumber = finder.castView(view, R.id.tv_banner_number, "field 'tvBannerNumber'");
    // This id comes from the io.rong.imkit R class, the same one used in the @Bind on tvTitle. The
    // lookup succeeds only if the inflated layout carries that id value.
    view = finder.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, io.rong.imkit.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lay_labels, "field 'layLabels'");
    target.layLabels = finder.castView(view, R.id.lay_labels, "field 'layLabels'");
    view = finder.findRequiredView(source, R.id.lab1, "field 'lab1'");
    target.lab1 = finder.castView(view, R.id.lab1, "field 'lab1'");
    view = finder.findRequiredView(source, R.id.value1, "field 'value1'");
    target.value1 = finder.castView(view, R.id.value1, "field 'value1'");
    view = finder.findRequiredView(source, R.id.lab2, "field 'lab2'");
    target.lab2 = finder.castView(view, R.id.lab2, "field 'lab2'");
    view = finder.findRequiredView(source, R.id.value2, "field 'value2'");
    target.value2 = finder.castView(view, R.id.value2, "field 'value2'");
    view = finder.findRequiredView(source, R.id.lab3, "field 'lab3'");
    target.lab3 = finder.castView(view, R.id.lab3, "field 'lab3'");
    view = finder.findRequiredView(source, R.id.value3, "field 'value3'");
    target.value3 = finder.castView(view, R.id.value3, "field 'value3'");
    view = finder.findRequiredView(source, R.id.grid_house_info, "field 'gridHouseInfo'");
    target.gridHouseInfo = finder.castView(view, R.id.grid_house_info, "field 'gridHouseInfo'");
    view = finder.findRequiredView(source, R.id.tv_house_descript, "field 'tvHouseDescript'");
    target.tvHouseDescript = finder.castView(view, R.id.tv_house_descript, "field 'tvHouseDescript'");
    view = finder.findRequiredView(source, R.id.plv_home, "field 'plvHome'");
    target.plvHome = finder.castView(view, R.id.plv_home, "field 'plvHome'");
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    // The description names both the field and the method because this view feeds both. The
    // listener below goes on the same uncast view.
    view = finder.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onClick'");
    target.cbCollect = finder.castView(view, R.id.cb_collect, "field 'cbCollect'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts after the first one, and only then calls doClick. A fast double tap on the collect
    // box therefore reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All three listeners forward to the same target.onClick, which tells the views apart by
          // their id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_consult, "field 'cb_consult' and method 'onClick'");
    target.cb_consult = finder.castView(view, R.id.cb_consult, "field 'cb_consult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.call_phone, "field 'callPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // layBottom gets no listener; it is only stored.
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
  }

  /**
   * Clears every field that bind set, so the target holds no view references after unbinding. The
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
    target.tvBannerNumber = null;
    target.tvTitle = null;
    target.layLabels = null;
    target.lab1 = null;
    target.value1 = null;
    target.lab2 = null;
    target.value2 = null;
    target.lab3 = null;
    target.value3 = null;
    target.gridHouseInfo = null;
    target.tvHouseDescript = null;
    target.plvHome = null;
    target.titleLayoutView = null;
    target.cbCollect = null;
    target.cb_consult = null;
    target.callPhone = null;
    target.layBottom = null;
  }
}
