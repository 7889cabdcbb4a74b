/*
 * Shows a search box above two SearchHouseFragment pages, whose showName values are SEARCH_HISTORY
 * and MY_ATTENTION, plus a toggle between two listing types. The chosen type is kept in the type
 * field and is also written into this activity's own intent extra showName. The search action
 * forwards that extra, together with the typed text, to StartIntent.startSearchHousingActivity.
 * onCreate builds the pager and reads the starting type, and setTypeName keeps the field, the
 * label and the extra in step. refreshAttentionList and getAttention give other code access to the
 * second fragment.
 */
package com.obritor.code.main.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.handhouse.mode.SearchConditionBean;
import com.obritor.code.main.fragment.SearchHouseFragment;
import com.obritor.code.message.adapter.MessageVPAdapter;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


    @Bind(R.id.search)
    EditText editSearch;
    @Bind(R.id.back_area)
    RelativeLayout backArea;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tabs_gonggao)
    PagerSlidingTabStrip tabsGonggao;
    @Bind(R.id.vp_gonggao)
    ViewPager vpGonggao;
    MessageVPAdapter vpAdapter;
    String searchString;
    private SearchHouseFragment fragmentType1;
    /**
     * The page that refreshAttentionList and getAttention reach; it is assigned only in onCreate.
     */
    private SearchHouseFragment fragmentType2;
    /**
     * Holds only 0 or 1; onCreate and the popup options never store any other value.
     */
    int type = 0;
    private List<BaseFragment> baseFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored; the pager always gets the instances created below.
        super.onCreate(null);
        setContentView(R.layout.ui_activity_search_history);
        ButterKnife.bind(this);


        // Sets the key SaveSearchUtils stores searches under before any page is built.
        SaveSearchUtils.setCacheKey("SEARCH_STRING");
        setStatusBarTintColor(Color.WHITE);
        // Any showName other than the exact literal selects type 1, including a missing extra
        // (null). Calling equals on the literal avoids a null check.
        type = "出售".equals(getIntent().getStringExtra("showName"))?0:1;
        // Also rewrites the showName extra, so a missing or unknown value becomes the type-1
        // literal before the search action reads it.
        setTypeName(type);
        vpAdapter = new MessageVPAdapter(getSupportFragmentManager());
        fragmentType1 = new SearchHouseFragment();
        fragmentType2 = new SearchHouseFragment();
        fragmentType1.showName = "SEARCH_HISTORY";
        fragmentType2.showName = "MY_ATTENTION";
        // List order fixes page order: index 0 is fragmentType1 and index 1 is fragmentType2,
        // matching the two titles set below.
        baseFragments.add(fragmentType1);
        baseFragments.add(fragmentType2);

        vpAdapter.setFragments(baseFragments);
        vpAdapter.setFragmentTitles(new String[]{"搜索历史", "我的关注"});
        vpGonggao.setAdapter(vpAdapter);
        // An offscreen limit equal to the page count (two) keeps both fragments alive, so
        // fragmentType2 is not torn down while the first page is showing.
        vpGonggao.setOffscreenPageLimit(baseFragments.size());
        tabsGonggao.setViewPager(vpGonggao);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action lands here, not only search. The text is read fresh, and the
                // showName extra carries the type last set by setTypeName.
                if (!EmptyDeal.empty(editSearch)) {
                    StartIntent.startSearchHousingActivity(that, editSearch.getText().toString(),getIntent().getStringExtra("showName"));
                } else {
                    UIUtils.shortM("请输入搜索内容");
                    // Returning true consumes the action when the box is empty. After a launch the
                    // method returns false, so the default editor handling still runs.
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.back_area, R.id.tv_cancel, R.id.tv_type})
    public void onClick(View view) {
        // back_area and tv_cancel both just finish; tv_type opens the type chooser.
        switch (view.getId()) {
            case R.id.back_area:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_type:
                View rootView = LayoutInflater.from(that).inflate(R.layout.dialog_home_top,
                        null, false);
                TextView pas_one = (TextView) rootView.findViewById(R.id.pas_one);
                TextView pas_two = (TextView) rootView.findViewById(R.id.pas_two);
                // A focusable popup that is outside-touchable and has a background drawable is
                // dismissed by a tap outside it.
                final PopupWindow popupWindow = new PopupWindow(rootView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setContentView(rootView);
                popupWindow.setOutsideTouchable(true);
                ColorDrawable dw = new ColorDrawable(88000000);
                popupWindow.setBackgroundDrawable(dw);
                popupWindow.showAsDropDown(tvType);
                // The option for the current type is drawn white and the other in
                // color_text_black_cc; for type 1, pas_one gets color_text_black_cc and pas_two
                // gets white.
                pas_one.setTextColor(getResources().getColor(type==0?R.color.white:R.color.color_text_black_cc));
                pas_two.setTextColor(getResources().getColor(type==1?R.color.white:R.color.color_text_black_cc));
                pas_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each option sets the type, label and intent extra through setTypeName,
                        // then closes the popup; picking the current type again only rewrites the
                        // same values.
                        setTypeName(0);
                        popupWindow.dismiss();
                    }
                });
                pas_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTypeName(1);
                        popupWindow.dismiss();
                    }
                });

                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (editSearch.length() > 0) {
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * The parameter shadows the field, hence this.type. Only 0 maps to the first label and extra;
     * any other value maps to the second.
     */
    void setTypeName(int type) {
        this.type = type;
        tvType.setText(type==0?"二手房":"出租房");
        // Changes the activity's own intent, so later getIntent().getStringExtra("showName") calls
        // in the search action see the chosen type.
        getIntent().putExtra("showName",type==0?"出售":"出租");
    }

    /**
     * Reruns fragmentType2's onResume outside the lifecycle. This needs onCreate to have assigned
     * fragmentType2 first, or it throws NullPointerException.
     */
    public void refreshAttentionList() {
        fragmentType2.onResume();
    }

    /**
     * Returns the fragment's list2 field itself, so callers see and change the same list object.
     */
    public List<SearchConditionBean> getAttention() {
        return fragmentType2.list2;
    }
}
