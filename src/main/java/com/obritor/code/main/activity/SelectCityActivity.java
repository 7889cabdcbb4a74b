/*
 * Lets the user pick a city and returns it to the caller as the "city" extra with RESULT_OK. Two
 * sources feed the choice. The first is a city list, filled from the session bean stored under
 * "address" and replaced when request code 4 answers with status 1. The second is the device's
 * current city from LocationUtil, shown in tvAddress. Tapping a row returns that row's name,
 * tapping the location area returns tvAddress's text, and tv_refresh starts a new location
 * request.
 */
package com.obritor.code.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.obritor.code.common.mode.CityAreaBean;
import com.obritor.code.common.utils.LocationUtil;
import com.obritor.fangjunzhi.R;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.ListViewForScroll;

import java.util.List;

public class SelectCityActivity extends BaseActivity {


    @Bind(R.id.search)
    EditText editSearch;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.city_list)
    ListViewForScroll cityList;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    String searchString;
    /**
     * Always the same list the adapter shows, because setCityList assigns both in one expression;
     * row clicks index into it by position.
     */
    List<CityAreaBean> cityData;
    LocationUtil locationUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_select_city);
        ButterKnife.bind(this);
        setStatusBarTintColor(Color.WHITE);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!EmptyDeal.empty(editSearch)) {
                }
                return false;
            }
        });

        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                intent.putExtra("city", cityData.get(position).name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The TypeToken carries the generic element type, so the session can rebuild a
        // List<CityAreaBean> rather than a raw list.
        setCityList(getSession().getBean("address", new TypeToken<List<CityAreaBean>>() {
        }));

        locationUtil = new LocationUtil(that);
        locationUtil.init(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation loadedImage) {
                // A null location counts as failure: the failure text is shown and the refresh
                // link appears, so the user can retry through onClick.
                if (loadedImage != null) {
                    tvRefresh.setVisibility(View.GONE);
                    tvAddress.setText(loadedImage.getCity());
                } else {
                    tvAddress.setText("定位失败");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
                super.locationChanged(loadedImage);
            }
        });
        locationUtil.getLocation(true);
    }

    private void setCityList(List<CityAreaBean> data) {
        cityList.setAdapter(new ViewHolderAdapter<CityAreaBean>(that,cityData=data,R.layout.item_city_list) {
            @Override
            public void fillView(ViewHodler holder, CityAreaBean mItem, int position) {
                // The row's text view is looked up with the support library's R id, not the app's,
                // so item_city_list must use that id for the name to show.
                holder.setText(android.support.v4.R.id.title,mItem.name);
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 4:
                if (bean.status == 1) {
                   // Data() is cast to List<CityAreaBean> without a check; the new list replaces
                   // both the adapter and cityData.
                   setCityList((List<CityAreaBean>) bean.Data());
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @OnClick(R.id.tv_refresh)
    public void onClick() {
        // Resets the address text and hides the retry link before asking again. The location
        // callback then shows either the city or the failure text.
        tvAddress.setText("定位中..");
        tvRefresh.setVisibility(View.GONE);
        locationUtil.getLocation(true);
    }

    @OnClick(R.id.lay_location_address)
    public void locationAddressClick() {
        Intent intent = new Intent();
        // Returns whatever tvAddress currently shows as the city.
        intent.putExtra("city", tvAddress.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
