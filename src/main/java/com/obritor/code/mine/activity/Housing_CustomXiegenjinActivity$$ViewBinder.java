/*
 * Connects the follow-up form's views to a Housing_CustomXiegenjinActivity. bind resolves each
 * required view by id, stores it in the matching field, and wires three callbacks: a debounced
 * click on the reminder-time row to onClick_shijian, a debounced click on the submit button to
 * submitData, and a text watcher on the content field to onContentChange. unbind sets every bound
 * field back to null so the activity no longer holds the views.
 */
package com.obritor.code.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;

public class Housing_CustomXiegenjinActivity$$ViewBinder<T extends Housing_CustomXiegenjinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView throws an exception mentioning the quoted field description when the
    // id is absent. The layout must therefore contain every one of these views, or binding fails
    // before the activity can use any of them.
    view = finder.findRequiredView(source, R.id.radiobt1, "field 'radiobt1'");
    target.radiobt1 = finder.castView(view, R.id.radiobt1, "field 'radiobt1'");
    view = finder.findRequiredView(source, R.id.radiobt2, "field 'radiobt2'");
    target.radiobt2 = finder.castView(view, R.id.radiobt2, "field 'radiobt2'");
    view = finder.findRequiredView(source, R.id.radiogp, "field 'radiogp'");
    target.radiogp = finder.castView(view, R.id.radiogp, "field 'radiogp'");
    view = finder.findRequiredView(source, R.id.lin_fangyuan, "field 'linFangyuan'");
    target.linFangyuan = finder.castView(view, R.id.lin_fangyuan, "field 'linFangyuan'");
    view = finder.findRequiredView(source, R.id.lin_txneirong, "field 'linTxneirong'");
    target.linTxneirong = finder.castView(view, R.id.lin_txneirong, "field 'linTxneirong'");
    view = finder.findRequiredView(source, R.id.lin_txshijian, "field 'linTxshijian' and method 'onClick_shijian'");
    target.linTxshijian = finder.castView(view, R.id.lin_txshijian, "field 'linTxshijian'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread. A quick double tap on the time row therefore normally reaches
    // onClick_shijian once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_shijian();
      }
    });
    // The three divider views are stored as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v3 = view;
    view = finder.findRequiredView(source, R.id.te_txshijian, "field 'te_txshijian'");
    target.te_txshijian = finder.castView(view, R.id.te_txshijian, "field 'te_txshijian'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'submitData'");
    target.mSubmitBtn = finder.castView(view, R.id.btn_submit, "field 'mSubmitBtn'");
    // The same debouncing applies to the submit button, so a rapid double tap normally reaches
    // submitData once rather than sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mTextContent' and method 'onContentChange'");
    target.mTextContent = finder.castView(view, R.id.edit_content, "field 'mTextContent'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContentChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The remaining views get field assignments only, with no listeners attached.
    view = finder.findRequiredView(source, R.id.tv_housing, "field 'mHousingText'");
    target.mHousingText = finder.castView(view, R.id.tv_housing, "field 'mHousingText'");
    view = finder.findRequiredView(source, R.id.tv_edit_number, "field 'mTextNumber'");
    target.mTextNumber = finder.castView(view, R.id.tv_edit_number, "field 'mTextNumber'");
    view = finder.findRequiredView(source, R.id.check_remind, "field 'mCheckRemind'");
    target.mCheckRemind = finder.castView(view, R.id.check_remind, "field 'mCheckRemind'");
    view = finder.findRequiredView(source, R.id.edit_remind_content, "field 'mEditRemindContent'");
    target.mEditRemindContent = finder.castView(view, R.id.edit_remind_content, "field 'mEditRemindContent'");
    view = finder.findRequiredView(source, R.id.fl_fangyuan, "field 'flFangyuan'");
    target.flFangyuan = finder.castView(view, R.id.fl_fangyuan, "field 'flFangyuan'");
  }

  /**
   * Listeners attached in bind remain on their views; only the activity's references to the
   * seventeen fields are cleared.
   */
  @Override public void unbind(T target) {
    target.radiobt1 = null;
    target.radiobt2 = null;
    target.radiogp = null;
    target.linFangyuan = null;
    target.linTxneirong = null;
    target.linTxshijian = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.te_txshijian = null;
    target.mSubmitBtn = null;
    target.mTextContent = null;
    target.mHousingText = null;
    target.mTextNumber = null;
    target.mCheckRemind = null;
    target.mEditRemindContent = null;
    target.flFangyuan = null;
  }
}
