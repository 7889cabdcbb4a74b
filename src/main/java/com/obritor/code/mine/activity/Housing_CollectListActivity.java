/*
 * Hosts two HouseingCollect1_fragment pages in a ViewPager with tabs, the first for 出售 houses and
 * the second for 出租. The search field stores its text in keyword, and its editor action hands that
 * keyword to the fragment on the visible page and refreshes it. The more button opens
 * Housing_CollectDelActivity for the visible page's kind. On any return from another activity, the
 * visible page is refreshed.
 */
package com.obritor.code.mine.activity;

import android.content.Intent;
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
import com.obritor.code.mine.fragment.HouseingCollect1_fragment;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class Housing_CollectListActivity extends BaseActivity {
    @Bind(R.id.back_area)
    RelativeLayout backArea;
    @Bind(R.id.tabs_gonggao)
    PagerSlidingTabStrip tabsGonggao;
    @Bind(R.id.vp_gonggao)
    ViewPager vpGonggao;
    @Bind(R.id.more)
    RelativeLayout more;
    @Bind(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @Bind(R.id.search)
    EditText search;
    MessageVPAdapter vpAdapter;

    /**
     * Kept as fields so that the search action and onActivityResult can reach the page being
     * shown.
     */
    HouseingCollect1_fragment fragmentType1, fragmentType2;
    private List<BaseFragment> baseFragments = new ArrayList<>();
    String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_activity_housingcollect);
        ButterKnife.bind(this);
        // The views are bound before super.onCreate so they can be used during base setup.
        // Saved fragments are not restored; the pager always gets the instances created below.
        super.onCreate(null);
        more.setVisibility(View.VISIBLE);
        iv_right_icon.setVisibility(View.GONE);
        vpAdapter = new MessageVPAdapter(getSupportFragmentManager());
        fragmentType1 = new HouseingCollect1_fragment();
        fragmentType2 = new HouseingCollect1_fragment();
        // showName is set before the fragments go into the adapter; at creation, the two differ
        // only in this value.
        fragmentType1.showName="出售";
        fragmentType2.showName="出租";
        baseFragments.add(fragmentType1);
        baseFragments.add(fragmentType2);
        vpAdapter.setFragments(baseFragments);
        vpAdapter.setFragmentTitles(new String[]{"二手房", "出租房"});
        vpGonggao.setAdapter(vpAdapter);
        // A limit equal to the page count keeps both fragments alive, so either one can be
        // refreshed after switching tabs.
        vpGonggao.setOffscreenPageLimit(baseFragments.size());
        tabsGonggao.setViewPager(vpGonggao);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword is updated on every edit but only reaches a fragment when the editor
                // action fires.
                keyword = search.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Page index 0 is the 出售 fragment and 1 is the 出租 one, matching the order in which
                // they were added above.
                if (vpGonggao.getCurrentItem() == 0 && fragmentType1!=null){
                    fragmentType1.keyword = keyword;
                    fragmentType1.reshPage();
                }else if(vpGonggao.getCurrentItem()==1 && fragmentType2!=null){
                    fragmentType2.keyword = keyword;
                    fragmentType2.reshPage();
                }
                // Returning false leaves the event unconsumed, so the keyboard still performs its
                // default action.
                return false;
            }
        });
    }

    @OnClick({R.id.back_area, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_area:
                finish();
                break;
            case R.id.more: {
                Intent intent = new Intent(that, Housing_CollectDelActivity.class);
                // Any page other than 0 opens the rent view, so the deletion screen always matches
                // the visible tab.
                intent.putExtra("showName", vpGonggao.getCurrentItem() == 0 ? "出售" : "出租");
                startActivityForResult(intent, 0x88);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The visible page reloads whatever the request or result code, so returning from the
        // deletion screen shows the remaining collections.
        if (vpGonggao.getCurrentItem() == 0 && fragmentType1 != null) {
            fragmentType1.reshPage();
        } else if (vpGonggao.getCurrentItem() == 1 && fragmentType2 != null) {
            fragmentType2.reshPage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the bound view fields.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
