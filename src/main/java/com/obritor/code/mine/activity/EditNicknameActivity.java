/*
 * Lets the user edit a name prefilled from the userName extra and returns it to the caller. Input
 * is one line of at most 20 characters; tapping the title bar's right area checks that it is not
 * empty, then puts the text back under userName in the launching intent and finishes with
 * RESULT_OK.
 */
package com.obritor.code.mine.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyUtil;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyerSet;
import com.brirevel.sunrunframwork.view.sidebar.ClearEditText;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

public class EditNicknameActivity extends BaseActivity {

    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.clear_edit)
    ClearEditText clearEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_edit_nickname);
        ButterKnife.bind(this);
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());

        clearEdit.setSingleLine(true);
        clearEdit.setHint("请输入姓名");
        clearEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        titleLayoutView.getTvRight().setTextSize(14.0f);
        titleLayoutView.getTvRight().setTextColor(getResources().getColor(R.color.text3));

        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty field makes verify throw FormatException carrying this hint text,
                    // which the catch shows through UIUtils.shortM while the screen stays open.
                    VerifyUtil.verify(clearEdit, new VerifyerSet.EmptyVerifyer("请输入姓名"));
                getIntent().putExtra("userName", clearEdit.getText().toString());


                setResult(RESULT_OK, getIntent());
                    finish();
                } catch (FormatException e) {
                    UIUtils.shortM(e.getLocalizedMessage());
                    e.printStackTrace();
                }


            }
        });

        // The prefill runs after the length filter is installed, and TextView applies its filters
        // to setText too, so an incoming 25-character name is cut to its first 20.
        clearEdit.setText(getIntent().getStringExtra("userName"));

    }
}
