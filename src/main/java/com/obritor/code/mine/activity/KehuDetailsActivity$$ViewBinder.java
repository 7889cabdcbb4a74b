/*
 * Binds the customer detail screen's views to fields of the activity and sends their clicks to its
 * single onClick handler, then clears those fields again on unbind. bind looks up each required
 * view by id, casts it to the field's declared type and assigns it. Eleven of the views also get a
 * debouncing click listener that passes the clicked view to target.onClick, which tells them apart
 * by id. unbind nulls the same 24 fields that bind assigned, so the activity stops holding
 * references to its views.
 */
package com.obritor.code.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

/**
 * The type parameter lets this binder serve subclasses of the activity as well. The bound fields
 * have no access modifier and live in the same package, so the binder writes them directly.
 */
public class KehuDetailsActivity$$ViewBinder<T extends KehuDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are bound in a fixed order. The first id missing from the layout makes findRequiredView
   * throw with the quoted description, which leaves earlier fields set and later ones still null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  // One local is reused for every lookup. Each listener captures target and receives the clicked
  // view as its argument, so reassigning this local later does not change listeners that are
  // already attached.
  View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mCustomerName'");
    // castView casts to the field's declared type and fails with the quoted description if the
    // layout has a different widget under that id.
    target.mCustomerName = finder.castView(view, R.id.tv_name, "field 'mCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mCustomerSex'");
    target.mCustomerSex = finder.castView(view, R.id.tv_sex, "field 'mCustomerSex'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mCustomerLevel'");
    target.mCustomerLevel = finder.castView(view, R.id.tv_level, "field 'mCustomerLevel'");
    view = finder.findRequiredView(source, R.id.grid_house_info, "field 'gridHouseInfo'");
    target.gridHouseInfo = finder.castView(view, R.id.grid_house_info, "field 'gridHouseInfo'");
    view = finder.findRequiredView(source, R.id.tv_house_descript, "field 'tvHouseDescript'");
    target.tvHouseDescript = finder.castView(view, R.id.tv_house_descript, "field 'tvHouseDescript'");
    view = finder.findRequiredView(source, R.id.plv_home, "field 'plvHome'");
    target.plvHome = finder.castView(view, R.id.plv_home, "field 'plvHome'");
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    // A description that also names a method marks an id that gets a click listener. Every such
    // listener calls the same onClick, which then switches on the view id.
    view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.call_phone, "field 'callPhone'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layBottom = finder.castView(view, R.id.lay_bottom, "field 'layBottom'");
    view = finder.findRequiredView(source, R.id.tv_more_genjin_history, "field 'tvMoreGenjinHistory' and method 'onClick'");
    target.tvMoreGenjinHistory = finder.castView(view, R.id.tv_more_genjin_history, "field 'tvMoreGenjinHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_genjin, "field 'listGenjin'");
    target.listGenjin = finder.castView(view, R.id.list_genjin, "field 'listGenjin'");
    view = finder.findRequiredView(source, R.id.tv_more_daikan_history, "field 'tvMoreDaikanHistory' and method 'onClick'");
    target.tvMoreDaikanHistory = finder.castView(view, R.id.tv_more_daikan_history, "field 'tvMoreDaikanHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_daikan, "field 'listDaikan'");
    target.listDaikan = finder.castView(view, R.id.list_daikan, "field 'listDaikan'");
    view = finder.findRequiredView(source, R.id.eidt_genjin, "field 'eidtGenjin' and method 'onClick'");
    target.eidtGenjin = finder.castView(view, R.id.eidt_genjin, "field 'eidtGenjin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.lay_status, "field 'layStatus'");
    target.layStatus = finder.castView(view, R.id.lay_status, "field 'layStatus'");
    view = finder.findRequiredView(source, R.id.lay_status_handle, "field 'layStatusHandle' and method 'onClick'");
    target.layStatusHandle = finder.castView(view, R.id.lay_status_handle, "field 'layStatusHandle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The five status buttons get click listeners here in addition to the RadioGroup checked
    // listener set in onCreate. A tap therefore fires both: one updates the label and the other
    // sends the state change.
    view = finder.findRequiredView(source, R.id.status1, "field 'status1' and method 'onClick'");
    target.status1 = finder.castView(view, R.id.status1, "field 'status1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status2, "field 'status2' and method 'onClick'");
    target.status2 = finder.castView(view, R.id.status2, "field 'status2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status3, "field 'status3' and method 'onClick'");
    target.status3 = finder.castView(view, R.id.status3, "field 'status3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status4, "field 'status4' and method 'onClick'");
    target.status4 = finder.castView(view, R.id.status4, "field 'status4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status5, "field 'status5' and method 'onClick'");
    target.status5 = finder.castView(view, R.id.status5, "field 'status5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_select_status, "field 'groupSelectStatus'");
    target.groupSelectStatus = finder.castView(view, R.id.group_select_status, "field 'groupSelectStatus'");
    view = finder.findRequiredView(source, R.id.view_handle_out, "field 'viewHandleOut' and method 'onClick'");
    // The field's type is plain View, so the found view is assigned without a cast.
    target.viewHandleOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set, so the views can be released. The click listeners
   * attached to the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mCustomerName = null;
    target.mCustomerSex = null;
    target.mCustomerLevel = null;
    target.gridHouseInfo = null;
    target.tvHouseDescript = null;
    target.plvHome = null;
    target.titleLayoutView = null;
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
    target.status5 = null;
    target.groupSelectStatus = null;
    target.viewHandleOut = null;
  }
}
