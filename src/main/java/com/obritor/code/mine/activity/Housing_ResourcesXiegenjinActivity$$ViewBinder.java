/*
 * Connects each widget field of Housing_ResourcesXiegenjinActivity to its view in a layout source,
 * and later releases them. bind looks up every id through the Butter Knife Finder, casts the view
 * to the field's type and stores it on the target. It also attaches the one click handler the
 * activity declares. The activity must not touch any of these fields before bind runs, and unbind
 * sets the same seventeen fields back to null.
 */
package com.obritor.code.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiImageUploadView;

/**
 * T is limited to the activity or its subclasses. Every field written here is assigned directly,
 * so each must be visible from this package rather than private.
 */
public class Housing_ResourcesXiegenjinActivity$$ViewBinder<T extends Housing_ResourcesXiegenjinActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. findRequiredView fails with the quoted description when an id is
     * absent from source, and castView fails the same way when the view has the wrong type. So one
     * mismatched layout entry stops the whole bind.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single view variable is reused for every id and only holds the latest lookup.
        view = (View) finder.findRequiredView(source, R.id.submit, "field 'submit'");
        target.submit = (Button) finder.castView(view, R.id.submit, "field 'submit'");
        view = (View) finder.findRequiredView(source, R.id.ch_1, "field 'ch_1'");
        target.ch_1 = (CheckBox) finder.castView(view, R.id.ch_1, "field 'ch_1'");
        view = (View) finder.findRequiredView(source, R.id.radiobt1, "field 'radiobt1'");
        target.radiobt1 = (RadioButton) finder.castView(view, R.id.radiobt1, "field 'radiobt1'");
        view = (View) finder.findRequiredView(source, R.id.radiobt2, "field 'radiobt2'");
        target.radiobt2 = (RadioButton) finder.castView(view, R.id.radiobt2, "field 'radiobt2'");
        view = (View) finder.findRequiredView(source, R.id.radiogp, "field 'radiogp'");
        target.radiogp = (RadioGroup) finder.castView(view, R.id.radiogp, "field 'radiogp'");
        view = (View) finder.findRequiredView(source, R.id.lin_upimg, "field 'linUpimg'");
        target.linUpimg = (LinearLayout) finder.castView(view, R.id.lin_upimg, "field 'linUpimg'");
        view = (View) finder.findRequiredView(source, R.id.lin_fangyuan, "field 'lin_fangyuan'");
        target.lin_fangyuan = (LinearLayout) finder.castView(view, R.id.lin_fangyuan, "field 'lin_fangyuan'");
        view = (View) finder.findRequiredView(source, R.id.mHousingText, "field 'mHousingText'");
        target.mHousingText = (TextView) finder.castView(view, R.id.mHousingText, "field 'mHousingText'");
        // v1 is declared as a plain View, so the found view is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.v1, "field 'v1'");
        target.v1 = view;
        view = (View) finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
        target.titleLayoutView = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
        view = (View) finder.findRequiredView(source, R.id.add_img, "field 'uploadPhoto'");
        target.uploadPhoto = (MultiImageUploadView) finder.castView(view, R.id.add_img, "field 'uploadPhoto'");
        // This description names both the field and the click method, because this one lookup
        // feeds both.
        view = (View) finder.findRequiredView(source, R.id.lin_txshijian, "field 'lin_txshijian' and method 'onClick_shijian'");
        target.lin_txshijian = (LinearLayout) finder.castView(view, R.id.lin_txshijian, "field 'lin_txshijian'");
        // The debouncing listener suppresses rapid repeated clicks, so quick taps on the
        // reminder-time row call onClick_shijian once. target is final so the anonymous class can
        // call back into it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick_shijian();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.te_txshijian, "field 'te_txshijian'");
        target.te_txshijian = (TextView) finder.castView(view, R.id.te_txshijian, "field 'te_txshijian'");
        view = (View) finder.findRequiredView(source, R.id.mTextContent, "field 'mTextContent'");
        target.mTextContent = (EditText) finder.castView(view, R.id.mTextContent, "field 'mTextContent'");
        view = (View) finder.findRequiredView(source, R.id.reminderContent, "field 'reminderContent'");
        target.reminderContent = (EditText) finder.castView(view, R.id.reminderContent, "field 'reminderContent'");
        view = (View) finder.findRequiredView(source, R.id.count, "field 'countText'");
        target.countText = (TextView) finder.castView(view, R.id.count, "field 'countText'");
        view = (View) finder.findRequiredView(source, R.id.img_size, "field 'img_size'");
        target.img_size = (TextView) finder.castView(view, R.id.img_size, "field 'img_size'");
    }

    /**
     * Clears exactly the fields assigned in bind, so the activity holds no widget references
     * afterwards. The listener set on the lin_txshijian view is not removed here.
     */
    public void unbind(T target) {
        target.submit = null;
        target.ch_1 = null;
        target.radiobt1 = null;
        target.radiobt2 = null;
        target.radiogp = null;
        target.linUpimg = null;
        target.lin_fangyuan = null;
        target.mHousingText = null;
        target.v1 = null;
        target.titleLayoutView = null;
        target.uploadPhoto = null;
        target.lin_txshijian = null;
        target.te_txshijian = null;
        target.mTextContent = null;
        target.reminderContent = null;
        target.countText = null;
        target.img_size = null;
    }
}
