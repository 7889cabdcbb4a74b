/*
 * Connects the customer-demand edit screen's fields and handlers to the views of its inflated
 * layout. bind resolves each view id through the finder, casts it to the declared field type and
 * stores it on the target. For the area text, building text and submit button it also attaches a
 * click listener that calls back into the target. For the notes box it attaches a text watcher
 * that does the same. unbind clears every field that bind set, so the target keeps no view
 * references once it is unbound.
 */
package com.obritor.code.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

/**
 * Assigns directly to the target's fields, so those fields must be non-private and in the same
 * package for this class to compile.
 */
public class Housing_CustomDetailUptActivity$$ViewBinder<T extends Housing_CustomDetailUptActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups one after another on the single local view variable; each pair is lookup then
   * cast, and listeners are attached to the view just found before the variable is reused for the
   * next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so a layout change that drops any of these ids breaks binding rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
    target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_need_area, "field 'mNeedAreaText' and method 'showAreaList'");
    target.mNeedAreaText = finder.castView(view, R.id.tv_need_area, "field 'mNeedAreaText'");
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens only one area dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showAreaList();
      }
    });
    // Same pattern as the area text: the field and the showBuildingList click share one lookup.
    view = finder.findRequiredView(source, R.id.tv_need_building, "field 'mNeedBuildingText' and method 'showBuildingList'");
    target.mNeedBuildingText = finder.castView(view, R.id.tv_need_building, "field 'mNeedBuildingText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showBuildingList();
      }
    });
    // The plain field bindings that follow need no listeners here; the activity itself attaches
    // its checked-change listeners to these radio buttons.
    view = finder.findRequiredView(source, R.id.radio_qiuzhu, "field 'radioQiuzhu'");
    target.radioQiuzhu = finder.castView(view, R.id.radio_qiuzhu, "field 'radioQiuzhu'");
    view = finder.findRequiredView(source, R.id.radio_qiugou, "field 'radioQiugou'");
    target.radioQiugou = finder.castView(view, R.id.radio_qiugou, "field 'radioQiugou'");
    view = finder.findRequiredView(source, R.id.edit_customer_name, "field 'editCustomerName'");
    target.editCustomerName = finder.castView(view, R.id.edit_customer_name, "field 'editCustomerName'");
    view = finder.findRequiredView(source, R.id.radio_male, "field 'radioMale'");
    target.radioMale = finder.castView(view, R.id.radio_male, "field 'radioMale'");
    view = finder.findRequiredView(source, R.id.radio_female, "field 'radioFemale'");
    target.radioFemale = finder.castView(view, R.id.radio_female, "field 'radioFemale'");
    view = finder.findRequiredView(source, R.id.edit_phone_number, "field 'editPhoneNumber'");
    target.editPhoneNumber = finder.castView(view, R.id.edit_phone_number, "field 'editPhoneNumber'");
    view = finder.findRequiredView(source, R.id.radio_level_a, "field 'radioLevelA'");
    target.radioLevelA = finder.castView(view, R.id.radio_level_a, "field 'radioLevelA'");
    view = finder.findRequiredView(source, R.id.radio_level_b, "field 'radioLevelB'");
    target.radioLevelB = finder.castView(view, R.id.radio_level_b, "field 'radioLevelB'");
    view = finder.findRequiredView(source, R.id.radio_level_c, "field 'radioLevelC'");
    target.radioLevelC = finder.castView(view, R.id.radio_level_c, "field 'radioLevelC'");
    view = finder.findRequiredView(source, R.id.radio_level_d, "field 'radioLevelD'");
    target.radioLevelD = finder.castView(view, R.id.radio_level_d, "field 'radioLevelD'");
    view = finder.findRequiredView(source, R.id.radio_zhuzhai, "field 'radioZhuzhai'");
    target.radioZhuzhai = finder.castView(view, R.id.radio_zhuzhai, "field 'radioZhuzhai'");
    view = finder.findRequiredView(source, R.id.radio_xiezilou, "field 'radioXiezilou'");
    target.radioXiezilou = finder.castView(view, R.id.radio_xiezilou, "field 'radioXiezilou'");
    view = finder.findRequiredView(source, R.id.radio_changfang, "field 'radioChangfang'");
    target.radioChangfang = finder.castView(view, R.id.radio_changfang, "field 'radioChangfang'");
    view = finder.findRequiredView(source, R.id.radio_shangpu, "field 'radioShangpu'");
    target.radioShangpu = finder.castView(view, R.id.radio_shangpu, "field 'radioShangpu'");
    view = finder.findRequiredView(source, R.id.edit_min_jiage, "field 'editMinJiage'");
    target.editMinJiage = finder.castView(view, R.id.edit_min_jiage, "field 'editMinJiage'");
    view = finder.findRequiredView(source, R.id.edit_max_jiage, "field 'editMaxJiage'");
    target.editMaxJiage = finder.castView(view, R.id.edit_max_jiage, "field 'editMaxJiage'");
    view = finder.findRequiredView(source, R.id.edit_min_mianji, "field 'editMinMianji'");
    target.editMinMianji = finder.castView(view, R.id.edit_min_mianji, "field 'editMinMianji'");
    view = finder.findRequiredView(source, R.id.edit_max_mianji, "field 'editMaxMianji'");
    target.editMaxMianji = finder.castView(view, R.id.edit_max_mianji, "field 'editMaxMianji'");
    view = finder.findRequiredView(source, R.id.edit_min_fangxing, "field 'editMinFangxing'");
    target.editMinFangxing = finder.castView(view, R.id.edit_min_fangxing, "field 'editMinFangxing'");
    view = finder.findRequiredView(source, R.id.edit_max_fangxing, "field 'editMaxFangxing'");
    target.editMaxFangxing = finder.castView(view, R.id.edit_max_fangxing, "field 'editMaxFangxing'");
    view = finder.findRequiredView(source, R.id.edit_min_cengshu, "field 'editMinCengshu'");
    target.editMinCengshu = finder.castView(view, R.id.edit_min_cengshu, "field 'editMinCengshu'");
    view = finder.findRequiredView(source, R.id.edit_max_cengshu, "field 'editMaxCengshu'");
    target.editMaxCengshu = finder.castView(view, R.id.edit_max_cengshu, "field 'editMaxCengshu'");
    view = finder.findRequiredView(source, R.id.radio_jiandan, "field 'radioJiandan'");
    target.radioJiandan = finder.castView(view, R.id.radio_jiandan, "field 'radioJiandan'");
    view = finder.findRequiredView(source, R.id.radio_zhongdeng, "field 'radioZhongdeng'");
    target.radioZhongdeng = finder.castView(view, R.id.radio_zhongdeng, "field 'radioZhongdeng'");
    view = finder.findRequiredView(source, R.id.radio_jing, "field 'radioJing'");
    target.radioJing = finder.castView(view, R.id.radio_jing, "field 'radioJing'");
    view = finder.findRequiredView(source, R.id.radio_maopi, "field 'radioMaopi'");
    target.radioMaopi = finder.castView(view, R.id.radio_maopi, "field 'radioMaopi'");
    view = finder.findRequiredView(source, R.id.radio_youxiao, "field 'radioYouxiao'");
    target.radioYouxiao = finder.castView(view, R.id.radio_youxiao, "field 'radioYouxiao'");
    view = finder.findRequiredView(source, R.id.radio_zanhuan, "field 'radioZanhuan'");
    target.radioZanhuan = finder.castView(view, R.id.radio_zanhuan, "field 'radioZanhuan'");
    view = finder.findRequiredView(source, R.id.radio_yizu, "field 'radioYizu'");
    target.radioYizu = finder.castView(view, R.id.radio_yizu, "field 'radioYizu'");
    view = finder.findRequiredView(source, R.id.radio_weizhi, "field 'radioWeizhi'");
    target.radioWeizhi = finder.castView(view, R.id.radio_weizhi, "field 'radioWeizhi'");
    view = finder.findRequiredView(source, R.id.radio_wuxiao, "field 'radioWuxiao'");
    target.radioWuxiao = finder.castView(view, R.id.radio_wuxiao, "field 'radioWuxiao'");
    // The notes box gets both a field and a text-change callback from one lookup.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'onContentChange'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only the during-change callback is forwarded, with all four arguments unchanged; the
      // activity recomputes its character counter from them.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContentChange(s, start, before, count);
      }

      // Left empty because only the during-change event is bound.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Left empty as well; nothing is done after the edit is applied.
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price_lab, "field 'tvPriceLab'");
    target.tvPriceLab = finder.castView(view, R.id.tv_price_lab, "field 'tvPriceLab'");
    // The submit button is bound as a field and to addCustomer; the debouncing listener keeps a
    // fast double tap from sending the save twice.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'addCustomer'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addCustomer();
      }
    });
    // The standby phone and radio group bindings come after the submit button, but the order has
    // no effect because each lookup stands alone.
    view = finder.findRequiredView(source, R.id.edit_standby_phone_number, "field 'mStandbyPhoneNumberEditText'");
    target.mStandbyPhoneNumberEditText = finder.castView(view, R.id.edit_standby_phone_number, "field 'mStandbyPhoneNumberEditText'");
    view = finder.findRequiredView(source, R.id.radio_type, "field 'radioType'");
    target.radioType = finder.castView(view, R.id.radio_type, "field 'radioType'");
  }

  /**
   * Sets every field bind assigned back to null so the views can be freed with the target; the
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // Clears the fields in the same order bind assigned them, which makes a missing entry easy to
    // spot when a binding is added or removed.
    target.titleLayoutView = null;
    target.mNeedAreaText = null;
    target.mNeedBuildingText = null;
    target.radioQiuzhu = null;
    target.radioQiugou = null;
    target.editCustomerName = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.editPhoneNumber = null;
    target.radioLevelA = null;
    target.radioLevelB = null;
    target.radioLevelC = null;
    target.radioLevelD = null;
    target.radioZhuzhai = null;
    target.radioXiezilou = null;
    target.radioChangfang = null;
    target.radioShangpu = null;
    target.editMinJiage = null;
    target.editMaxJiage = null;
    target.editMinMianji = null;
    target.editMaxMianji = null;
    target.editMinFangxing = null;
    target.editMaxFangxing = null;
    target.editMinCengshu = null;
    target.editMaxCengshu = null;
    target.radioJiandan = null;
    target.radioZhongdeng = null;
    target.radioJing = null;
    target.radioMaopi = null;
    target.radioYouxiao = null;
    target.radioZanhuan = null;
    target.radioYizu = null;
    target.radioWeizhi = null;
    target.radioWuxiao = null;
    target.editContent = null;
    target.tvNumber = null;
    target.tvPriceLab = null;
    target.submit = null;
    target.mStandbyPhoneNumberEditText = null;
    target.radioType = null;
  }
}
