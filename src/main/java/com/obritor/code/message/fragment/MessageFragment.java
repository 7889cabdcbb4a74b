/*
 * Builds the message screen: it inflates and binds the layout, hides the banner, ties the title
 * bar's right icon to a stored new-message flag, and fills a ViewPager with three
 * MessageListFragment tabs linked to a tab strip. Each tab receives this fragment and its index
 * through setPosition, and after its data arrives it calls setConvenientBanner back on this
 * fragment. The flag lives in SaveSearchUtils under the "NEW_MSG" key, which is set before every
 * read and write.
 */
package com.obritor.code.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.code.common.mode.BannerBean;
import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.message.activity.MessageCenterActivity;
import com.obritor.code.message.adapter.MessageVPAdapter;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.PagerSlidingTabStrip;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */

public class MessageFragment extends BaseFragment {


    /**
     * These package-visible fields are filled by the generated binder during ButterKnife.bind and
     * nulled again on unbind.
     */
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tabs_gonggao)
    PagerSlidingTabStrip tabsGonggao;
    @Bind(R.id.vp_gonggao)
    ViewPager vpGonggao;
    MessageVPAdapter vpAdapter;
    private List<BaseFragment> baseFragments;
    private ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ui_fragment_message, null);
        ButterKnife.bind(this, rootView);
        convenientBanner.setVisibility(View.GONE);
        // The icon is found inside the title layout. It has to be assigned before setImageView
        // runs below, because setImageView dereferences it.
        imageView = (ImageView) titleLayoutView.findViewById(R.id.iv_right_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveSearchUtils.setCacheKey("NEW_MSG");
                // Clicking clears the new-message flag, redraws the icon from the stored value
                // and opens the pushed messages.
                SaveSearchUtils.putSearchCache(that, false);
                setImageView();
                startActivity(new Intent(that, MessageCenterActivity.class));
            }
        });
        setImageView();
        // The child fragment manager nests the tab fragments in this fragment's own lifecycle.
        vpAdapter = new MessageVPAdapter(getChildFragmentManager());
        baseFragments = new ArrayList<>();
        MessageListFragment fragmentType1 = new MessageListFragment();
        // The index 0, 1 or 2 decides which request each list sends and which list of the response
        // it shows.
        fragmentType1.setPosition(this, 0);
        MessageListFragment fragmentType2 = new MessageListFragment();
        fragmentType2.setPosition(this, 1);
        MessageListFragment fragmentType3 = new MessageListFragment();
        fragmentType3.setPosition(this, 2);
        baseFragments.add(fragmentType1);
        baseFragments.add(fragmentType2);
        baseFragments.add(fragmentType3);
        vpAdapter.setFragments(baseFragments);
        // Titles are matched to pages by order, so this array must stay aligned with
        // baseFragments.
        vpAdapter.setFragmentTitles(new String[]{"热门活动", "日常安排", "房产知识"});
        vpGonggao.setAdapter(vpAdapter);
        // With three pages the limit is 3, which is at least the 2 needed to keep every other
        // page, so no tab's view is destroyed after it has been created.
        vpGonggao.setOffscreenPageLimit(baseFragments.size());
        tabsGonggao.setViewPager(vpGonggao);
        return rootView;
    }

    /**
     * Reads the flag with a default of false, so before anything is stored the icon shows
     * ic_message_no3x.
     */
    public void setImageView() {
        SaveSearchUtils.setCacheKey("NEW_MSG");
        boolean searchCache = SaveSearchUtils.getSearchCache(that, false);
        if (searchCache)
            imageView.setImageResource(R.drawable.ic_message_has3x);
        else imageView.setImageResource(R.drawable.ic_message_no3x);
    }

    /**
     * Each list tab calls this with the banner list from its response, and an empty or null list
     * returns at once.
     */
    public void setConvenientBanner(List<BannerBean> bannerBeanList) {
        if (EmptyDeal.empty(bannerBeanList))
            return;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the super call clears the four bound view fields.
        ButterKnife.unbind(this);
    }
}
