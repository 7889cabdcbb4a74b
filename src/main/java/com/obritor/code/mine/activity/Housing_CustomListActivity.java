/*
 * Shows a customer list screen with a search box above a two-page pager, each page its own
 * HouseingCustom1_fragment with a different showName and tab title. Typing only records the text
 * in keyword. The search reaches a page only when the keyboard action fires, which copies keyword
 * into the fragment on the current page and calls its reshPage. The back area finishes the
 * activity.
 */
package com.obritor.code.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.message.adapter.MessageVPAdapter;
import com.obritor.code.mine.fragment.HouseingCustom1_fragment;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class Housing_CustomListActivity extends BaseActivity {

    @Bind(R.id.back_area)
    RelativeLayout backArea;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.tabs_gonggao)
    PagerSlidingTabStrip tabsGonggao;
    @Bind(R.id.vp_gonggao)
    ViewPager vpGonggao;
    @Bind(R.id.iv_right_icon)
    ImageView iv_right_icon;
    MessageVPAdapter vpAdapter;
    @Override
    protected void onCreate(Bundle arg0) {
        // 设置页面样式
        setContentView(R.layout.ui_activity_housingcustom);
        ButterKnife.bind(this);
        // Saved fragments are not restored; the pager always gets the instances created below.
        super.onCreate(null);

        iv_right_icon.setVisibility(View.GONE);
        search.setHint("请输入客户名称");

        // Both pages use the same fragment class and differ only in showName. The title array
        // order must match the order the fragments are added, so the first title labels
        // type1_fragment.
        vpAdapter = new MessageVPAdapter(getSupportFragmentManager());
        HouseingCustom1_fragment type1_fragment = new HouseingCustom1_fragment();
        HouseingCustom1_fragment type2_fragment = new HouseingCustom1_fragment();
        type1_fragment.showName = "租房";
        type2_fragment.showName = "买房";
        baseFragments.add(type1_fragment);
        baseFragments.add(type2_fragment);
        vpAdapter.setFragments(baseFragments);
        vpAdapter.setFragmentTitles(new String[]{"求租", "求购"});
        vpGonggao.setAdapter(vpAdapter);
        // With two pages this limit is 2, so the pager keeps both fragments created instead of
        // destroying the page that is not shown.
        vpGonggao.setOffscreenPageLimit(baseFragments.size());
        tabsGonggao.setViewPager(vpGonggao);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field rather than the changed span. keyword stays null until the
                // first edit, so a search action before any typing hands null to the fragment.
                keyword = search.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Page index 0 is the first fragment added and 1 the second; any other index does
                // nothing.
                if (vpGonggao.getCurrentItem() == 0) {
                    if (type1_fragment != null) {
                        type1_fragment.keywords = keyword;
                        type1_fragment.reshPage();
                    }
                } else if (vpGonggao.getCurrentItem() == 1) {
                    if (type2_fragment != null) {
                        type2_fragment.keywords = keyword;
                        type2_fragment.reshPage();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of it still runs.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private List<BaseFragment> baseFragments = new ArrayList<>();

    String keyword;

    @OnClick(R.id.back_area)
    public void onClick() {
        finish();
    }
}
