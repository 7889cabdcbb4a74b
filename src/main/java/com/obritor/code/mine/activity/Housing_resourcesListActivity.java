/*
 * Shows the user's housing listings on two pages, one fragment each, with a tab strip over a
 * ViewPager and a search box that applies to the visible page. onCreate inflates and binds the
 * views, builds both fragments and the adapter, then attaches two listeners. Typing only records
 * the text in keyword; the editor action pushes that keyword into whichever fragment is current
 * and reloads it. onDestroy releases the bound views, and the back area ends the screen.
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
import com.obritor.code.mine.fragment.HouseingResources1_fragment;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class Housing_resourcesListActivity extends BaseActivity {

    @Bind(R.id.back_area)
    RelativeLayout backArea;
    @Bind(R.id.tabs_gonggao)
    PagerSlidingTabStrip tabsGonggao;
    @Bind(R.id.vp_gonggao)
    ViewPager vpGonggao;
    @Bind(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @Bind(R.id.search)
    EditText search;

    /**
     * Holds the last text seen in the search box. It stays null until the user types, so a search
     * before any typing hands null to the fragment.
     */
    String keyword;


    private List<BaseFragment> baseFragments = new ArrayList<>();
    MessageVPAdapter vpAdapter;

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.ui_activity_housingresources);
        ButterKnife.bind(this);
        // Saved fragments are not restored; the pager always gets the instances created below.
        super.onCreate(null);

        iv_right_icon.setVisibility(View.GONE);
        vpAdapter = new MessageVPAdapter(getSupportFragmentManager());


        // Both pages use the same fragment class and differ only by showName and, later, keyword.
        // The order they are added to baseFragments fixes them as pages 0 and 1 and matches the
        // order of the two titles.
        final HouseingResources1_fragment fragmentType1 = new HouseingResources1_fragment();

        final HouseingResources1_fragment fragmentType2 = new HouseingResources1_fragment();

        fragmentType1.showName = "出售";

        fragmentType2.showName = "出租";

        baseFragments.add(fragmentType1);

        baseFragments.add(fragmentType2);

        vpAdapter.setFragments(baseFragments);
        vpAdapter.setFragmentTitles(new String[]{"我的出售", "我的出租"});
        UIUtils.showLoadDialog(that, "加载中..");
        // The adapter is set before setViewPager, so the pager already has its pages and titles
        // when the tab strip is attached.
        vpGonggao.setAdapter(vpAdapter);

        tabsGonggao.setViewPager(vpGonggao);
        UIUtils.cancelLoadDialog();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = search.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Page index 0 is fragmentType1 and index 1 is fragmentType2 because of the add
                // order above; any other index changes nothing.
                if (vpGonggao.getCurrentItem() == 0) {
                    if (fragmentType1 != null) {
                        fragmentType1.keyword = keyword;
                        fragmentType1.reshPage();
                    }
                } else if (vpGonggao.getCurrentItem() == 1) {
                    if (fragmentType2 != null) {
                        fragmentType2.keyword = keyword;
                        fragmentType2.reshPage();
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // of the editor action still runs.
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // ButterKnife.unbind runs the binder's unbind, which sets the five view fields to null.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.back_area)
    public void onClick() {
        finish();
    }
}
