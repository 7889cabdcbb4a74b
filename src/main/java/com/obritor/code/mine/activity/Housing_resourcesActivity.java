/*
 * Shows the user's sale and rental listings as two tabs over a view pager. Both pages are the same
 * fragment class, told apart by showName, and the adapter's titles are given in the same order as
 * the fragments.
 */
package com.obritor.code.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.code.message.adapter.MessageVPAdapter;
import com.obritor.code.mine.fragment.HouseingResources1_fragment;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

//房源-管理列表
public class Housing_resourcesActivity extends BaseActivity {

	@Bind(R.id.tabs_gonggao) PagerSlidingTabStrip tabsGonggao;
	@Bind(R.id.vp_gonggao) ViewPager vpGonggao;

	MessageVPAdapter vpAdapter;
	private List<BaseFragment> baseFragments = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.ui_activity_housingresources);
		ButterKnife.bind(this);
		// Saved fragments are not restored; the pager always gets the instances created below.
		super.onCreate(null);

		vpAdapter =new MessageVPAdapter(getSupportFragmentManager());

		HouseingResources1_fragment fragmentType1 = new HouseingResources1_fragment();//出售
		HouseingResources1_fragment fragmentType2 = new HouseingResources1_fragment();//出租
		fragmentType1.showName="出售";
		fragmentType2.showName="出租";
		baseFragments.add(fragmentType1);
		baseFragments.add(fragmentType2);
		vpAdapter.setFragments(baseFragments);
		// Titles pair with fragments by index: "我的出售" goes with the sale page and "我的出租" with the
		// rental page.
		vpAdapter.setFragmentTitles(new String[]{"我的出售", "我的出租"});
		vpGonggao.setAdapter(vpAdapter);
		// The limit equals the page count, so both pages stay alive while switching tabs.
		vpGonggao.setOffscreenPageLimit(baseFragments.size());
		tabsGonggao.setViewPager(vpGonggao);
	}

	@Override protected void onDestroy() {
		// The bound fields are released before the base class's teardown.
		ButterKnife.unbind(this);
		super.onDestroy();
	}
}
