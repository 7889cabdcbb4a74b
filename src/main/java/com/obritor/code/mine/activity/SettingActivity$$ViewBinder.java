/*
 * Connects the settings screen's views to the activity's fields by resource id, and routes clicks
 * on five of them to the activity's single onClick method. The two check boxes, the version row
 * and the title bar are bound as fields only, with no listener attached. unbind nulls all nine
 * fields that bind set.
 */
package com.obritor.code.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.ItemView;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if its id is missing, so the layout
    // must contain all nine views.
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    view = finder.findRequiredView(source, R.id.item_shenliu_setting, "field 'itemShenliuSetting' and method 'onClick'");
    target.itemShenliuSetting = finder.castView(view, R.id.item_shenliu_setting, "field 'itemShenliuSetting'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives right after the
    // first, so a quick double tap does not start a row's action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each row passes its own view, which lets the activity's onClick tell the rows apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_change_psd, "field 'itemChangePsd' and method 'onClick'");
    target.itemChangePsd = finder.castView(view, R.id.item_change_psd, "field 'itemChangePsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_chear_data, "field 'itemChearData' and method 'onClick'");
    target.itemChearData = finder.castView(view, R.id.item_chear_data, "field 'itemChearData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_bind_device, "field 'itemBindDevice' and method 'onClick'");
    target.itemBindDevice = finder.castView(view, R.id.item_bind_device, "field 'itemBindDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity toggles checkShenliu itself when its row is clicked, which is why no listener
    // is needed here.
    view = finder.findRequiredView(source, R.id.check_shenliu, "field 'checkShenliu'");
    target.checkShenliu = finder.castView(view, R.id.check_shenliu, "field 'checkShenliu'");
    view = finder.findRequiredView(source, R.id.check_bind_device, "field 'checkBindDevice'");
    target.checkBindDevice = finder.castView(view, R.id.check_bind_device, "field 'checkBindDevice'");
    view = finder.findRequiredView(source, R.id.item_version, "field 'itemVersion'");
    target.itemVersion = finder.castView(view, R.id.item_version, "field 'itemVersion'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the nine fields set in bind.
    target.titleLayoutView = null;
    target.itemShenliuSetting = null;
    target.itemChangePsd = null;
    target.itemChearData = null;
    target.itemBindDevice = null;
    target.btnExit = null;
    target.checkShenliu = null;
    target.checkBindDevice = null;
    target.itemVersion = null;
  }
}
