/*
 * Binds the edit-house screen's views to the activity and connects their events. bind looks up
 * every required id in source, casts each view to the type of its field and stores it on target.
 * It routes clicks on the selectable rows and the submit button to target.onClick, and routes text
 * changes in the remark box to target.onContentChange. unbind later nulls every field that bind
 * filled, so bind must run before the activity reads any view and unbind only after its last use.
 */
package com.obritor.code.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.code.common.widget.FlowCheckLayout;
import com.obritor.code.common.widget.FlowRadioGroup;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiImageUploadView;

/**
 * T is bounded by the activity so the binder can assign its package-private view fields and call
 * onClick and onContentChange directly; the same binder also serves any subclass of that activity.
 */
public class Housing_resourcesEditActivity$$ViewBinder<T extends Housing_resourcesEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run in a fixed order. Each id is found, cast and stored before the next lookup
   * overwrites the shared local view, so a listener has to be attached right after its own lookup
   * and before view is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // field, and the method where there is one, in that error; castView reports a type mismatch
    // with the same text.
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    // The description names both the field and onClick because this row is stored on target and
    // also made clickable.
    view = finder.findRequiredView(source, R.id.lay_area, "field 'layArea' and method 'onClick'");
    target.layArea = (LinearLayout) finder.castView(view, R.id.lay_area, "field 'layArea'");
    // DebouncingOnClickListener drops further clicks that arrive in the same main-thread frame as
    // one it has already passed on, so one tap enters onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this single target.onClick, and the activity tells them
        // apart by view.getId(); a new clickable view bound here also needs a matching case there.
        target.onClick(p0);
      }
    });
    // uploadPhoto is only stored here; the activity sets its columns, limit and image listener
    // itself in onCreate.
    view = finder.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto'");
    target.uploadPhoto = (MultiImageUploadView) finder.castView(view, R.id.upload_photo, "field 'uploadPhoto'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_loupan, "field 'tvLoupan'");
    target.tvLoupan = (TextView) finder.castView(view, R.id.tv_loupan, "field 'tvLoupan'");
    view = finder.findRequiredView(source, R.id.lay_loupan, "field 'layLoupan' and method 'onClick'");
    target.layLoupan = (LinearLayout) finder.castView(view, R.id.lay_loupan, "field 'layLoupan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // radioChuzu is cast to the platform RadioGroup while most choice groups below are
    // FlowRadioGroup; each cast type must match the field type the activity declares.
    view = finder.findRequiredView(source, R.id.radio_chuzu, "field 'radioChuzu'");
    target.radioChuzu = (RadioGroup) finder.castView(view, R.id.radio_chuzu, "field 'radioChuzu'");
    view = finder.findRequiredView(source, R.id.edit_chuzhu_price, "field 'editChuzhuPrice'");
    target.editChuzhuPrice = (EditText) finder.castView(view, R.id.edit_chuzhu_price, "field 'editChuzhuPrice'");
    view = finder.findRequiredView(source, R.id.edit_chushou_price, "field 'editChushouPrice'");
    target.editChushouPrice = (EditText) finder.castView(view, R.id.edit_chushou_price, "field 'editChushouPrice'");
    view = finder.findRequiredView(source, R.id.tv_mianji, "field 'tvMianji'");
    // tvMianji is cast to EditText despite its prefix, as are tvYezhu, tvBakPhone and tvPhone,
    // because the activity declares them that way; castView fails at bind time if the layout holds
    // another type.
    target.tvMianji = (EditText) finder.castView(view, R.id.tv_mianji, "field 'tvMianji'");
    view = finder.findRequiredView(source, R.id.radio_yongtu, "field 'radioYongtu'");
    target.radioYongtu = (FlowRadioGroup) finder.castView(view, R.id.radio_yongtu, "field 'radioYongtu'");
    view = finder.findRequiredView(source, R.id.radio_leixing, "field 'radioLeixing'");
    target.radioLeixing = (FlowRadioGroup) finder.castView(view, R.id.radio_leixing, "field 'radioLeixing'");
    view = finder.findRequiredView(source, R.id.radio_zhuangxiu, "field 'radioZhuangxiu'");
    target.radioZhuangxiu = (FlowRadioGroup) finder.castView(view, R.id.radio_zhuangxiu, "field 'radioZhuangxiu'");
    view = finder.findRequiredView(source, R.id.tv_niandai, "field 'tvNiandai'");
    target.tvNiandai = (TextView) finder.castView(view, R.id.tv_niandai, "field 'tvNiandai'");
    view = finder.findRequiredView(source, R.id.radio_fangxiang, "field 'radioFangxiang'");
    target.radioFangxiang = (FlowRadioGroup) finder.castView(view, R.id.radio_fangxiang, "field 'radioFangxiang'");
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing'");
    target.tvHuxing = (TextView) finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    view = finder.findRequiredView(source, R.id.lay_huxing, "field 'layHuxing' and method 'onClick'");
    target.layHuxing = (LinearLayout) finder.castView(view, R.id.lay_huxing, "field 'layHuxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_louceng, "field 'tvLouceng'");
    target.tvLouceng = (TextView) finder.castView(view, R.id.tv_louceng, "field 'tvLouceng'");
    // layLouceng and layMendong both go to onClick, where they share one case that starts the same
    // building, unit, floor and room selection chain.
    view = finder.findRequiredView(source, R.id.lay_louceng, "field 'layLouceng' and method 'onClick'");
    target.layLouceng = (LinearLayout) finder.castView(view, R.id.lay_louceng, "field 'layLouceng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mendong, "field 'tvMendong'");
    target.tvMendong = (TextView) finder.castView(view, R.id.tv_mendong, "field 'tvMendong'");
    view = finder.findRequiredView(source, R.id.lay_mendong, "field 'layMendong' and method 'onClick'");
    target.layMendong = (LinearLayout) finder.castView(view, R.id.lay_mendong, "field 'layMendong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_dianti, "field 'radioDianti'");
    target.radioDianti = (FlowRadioGroup) finder.castView(view, R.id.radio_dianti, "field 'radioDianti'");
    view = finder.findRequiredView(source, R.id.radio_liangzheng, "field 'radioLiangzheng'");
    target.radioLiangzheng = (FlowRadioGroup) finder.castView(view, R.id.radio_liangzheng, "field 'radioLiangzheng'");
    view = finder.findRequiredView(source, R.id.radio_zhuangtai, "field 'radioZhuangtai'");
    target.radioZhuangtai = (FlowRadioGroup) finder.castView(view, R.id.radio_zhuangtai, "field 'radioZhuangtai'");
    // checkboxsLabels is the only FlowCheckLayout bound here; it allows several checked items,
    // which the activity reads back as a list on submit.
    view = finder.findRequiredView(source, R.id.checkboxs_labels, "field 'checkboxsLabels'");
    target.checkboxsLabels = (FlowCheckLayout) finder.castView(view, R.id.checkboxs_labels, "field 'checkboxsLabels'");
    view = finder.findRequiredView(source, R.id.tv_yaoshi, "field 'tvYaoshi'");
    target.tvYaoshi = (TextView) finder.castView(view, R.id.tv_yaoshi, "field 'tvYaoshi'");
    view = finder.findRequiredView(source, R.id.lay_yaoshi, "field 'layYaoshi' and method 'onClick'");
    target.layYaoshi = (LinearLayout) finder.castView(view, R.id.lay_yaoshi, "field 'layYaoshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit_remark gets a text listener instead of a click listener, which is why onContentChange
    // is named in its description.
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark' and method 'onContentChange'");
    target.editRemark = (EditText) finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // beforeTextChanged and afterTextChanged are left empty; only onTextChanged is forwarded to
      // the activity.
      @Override
      public void afterTextChanged(Editable p0) {
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Arguments pass through unchanged as text, start, before and count. onContentChange
        // ignores them and re-reads editRemark, so the counter shows the text after the edit.
        target.onContentChange(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inputNumber, "field 'tvInputNumber'");
    target.tvInputNumber = (TextView) finder.castView(view, R.id.tv_inputNumber, "field 'tvInputNumber'");
    view = finder.findRequiredView(source, R.id.tv_yezhu, "field 'tvYezhu'");
    target.tvYezhu = (EditText) finder.castView(view, R.id.tv_yezhu, "field 'tvYezhu'");
    view = finder.findRequiredView(source, R.id.radio_sex, "field 'radioSex'");
    target.radioSex = (FlowRadioGroup) finder.castView(view, R.id.radio_sex, "field 'radioSex'");
    view = finder.findRequiredView(source, R.id.tv_bakPhone, "field 'tvBakPhone'");
    target.tvBakPhone = (EditText) finder.castView(view, R.id.tv_bakPhone, "field 'tvBakPhone'");
    view = finder.findRequiredView(source, R.id.lay_niandai, "field 'layNiandai' and method 'onClick'");
    target.layNiandai = (LinearLayout) finder.castView(view, R.id.lay_niandai, "field 'layNiandai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // submit also routes to onClick, whose submit case starts the photo upload and then the save.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = (Button) finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (EditText) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvImageNumber, "field 'tvImageNumber'");
    target.tvImageNumber = (TextView) finder.castView(view, R.id.tvImageNumber, "field 'tvImageNumber'");
  }

  /**
   * Clears every field that bind set so the activity stops holding view references; the listeners
   * attached in bind are not removed from the views.
   */
  @Override
  public void unbind(T target) {
    target.titleLayoutView = null;
    target.layArea = null;
    target.uploadPhoto = null;
    target.tvArea = null;
    target.tvLoupan = null;
    target.layLoupan = null;
    target.radioChuzu = null;
    target.editChuzhuPrice = null;
    target.editChushouPrice = null;
    target.tvMianji = null;
    target.radioYongtu = null;
    target.radioLeixing = null;
    target.radioZhuangxiu = null;
    target.tvNiandai = null;
    target.radioFangxiang = null;
    target.tvHuxing = null;
    target.layHuxing = null;
    target.tvLouceng = null;
    target.layLouceng = null;
    target.tvMendong = null;
    target.layMendong = null;
    target.radioDianti = null;
    target.radioLiangzheng = null;
    target.radioZhuangtai = null;
    target.checkboxsLabels = null;
    target.tvYaoshi = null;
    target.layYaoshi = null;
    target.editRemark = null;
    target.tvInputNumber = null;
    target.tvYezhu = null;
    target.radioSex = null;
    target.tvBakPhone = null;
    target.layNiandai = null;
    target.scrollview = null;
    target.submit = null;
    target.tvPhone = null;
    target.tvImageNumber = null;
  }
}
