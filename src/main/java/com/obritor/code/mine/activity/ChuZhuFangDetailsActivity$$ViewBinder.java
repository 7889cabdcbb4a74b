/*
 * Connects ChuZhuFangDetailsActivity's view fields to the inflated layout through ButterKnife, and
 * sends its clickable views to the activity's single onClick method. bind handles the views one
 * after another in a fixed order. For each one it finds the required view by resource ID, casts it
 * to the field's declared type and stores it on the target. Views that also take clicks then get a
 * debouncing listener. unbind undoes the field half of that work by setting every field bind
 * filled back to null. The activity must already have its content view set when bind runs, because
 * every lookup here is a required one.
 */
package com.obritor.code.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.code.common.widget.MGridView;
import com.obritor.code.handhouse.TagFlowLayout;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.ListViewForScroll;
import com.brirevel.sunrunframwork.weight.MultiStyleTextView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;

/**
 * The type parameter lets this binder fill the activity or any subclass of it, because it only
 * touches fields and the onClick method declared on the activity.
 */
public class ChuZhuFangDetailsActivity$$ViewBinder<T extends com.obritor.code.mine.activity.ChuZhuFangDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the field from its description string, when the ID
   * is not found in source. A layout that lacks one of these IDs therefore stops binding at the
   * first missing view, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The click listeners get the clicked view as their own
    // parameter, so reassigning this local later does not affect them.
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    // castView converts the found view to the field's declared type. A layout element of the wrong
    // class fails here, with the field name in the message.
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_banner_number, "field 'tvBannerNumber'");
    target.tvBannerNumber = finder.castView(view, R.id.tv_banner_number, "field 'tvBannerNumber'");
    // This ID comes from the io.rong.imkit R class, not the app's own R, matching the activity's
    // annotation for tvTitle. Both must agree for the lookup to reach the intended view.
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
    // The description names both the field and onClick because this one view feeds the cbCollect
    // field and also the click routing just below.
    view = finder.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onClick'");
    target.cbCollect = finder.castView(view, R.id.cb_collect, "field 'cbCollect'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on with a post after each click. A second tap on any of these views before that post runs is
    // dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // Every clickable view forwards to the same target.onClick, which tells them apart by
          // view ID. A new clickable view added here needs a matching case there.
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.call_phone, "field 'callPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    view = finder.findRequiredView(source, R.id.tv_more_genjin_history, "field 'tvMoreGenjinHistory' and method 'onClick'");
    target.tvMoreGenjinHistory = finder.castView(view, R.id.tv_more_genjin_history, "field 'tvMoreGenjinHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.list_genjin, "field 'listGenjin'");
    target.listGenjin = finder.castView(view, R.id.list_genjin, "field 'listGenjin'");
    view = finder.findRequiredView(source, R.id.tv_more_daikan_history, "field 'tvMoreDaikanHistory' and method 'onClick'");
    target.tvMoreDaikanHistory = finder.castView(view, R.id.tv_more_daikan_history, "field 'tvMoreDaikanHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.list_daikan, "field 'listDaikan'");
    target.listDaikan = finder.castView(view, R.id.list_daikan, "field 'listDaikan'");
    view = finder.findRequiredView(source, R.id.eidt_genjin, "field 'eidtGenjin' and method 'onClick'");
    target.eidtGenjin = finder.castView(view, R.id.eidt_genjin, "field 'eidtGenjin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.lay_status, "field 'layStatus'");
    target.layStatus = finder.castView(view, R.id.lay_status, "field 'layStatus'");
    view = finder.findRequiredView(source, R.id.lay_status_handle, "field 'layStatusHandle' and method 'onClick'");
    target.layStatusHandle = finder.castView(view, R.id.lay_status_handle, "field 'layStatusHandle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.status1, "field 'status1' and method 'onClick'");
    target.status1 = finder.castView(view, R.id.status1, "field 'status1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.status2, "field 'status2' and method 'onClick'");
    target.status2 = finder.castView(view, R.id.status2, "field 'status2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.status3, "field 'status3' and method 'onClick'");
    target.status3 = finder.castView(view, R.id.status3, "field 'status3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.status4, "field 'status4' and method 'onClick'");
    target.status4 = finder.castView(view, R.id.status4, "field 'status4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // No listener is attached to the radio group here; the activity adds its checked-change
    // listener itself in onCreate.
    view = finder.findRequiredView(source, R.id.group_select_status, "field 'groupSelectStatus'");
    target.groupSelectStatus = finder.castView(view, R.id.group_select_status, "field 'groupSelectStatus'");
    view = finder.findRequiredView(source, R.id.view_handle_out, "field 'viewHandleOut' and method 'onClick'");
    // The field is declared as a plain View, so the found view is stored without a castView step.
    target.viewHandleOut = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Clears each of the 31 fields set in bind. The click listeners attached to the views are not
   * removed by this method.
   */
  @Override
  public void unbind(T target) {
    // After this, activity code that reads one of these fields sees null, so unbind belongs after
    // all view work is finished.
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
    target.callPhone = null;
    target.layBottom = null;
    target.tvMoreGenjinHistory = null;
    target.listGenjin = null;
    target.tvMoreDaikanHistory = null;
    target.listDaikan = null;
    target.eidtGenjin = null;
    target.tvStatus = null;
    target.layStatus = null;
    target.layStatusHandle = null;
    target.status1 = null;
    target.status2 = null;
    target.status3 = null;
    target.status4 = null;
    target.groupSelectStatus = null;
    target.viewHandleOut = null;
  }
}
