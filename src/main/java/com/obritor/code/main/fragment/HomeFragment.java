/*
 * Shows a housing home screen: a banner sized from the screen width, a notice list, a house list
 * and a search box, all filtered by a city and a sale-or-rent type. onCreateView binds the views,
 * wires the clicks, starts a location lookup and requests the ad. refreshContent sends the home
 * query, and nofityUpdate either fills the lists from a home reply (code 5) or builds an ad dialog
 * from an ad reply (code 101). city and type are shared state: the location fix, the city picker
 * result and the type popup each change one of them and call refreshContent again, as onResume
 * also does. requestFinish ends pull-to-refresh and reveals the content hidden at creation.
 */
package com.obritor.code.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.code.common.activity.ImageViewActivity;
import com.obritor.code.common.adapter.TagAdapter;
import com.obritor.code.common.mode.GongGao;
import com.obritor.code.common.mode.HomeAdvBean;
import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.BannerUtils;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.LocationUtil;
import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.handhouse.TagFlowLayout;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.code.main.mode.HomeEntity;
import com.obritor.code.message.activity.HotActivity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.animation.viewpagetransformer.DepthPageTransformer;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.ScreenUtils;
import com.brirevel.sunrunframwork.weight.ListViewForScroll;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.lay_ershoufang)
    public LinearLayout layErshoufang;
    @Bind(R.id.iv_chuzufang_icon)
    ImageView ivChuzufangIcon;
    @Bind(R.id.lay_chuzufang)
    public LinearLayout layChuzufang;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.lab_fangyuan_more)
    TextView labFangyuanMore;
    @Bind(R.id.list_fangyuan)
    ListViewForScroll listFangyuan;
    @Bind(R.id.lab_gonggao_more)
    TextView labGonggaoMore;
    @Bind(R.id.list_gonggao)
    ListViewForScroll listGonggao;
    @Bind(R.id.plv_home)
    PullToRefreshGradationScrollView plvHome;
    View rootView;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Replaced on each successful home reply; its city area list is handed to the city picker
     * through the session.
     */
    HomeEntity homeEntity;
    /**
     * Assigned inside setData2Views together with its adapter, so an item-click position indexes
     * the same list that is shown.
     */
    List<GongGao> gonggaoData;
    List<HouseEntity> houseList;
    /**
     * Scroll distance over which the title fades in. It is measured in initListeners after the
     * first layout and stays 0 until then.
     */
    int height;
    /**
     * 0 selects the sale label 出售 and 1 the rent label 出租. refreshContent, the search box and
     * house-item clicks all read it.
     */
    int type = 0;
    @Bind(R.id.lay_content)
    View lay_content;
    @Bind(R.id.ll_chushoufang)
    public LinearLayout ll_chushoufang;
    @Bind(R.id.ll_chuzefang)
    public LinearLayout ll_chuzefang;
    /**
     * Delay passed to AHandler.runTask before the guide-mask task runs.
     */
    private static final int TIME = 1500;
    private AHandler.Task task;
    private static final int BANNER_WIDTH = 750;                      //设计图的横宽
    private static final int BANNER_HIGHT = 360;                      //设计图的纵高
    private List<HomeAdvBean> homeAdvBeanList = new ArrayList<>();    //获取后显示的数据集
    private String homeAdvTitle;                                      //首页广告 标题


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the root tag are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.ui_fragment_home, null);
        ButterKnife.bind(this, rootView);
        // Stays invisible until requestFinish sets it visible.
        lay_content.setVisibility(View.INVISIBLE);

        setConvenientBannerHight();

        listFangyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // houseList is the adapter's own list, so the position maps directly to it. The
                // detail screen receives the sale or rent label taken from the current type.
                HouseEntity houseEntity = houseList.get(position);
                StartIntent.startHouseDetails(that, houseEntity.id, type == 0 ? "出售" : "出租");
            }
        });

        listGonggao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // A notice opens a simple page showing that notice's title and content.
                StartIntent.startSimpleAboutActivity(that,
                        gonggaoData.get(position).title,
                        gonggaoData.get(position).content);
            }
        });

        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startSearchActivity(that, type == 0 ? "出售" : "出租");
            }
        });

        // A pull-down reruns the current query through refreshContent, and requestFinish later
        // stops the indicator.
        plvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GradationScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {
                refreshContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {
            }
        });
        //定位
        LocationUtil locationUtil = new LocationUtil(that);
        // With a fix, the reported city replaces the current one and the content reloads for it.
        // With null, the label shows a failure text and city keeps its previous value, which
        // starts as 武汉市.
        locationUtil.init(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    city = amapLocation.getCity();
                    tvAddress.setText(city);
                    refreshContent();
                } else {
                    tvAddress.setText("定位失败");
                }
                super.locationChanged(amapLocation);
            }
        });
        locationUtil.getLocation(false);

        // The ad is requested once per view creation, whereas the home query repeats on every
        // refresh.
        BaseQuestStart.homeAdv(this);
        // The task casts the host to MainActivity, so the fragment must be hosted by one. The task
        // is kept in a field so onDestroyView can cancel it if it has not yet run.
        task = new AHandler.Task() {
            @Override
            public void update() {
                ((MainActivity) that).setGuideMask(0);
            }
        };
        AHandler.runTask(task, TIME);

        return rootView;
    }

    /**
     * 根据设计图比例和屏幕宽度设置轮播图的高度
     */
    private void setConvenientBannerHight() {
        int[] WH = ScreenUtils.initWHD(that);
        // WH[0] serves as the width and is scaled by the 360:750 design ratio. For example, a
        // width of 1080 gives 1080 * 360 / 750 = 518, because integer division drops the .4.
        // Multiplying first matters: 360 / 750 alone would be 0 in integer math.
        int newHeight = WH[0] * BANNER_HIGHT / BANNER_WIDTH;
        UIUtils.setViewWH(convenientBanner, 0, newHeight);

    }

    @Override
    public void onResume() {
        // Reloads on every resume, so coming back from another screen refreshes the lists. Soon
        // after creation, the location callback can trigger a second load.
        refreshContent();
        super.onResume();
    }

    String city = "武汉市";

    void refreshContent() {
        UIUtils.showLoadDialog(that, "加载中...");
        // Changing type in the popup reloads through this method.
        String s = type == 0 ? "出售" : "出租";
        // The query is built from the type label and the current city, so callers must change type
        // or city before calling this. The leading 1 is passed through unchanged.
        QuerySet querySet = new QuerySet(1, s,
                Query.EqQuery("城市", city));
        BaseQuestStart.getHome(this, querySet);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // A reply's data is used only when its status is positive; other statuses go straight to
        // super.
        switch (requestCode) {
            case 5:
                if (bean.status > 0) {
                    // Stored for the address click before it is rendered.
                    homeEntity = (HomeEntity) bean.Data();
                    setData2Views(homeEntity);
                }
                break;
            case 101:
                if (bean.status > 0) {
                    String json = (String) bean.Data();
                    try {
                        // Only the first entry of the 广告 array is read. An empty array, a missing
                        // key or a wrong type throws JSONException, which is printed and leaves
                        // the dialog unshown; any items added before the throw remain in
                        // homeAdvBeanList.
                        JSONObject content = new JSONObject(json).getJSONArray("广告").getJSONObject(0);
                        homeAdvTitle = content.getString("标题");
                        String homeAdvVersion = content.getString("版本号");
                        JSONArray jsonArray = content.getJSONArray("内容");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            HomeAdvBean homeAdvBean = new HomeAdvBean();
                            homeAdvBean.setPicAddress(obj.getString("图片地址"));
                            homeAdvBean.setUrlAddress(obj.getString("链接地址"));
                            homeAdvBeanList.add(homeAdvBean);
                        }
                        showHomeAdv(homeAdvVersion);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * 比较版本
     * 本地版本为空或小于最新版本时，保存最新版本并显示广告
     *
     * @param homeAdvVersion 最新版本号
     */
    private void showHomeAdv(String homeAdvVersion) {
        // Nothing happens when either the version or the item list is empty. The cache key is set
        // before the stored version is read or written.
        if (!EmptyDeal.empty(homeAdvVersion) && !EmptyDeal.empty(homeAdvBeanList)) {
            SaveSearchUtils.setCacheKey("HOME_ADV_VERSION");
            String localityVersion = SaveSearchUtils.getStringCache(getActivity(), null);
            // With no stored version, the new one is saved and the ad is shown.
            if (EmptyDeal.empty(localityVersion)) {
                SaveSearchUtils.putStringCache(getActivity(), homeAdvVersion);
                showHomeAdv();
            } else {
                // Versions compare as integers. A stored 3 and a new 5 saves 5 and shows the ad,
                // while a stored 5 and a new 5 shows nothing, so each version is shown once. A
                // non-numeric value throws NumberFormatException, which leaves nofityUpdate
                // because only JSONException is caught there.
                if (Integer.valueOf(localityVersion) < Integer.valueOf(homeAdvVersion)) {
                    SaveSearchUtils.putStringCache(getActivity(), homeAdvVersion);
                    showHomeAdv();
                }
            }
        }
    }

    /**
     * 显示广告图片
     */
    private void showHomeAdv() {
        // Each stored item becomes an AdInfo carrying its image and link. Clicking an image opens
        // that link, titled with the ad title from the same reply.
        if (!EmptyDeal.empty(homeAdvBeanList)) {
            List<AdInfo> advList = new ArrayList<>();
            for (int i = 0; i < homeAdvBeanList.size(); i++) {
                AdInfo adInfo = new AdInfo();
                adInfo.setActivityImg(homeAdvBeanList.get(i).getPicAddress());
                adInfo.setUrl(homeAdvBeanList.get(i).getUrlAddress());
                advList.add(adInfo);
            }
            AdManager adManager = new AdManager(that, advList);
            adManager.setOverScreen(true).
                    setPageTransformer(new DepthPageTransformer());
            adManager.showAdDialog(-11);

            adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
                @Override
                public void onImageClick(View view, AdInfo advInfo) {
                    StartIntent.startSimpleAboutActivity(that, homeAdvTitle, advInfo.getUrl());
                }
            });
        }
    }

    private void setData2Views(HomeEntity homeEntity) {
        // gonggaoData and houseList are assigned inside the adapter constructor arguments, so the
        // click listeners read exactly the lists being displayed. Each successful reply replaces
        // both adapters and the banner data.
        listGonggao.setAdapter(new ViewHolderAdapter<GongGao>(that, gonggaoData = homeEntity.gongGaoList, R.layout.item_home_gonggao) {
            @Override
            public void fillView(ViewHodler holder, GongGao mItem, int position) {
                holder.setText(io.rong.imkit.R.id.tv_title, mItem.title);
                holder.setText(R.id.tv_time, mItem.time);
            }
        });
        BannerUtils.setNetBanner(convenientBanner, homeEntity.bannerBeanList, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL,
                true);

        listFangyuan.setAdapter(new ViewHolderAdapter<HouseEntity>(that, houseList = homeEntity.houseEntityList, R.layout.item_home_fangyuan) {
            @Override
            public void fillView(ViewHodler holder, HouseEntity mItem, int position) {
                holder.setText(R.id.tv_address, mItem.areaName);
                holder.setText(R.id.tv_info,
                        String.format("%dm² | %s | %s", mItem.houseArea(),
                                CommonDataUtil.getRoomAndLivingNumber(mItem.roomNumber, mItem.livingRoomNumber),
                                mItem.direction));
                holder.setText(io.rong.imkit.R.id.tv_title, mItem.housesName);
                TagFlowLayout labLayout = holder.getView(R.id.lay_labels);
                if (mItem.isSell()) {
                    // The sale price is shown in units of 10,000 yuan and truncated, so 1,250,000
                    // becomes 125万元. The unit price divides by houseArea(), so 1,250,000 over 100
                    // m² shows 12500元/m².
                    holder.setText(R.id.tv_price, (int) (mItem.sellingPrice / 10000.0f) + "万元");
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²", (int) (mItem.sellingPrice / mItem.houseArea())));
                } else {
                    // Rent shows the monthly price and the price per m² per month, both truncated
                    // to int.
                    holder.setText(R.id.tv_price, (int) mItem.rentPrice + "元/月");
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²·月", (int) (mItem.rentPrice / mItem.houseArea())));
                }
                // setSellStatusName rebuilds the title from the name, the room text and the
                // tv_price text read back from the view. It must therefore run after tv_price is
                // set above.
                CommonDataUtil.setSellStatusName(holder.getView(io.rong.imkit.R.id.tv_title), mItem.housesName + " " + CommonDataUtil.getRoomAndLivingNumber(mItem.roomNumber, mItem.livingRoomNumber) + " " + CommonDataUtil.STRING((View) holder.getView(R.id.tv_price)), mItem.isSell(), mItem.限时 == 1, mItem.推荐 == 1);
                // Every row gets a fresh TagAdapter. Each label is inflated into a new view whose
                // text is String.valueOf of the item.
                labLayout.setAdapter(new TagAdapter(mItem.specialLabels) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_item_lables, parent, false);
                        TextView textView = (TextView) itemView.findViewById(android.support.v4.R.id.text);
                        textView.setText(String.valueOf(o));
                        CommonDataUtil.setLabBackground(textView);
                        return itemView;
                    }
                });

                // Only the first image is shown. When there are no images, setImageURL still runs,
                // with an empty string, rather than being skipped.
                if (!EmptyDeal.empty(mItem.houseImgs))
                    holder.setImageURL(R.id.icon_house_img, mItem.houseImgs.get(0));
                else
                    holder.setImageURL(R.id.icon_house_img, "");
            }

        });
    }

    /**
     * Handles the same seven ids the binder wires, dispatching on the clicked view's id.
     */
    @OnClick({R.id.lay_haiwaifang, R.id.tv_address, R.id.tv_type, R.id.lab_fangyuan_more,
            R.id.lab_gonggao_more, R.id.lay_ershoufang, R.id.lay_chuzufang})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // homeEntity is null until the first home reply succeeds, so tapping the address
                // before that does nothing.
                if (homeEntity == null)
                    break;
                getSession().put("address", homeEntity.cityAreaBeanList);
                StartIntent.startSelectCityActivity(this);
                break;
            case R.id.tv_type:
                View rootView = LayoutInflater.from(that).inflate(R.layout.dialog_home_top, null, false);
                final TextView pas_one = (TextView) rootView.findViewById(R.id.pas_one);
                final TextView pas_two = (TextView) rootView.findViewById(R.id.pas_two);

                // The popup is focusable and outside-touchable, and it is given a background
                // drawable, which older Android versions need before a PopupWindow will dismiss on
                // an outside touch.
                final PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setContentView(rootView);
                popupWindow.setOutsideTouchable(true);
                ColorDrawable dw = new ColorDrawable(88000000);
                popupWindow.setBackgroundDrawable(dw);
                popupWindow.showAsDropDown(tvType);

                // The current type's entry is white and the other grey, based on type at the
                // moment the popup opens.
                pas_one.setTextColor(getResources().getColor(type == 0 ? R.color.white : R.color.color_text_black_cc));
                pas_two.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.color_text_black_cc));


                pas_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice updates type and the label, then reloads the list.
                        type = 0;
                        tvType.setText("二手房");
                        popupWindow.dismiss();
                        refreshContent();
                    }
                });
                pas_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = 1;
                        tvType.setText("出租房");
                        popupWindow.dismiss();
                        refreshContent();
                    }
                });
                break;
            case R.id.lab_fangyuan_more:
                StartIntent.startTuiJianHousingActivity(that, "出售");
                break;
            case R.id.lab_gonggao_more:

                // The notices "more" link opens HotActivity.
                Intent intent = new Intent(that, HotActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_ershoufang:
                // The search screen receives null as its first argument and a fixed label,
                // whatever type is set.
                StartIntent.startSearchHousingActivity(that, null, "出售");
                break;
            case R.id.lay_chuzufang:
                StartIntent.startSearchHousingActivity(that, null, "出租");
                break;
            case R.id.lay_haiwaifang:
                // Opens an image page titled 海外房 with a fixed image URL.
                Intent intent_imageview = new Intent(that, ImageViewActivity.class);
                intent_imageview.putExtra("title", "海外房");
                intent_imageview.putExtra("image_url", "http://203.0.113.10/broadcast/oversea.jpg");
                startActivity(intent_imageview);
                break;
        }
    }

    @Override
    public void requestFinish() {
        // Stops the pull indicator and makes the content hidden in onCreateView visible.
        plvHome.onRefreshComplete();
        lay_content.setVisibility(View.VISIBLE);
        super.requestFinish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 18 with RESULT_OK is handled. The returned city extra updates both the
        // label and city before the reload, so the new query uses it.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            String city = data.getStringExtra("city");
            tvAddress.setText(city);
            this.city = city;
            refreshContent();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 滑动处理监听器
     *
     * @param authView  滑动视图
     * @param titleView 变色标题视图
     */
    private void initListeners(final View authView, final View titleView) {
        ViewTreeObserver vto = authView.getViewTreeObserver();
        final GradationScrollView.ScrollViewListener scrollViewListener = new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y <= 0) {   //设置标题的背景颜色
                    titleView.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (y > 0 && y <= height) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    // The title's alpha follows the scroll offset: 0 at the top, y / height * 255
                    // in between, and opaque past height. For example, a height of 400 and y = 100
                    // give a scale of 0.25 and an alpha of 63.
                    float scale = (float) y / height;
                    float alpha = (255 * scale);
                    titleView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {    //滑动到banner下面设置普通颜色
                    titleView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        };
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // height is the scroll view's height minus the status-bar dimension, read once
                // after layout. The scroll listener is attached only after height is set.
                height = (int) (authView.getHeight() - getResources().getDimension(R.dimen.status_height));
                plvHome.getRefreshableView().setScrollViewListener(scrollViewListener);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. The guide task is cancelled if isRun reports it
        // pending, so it does not call into the host after the view is gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (task.isRun())
            AHandler.cancel(task);
    }
}
