/*
 * Binds the verification screen's views to the activity's fields: the title bar, three image
 * upload slots, the submit button, the card number and deposit bank inputs, and the bank name text
 * and its row. bind finds each required view by id, casts it to its field type and assigns it.
 * Submit and the bank row both get a debounced listener that calls the same onClick(View), which
 * tells them apart by id. unbind clears all nine fields.
 */
package com.obritor.code.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.SingleImageUploadView;

public class RenzhengActivity$$ViewBinder<T extends RenzhengActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView or castView fails with the quoted field description if an id is missing
        // from the layout or its view has the wrong type.
        view = finder.findRequiredView(source, R.id.title_layout_view, "field 'titleLayoutView'");
        target.titleLayoutView = finder.castView(view, R.id.title_layout_view, "field 'titleLayoutView'");
        view = finder.findRequiredView(source, R.id.upload_1, "field 'upload1'");
        target.upload1 = finder.castView(view, R.id.upload_1, "field 'upload1'");
        view = finder.findRequiredView(source, R.id.upload_2, "field 'upload2'");
        target.upload2 = finder.castView(view, R.id.upload_2, "field 'upload2'");
        view = finder.findRequiredView(source, R.id.upload_3, "field 'upload3'");
        target.upload3 = finder.castView(view, R.id.upload_3, "field 'upload3'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        // The debouncing listener drops rapid repeated taps, so a quick double tap on submit
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.et_credit_card_num, "field 'et_credit_card_num'");
        target.et_credit_card_num = finder.castView(view, R.id.et_credit_card_num, "field 'et_credit_card_num'");
        view = finder.findRequiredView(source, R.id.et_bank_of_deposit, "field 'et_bank_of_deposit'");
        target.et_bank_of_deposit = finder.castView(view, R.id.et_bank_of_deposit, "field 'et_bank_of_deposit'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
        target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
        // The bank row shares onClick with submit. The view passed in carries its id, so the
        // switch there picks the bank selection branch.
        view = finder.findRequiredView(source, R.id.ll_bank_name, "field 'll_bank_name' and method 'onClick'");
        target.ll_bank_name = finder.castView(view, R.id.ll_bank_name, "field 'll_bank_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleLayoutView = null;
        target.upload1 = null;
        target.upload2 = null;
        target.upload3 = null;
        target.submit = null;
        target.et_credit_card_num = null;
        target.et_bank_of_deposit = null;
        target.tv_bank_name = null;
        target.ll_bank_name = null;
    }
}
