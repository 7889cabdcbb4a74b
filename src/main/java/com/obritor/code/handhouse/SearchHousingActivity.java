/*
 * Shows a paged, pull-to-refresh list of houses for sale or rent, filtered by a QuerySet built
 * from the filter bar, the "more" popup and Intent extras. onCreate reads the extras before
 * calling super.onCreate, and initView creates the QuerySet and copies any passed conditions into
 * the query objects. Each reload runs loadData, which rebuilds the set from the seven positional
 * slots in queries plus the bar's queries (quyuQuery, fangXinQuery, priceQuery, keyQuery and
 * others). The response handled in nofityUpdate under code 19 fills the list, replaces the popups'
 * option lists, and saves a text summary and an encoded copy of the query set as a search-history
 * entry. The popups and the sort dialog only change shared query fields and then call reshPage.
 */
package com.obritor.code.handhouse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.adapter.TagAdapter;
import com.obritor.code.common.mode.AreaBean;
import com.obritor.code.common.mode.ExpFiltrateChildEntity;
import com.obritor.code.common.mode.ExpFiltrateSelectEntity;
import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.mode.SelectBean;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.code.handhouse.mode.AreaDataProvider;
import com.obritor.code.handhouse.mode.SearchConditionBean;
import com.obritor.code.handhouse.mode.SearchhouseEntity;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.code.handhouse.popwindow.PopList1;
import com.obritor.code.handhouse.popwindow.PopList2;
import com.obritor.code.handhouse.popwindow.UIPopupWindowUtils;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.FuncAdapter;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.PagingActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.SystemBarTintManager;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索房源，出售和出租共用
 */
public class SearchHousingActivity extends PagingActivity<HouseEntity> {
    /**
     * Filled by ButterKnife.bind in onCreate; each filter in the bar is a label TextView inside a
     * clickable LinearLayout.
     */
    @Bind(R.id.quyu_tex)
    TextView quyuTex;
    @Bind(R.id.quyu_lay)
    LinearLayout quyuLay;
    @Bind(R.id.fangxing_tex)
    TextView fangxingTex;
    @Bind(R.id.fangxing_lay)
    LinearLayout fangxingLay;
    @Bind(R.id.jiage_tex)
    TextView jiageTex;
    @Bind(R.id.jiage_lay)
    LinearLayout jiageLay;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.gengduo_tex)
    TextView gengduoTex;
    @Bind(R.id.genduo_lay)
    LinearLayout genduoLay;
    @Bind(R.id.back_area)
    RelativeLayout backArea;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Anchor view under which every filter popup drops down.
     */
    @Bind(R.id.lin)
    View lin;
    @Bind(R.id.list)
    PullToRefreshListView list;
    @Bind(R.id.tv_search_result_number)
    TextView tvSearchResultNumber;
    @Bind(R.id.rl_right_area)
    RelativeLayout rl_right_area;
    @Bind(R.id.filterLay)
    LinearLayout filterLay;
    @Bind(R.id.iv_zhaofang)
    ImageView iv_zhaofang;
    @Bind(R.id.goto_top)
    ImageView goto_top;
    @Bind(R.id.img_paixu)
    ImageView img_paixu;


    String etSearch = "";


    /**
     * Kept in step with the search box by the TextWatcher and sent as the LIKE value of keyQuery
     * in loadData.
     */
    String keyword = "";//关键字
    /**
     * Rebuilt from each response with AreaBean.list2Tree; the area popup reads it, so it stays
     * null until the first response arrives.
     */
    List<AreaBean> areaBeanList;
    String cat_id = "";
    /**
     * Set in deflutconfig: the label colour for a closed filter and for one whose popup is open.
     */
    private int defaultColor;
    private int selColor;
    /**
     * Arrow icons paired with the colours above; both are given bounds in deflutconfig before use.
     */
    private Drawable ic_jiantou_red;
    private Drawable ic_jiantou_black;
    private String ev = "";
    /**
     * Room and price popups are created on the first tap and re-shown with showAsDropDown on later
     * taps.
     */
    private PopList1 showListPopwindow = null;
    private PopList2 showListPopwindow2 = null;
    List<ExpFiltrateSelectEntity> expfiltClickBeans;
    /**
     * Start as built-in lists and are replaced by the server's lists after each response, with a
     * 不限 entry put at index 0.
     */
    private List<SelItem> prices;
    private List<SelItem> roomNumbers;
    /**
     * Groups shown by the "more" popup; only set from a response.
     */
    private List<SelItem> moreSels;
    /**
     * Index shared by funcsta, paixuFields and paixuOrders; the sort dialog draws this row in red.
     */
    int selpaixuIndex = 0;
    /**
     * Labels of the sort dialog, in the same order as paixuFields and paixuOrders.
     */
    List<FuncAdapter.FuncItem> funcsta = new ArrayList<>();

    {
        // Entries line up by index: 价格由低到高 at index 2 maps to the price field with order 1, and
        // 价格由高到低 at index 3 maps to the same field with order 0.
        funcsta.add(new FuncAdapter.FuncItem("综合排序", true));
        funcsta.add(new FuncAdapter.FuncItem("最新发布", true));
        funcsta.add(new FuncAdapter.FuncItem("价格由低到高", true));
        funcsta.add(new FuncAdapter.FuncItem("价格由高到低", true));
    }

    Dialog selPauxu;

    /**
     * Default value, replaced by the dtid extra when one is given; it is passed to the search
     * request in loadData.
     */
    int dtid = 1002;//数据id
    //排序字段
    String[] paixuFields = {"综合排序", "创建时间", "售价", "售价"};
    /**
     * Passed as isAsc to QuerySet.order together with the field at the same index of paixuFields.
     */
    int[] paixuOrders = {0, 0, 1, 0};

    /**
     * Created in initView; initConditionBean adds to it, so it has to exist before that call.
     */
    QuerySet querySet;
    /**
     * The same Query objects live for the whole screen: popups change their content with set or
     * add, and loadData re-adds these objects on each load.
     */
    Query quyuQuery = Query.EqQuery("区域", "");
    Query keyQuery = Query.LikeQuery("楼盘", "");
    Query fangXinQuery = Query.SelQuery("室数", "");
    /**
     * Replaced in initView with a query on 租价 when the screen is for renting.
     */
    Query priceQuery = Query.SelQuery("售价", "");
    /**
     * 推荐
     */
    Query tuiJianQuery = Query.EqQuery("推荐", "");
    /**
     * 出售 还是出租
     */
    Query showNameQuery = Query.EqQuery("", "");
    /**
     * 查询楼盘用的 id_lp
     */
    Query lpQuery = Query.EqQuery("id_lp", "");
    /**
     * When it comes from the lpId extra the screen shows one building; loadData empties it once a
     * keyword or area is chosen, and normal search then applies.
     */
    private String lpId = "";

    /**
     * 出售或出租
     */
    String showName = "";


    /**
     * conditionBean holds the conditions passed in, or a fresh one built from the keyword;
     * searchConditionBean gathers the current conditions after each response for the history
     * cache.
     */
    private SearchConditionBean conditionBean, searchConditionBean = new SearchConditionBean();
    /**
     * Positional slots read by index in nofityUpdate: 0 房源状态, 1 房屋用途, 2 特色标签, 3 area range, 4
     * 建筑面积, 5 两证情况, 6 电梯; an empty Query holds any slot without a value.
     */
    private List<Query> queries = new ArrayList<>();

    /**
     * The view is bound and the extras are read before super.onCreate, so showName, keyword, lpId,
     * dtid and id_yh_wt are already set when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_activity_handhouse_list);
        ButterKnife.bind(this);

        conditionBean = (SearchConditionBean) getIntent().getSerializableExtra("conditionBean");
        showName = getIntent().getStringExtra("showName");
        keyword = getIntent().getStringExtra("keywords");
        // A building id switches the screen to single-building mode: search and filters are hidden
        // and the title is shown.
        if (getIntent().hasExtra("lpId")) {
            lpId = getIntent().getStringExtra("lpId");
            goneSearchView();
        }
        search.setText(keyword);//设置搜索的内容

        dtid = getIntent().getIntExtra("dtid", dtid);
        // loadData treats -1 as meaning no id_yh_wt filter.
        if (!EmptyDeal.empty(getIntent().getIntExtra("id_yh_wt", -1))) {
            id_yh_wt = getIntent().getIntExtra("id_yh_wt", -1);
        }

        super.onCreate(savedInstanceState);


        SaveSearchUtils.setCacheKey("SEARCH_STRING");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box rather than s; keyword follows every edit, but only an editor
                // action or another filter change reloads the list.
                keyword = search.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action reloads the list; returning false leaves the event unconsumed,
                // so the default handling runs too.
                reshPage();
                return false;
            }
        });

    }

    /**
     * 按楼盘查看时隐藏搜索和筛选，显示标题
     */
    private void goneSearchView() {
        // Hides the keyword box, the map button and the filter bar; the title takes their place
        // and is later set to the first house's building name.
        search.setVisibility(View.GONE);
        rl_right_area.setVisibility(View.GONE);
        filterLay.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
    }

    /**
     * Copies a passed-in SearchConditionBean into the bar labels and queries, and rebuilds queries
     * as the seven slots in the order nofityUpdate reads them. Each non-empty slot is also added
     * to querySet, so this must run after initView creates it. Without a bean, a fresh one holding
     * the keyword is made, so conditionBean is non-null after this call.
     */
    private void initConditionBean() {
        if (conditionBean != null) {
            if (!EmptyDeal.empty(conditionBean.getArea())) {//区域
                quyuTex.setText(conditionBean.getArea());
                quyuQuery.set(conditionBean.getArea());
            }
            if (!EmptyDeal.empty(conditionBean.getHouseType())) {//房型
                fangxingTex.setText(conditionBean.getHouseType());
                fangXinQuery.set(conditionBean.getHouseType());
            }
            if (!EmptyDeal.empty(conditionBean.getPrice())) {//价格
                jiageTex.setText(conditionBean.getPrice());
                priceQuery.set(conditionBean.getPrice());
            }

            // Low and high together give a range, and only one of them gives a bound; for low 80
            // and high 100 the query becomes 区间内 with the values 80 and 100.
            if (!EmptyDeal.empty(conditionBean.getLowPrice()) && !EmptyDeal.empty(conditionBean.getHighPrice())) {//区间内

                priceQuery.setMethod("区间内");
                priceQuery.add(conditionBean.getLowPrice(), conditionBean.getHighPrice());
            } else if (!EmptyDeal.empty(conditionBean.getHighPrice())) {//不大于
                priceQuery.setMethod("不大于");
                priceQuery.add(conditionBean.getHighPrice());
            } else if (!EmptyDeal.empty(conditionBean.getLowPrice())) {//不小于
                priceQuery.setMethod("不小于");
                priceQuery.add(conditionBean.getLowPrice());
            }


            // Cleared so that the slots start again at index 0.
            queries.clear();
            if (!EmptyDeal.empty(conditionBean.getHouseStatus())) {//房源状态
                Query query = Query.SelQuery("房源状态");
                querySet.addQuery(query.set(conditionBean.getHouseStatus()));
                queries.add(query);
            } else {
                queries.add(new Query());
            }
            if (!EmptyDeal.empty(conditionBean.getHouseUse())) {//房屋用途
                Query query = Query.SelQuery("房屋用途");
                querySet.addQuery(query.set(conditionBean.getHouseUse()));
                queries.add(query);
            } else {
                queries.add(new Query());
            }
            if (!EmptyDeal.empty(conditionBean.getLables())) {//特色标签
                Query query = Query.IncludeQuery("特色标签");
                String str = conditionBean.getLables();
                // Tags joined with '-' become several values of one include query; "A-B" gives the
                // values A and B.
                if (str.indexOf("-") != -1) {
                    String[] s = str.split("-");
                    querySet.addQuery(query.add(s));
                    queries.add(query);
                } else {
                    querySet.addQuery(query.add(str));
                    queries.add(query);
                }
            } else {
                queries.add(new Query());
            }
            // Same three cases as the price: a range, an upper bound only, or a lower bound only,
            // all on 建筑面积.
            if (!EmptyDeal.empty(conditionBean.getLowArea()) && !EmptyDeal.empty(conditionBean.getHighArea())) {//区间内
                Query query = new Query();
                query.setMethod("区间内");
                query.name = "建筑面积";
                query.add(conditionBean.getLowArea(), conditionBean.getHighArea());
                querySet.addQuery(query);
                queries.add(query);
            } else if (!EmptyDeal.empty(conditionBean.getHighArea())) {//不大于
                Query query = new Query();
                query.setMethod("不大于");
                query.name = "建筑面积";
                query.add(conditionBean.getHighArea());
                querySet.addQuery(query);
                queries.add(query);
            } else if (!EmptyDeal.empty(conditionBean.getLowArea())) {//不小于
                Query query = new Query();
                query.setMethod("不小于");
                query.name = "建筑面积";
                query.add(conditionBean.getLowArea());
                querySet.addQuery(query);
                queries.add(query);
            } else {
                queries.add(new Query());
            }
            if (!EmptyDeal.empty(conditionBean.getBuildArea())) {//建筑面积
                Query query = Query.SelQuery("建筑面积");
                querySet.addQuery(query.set(conditionBean.getBuildArea()));
                queries.add(query);
            } else {
                queries.add(new Query());
            }
            if (!EmptyDeal.empty(conditionBean.getCertificate())) {//两证情况
                Query query = Query.SelQuery("两证情况");
                querySet.addQuery(query.set(conditionBean.getCertificate()));
                queries.add(query);
            } else {
                queries.add(new Query());
            }
            if (!EmptyDeal.empty(conditionBean.getElevator())) {//电梯
                Query query = Query.SelQuery("电梯");
                querySet.addQuery(query.set(conditionBean.getElevator()));
                queries.add(query);
            } else {
                queries.add(new Query());
            }

        } else {
            // The summary uses '&' as its separator, the same as the summaries built in
            // nofityUpdate.
            conditionBean = new SearchConditionBean();
            conditionBean.setKeyword(keyword);
            conditionBean.setShowContent(keyword + "&");
        }


    }

    /**
     * Chooses the price field name and sort fields by sale or rent, creates the QuerySet, fills
     * the local option lists, then applies incoming conditions. priceQuery is replaced here, so a
     * price from conditionBean is set on the new object in initConditionBean.
     */
    @Override
    public void initView() {
        boolean isSell = isSell();
        // Indexes 2 and 3 sort on the same price field; only paixuOrders tells them apart.
        paixuFields = new String[]{"综合排序", "创建时间", isSell ? "售价" : "租价", isSell ? "售价" : "租价"};
        priceQuery = Query.SelQuery(isSell ? "售价" : "租价", "");

        querySet = new QuerySet(1, showName);

        // Equality on the field named by showName with value 1; for 出售 it is 出售 = 1.
        showNameQuery = Query.EqQuery(showName, 1);

        // Without the query extra, tuiJianQuery keeps its empty 推荐 value.
        if (getIntent().hasExtra("query")) {
            tuiJianQuery = Query.EqQuery(getIntent().getStringExtra("query"), 1);
        }

        initLatestList();//选择房型
        initZongHeList();//选择价格
        initmoreList();
        initConditionBean();
        setPullListener(list);
        list.setMode(PullToRefreshBase.Mode.BOTH);//给listView初始化刷新
        GetEmptyViewUtils.bindEmptyView(list, 0, "暂无信息", true);
        // Must run before any popup opens, since the popups use these colours and arrows.
        deflutconfig();//区域筛选时候 箭头方向的 初始化


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long l) {
                // The index counts the list's header views, so they are subtracted; with one
                // header, index 1 opens the first house.
                int position = index - list.getRefreshableView().getHeaderViewsCount();
                HouseEntity item = getListData().get(position);

                int id = item.id;

                // The detail screen gets the house id and showName.
                StartIntent.startHouseDetails(that, id, showName);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result code 1 bring a new keyword, which is shown in the box and triggers a
        // reload.
        if (requestCode == 1 && resultCode == 1) {
            keyword = data.getStringExtra("keyword");
            search.setText(keyword);
            reshPage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The four groups share one child list, so a child marked in one group is marked in all four;
     * 全城 starts selected.
     */
    private void initmoreList() {
        expfiltClickBeans = new ArrayList<>();
        ExpFiltrateSelectEntity ex1 = new ExpFiltrateSelectEntity();
        ExpFiltrateSelectEntity ex2 = new ExpFiltrateSelectEntity();
        ExpFiltrateSelectEntity ex3 = new ExpFiltrateSelectEntity();
        ExpFiltrateSelectEntity ex4 = new ExpFiltrateSelectEntity();

        List<ExpFiltrateChildEntity> expchils1 = new ArrayList<>();
        ExpFiltrateChildEntity clickBean1 = new ExpFiltrateChildEntity();

        clickBean1.title = "全城";
        clickBean1.isSelect = true;

        ExpFiltrateChildEntity clickBean2 = new ExpFiltrateChildEntity();
        clickBean2.title = "1km";

        ExpFiltrateChildEntity clickBean3 = new ExpFiltrateChildEntity();
        clickBean3.title = "3km";

        ExpFiltrateChildEntity clickBean4 = new ExpFiltrateChildEntity();
        clickBean4.title = "5km";

        ExpFiltrateChildEntity clickBean5 = new ExpFiltrateChildEntity();
        clickBean5.title = "10km";

        expchils1.add(clickBean1);
        expchils1.add(clickBean2);
        expchils1.add(clickBean3);
        expchils1.add(clickBean4);
        expchils1.add(clickBean5);

        ex1.title = "距离";
        ex1._child = expchils1;


        ex2.title = "位置";
        ex2._child = expchils1;

        ex3.title = "房型";
        ex3._child = expchils1;

        ex4.title = "人口";
        ex4._child = expchils1;

        expfiltClickBeans.add(ex1);
        expfiltClickBeans.add(ex2);
        expfiltClickBeans.add(ex3);
        expfiltClickBeans.add(ex4);


    }

    //房型选项
    private void initLatestList() {
        // Built-in room choices, which have no 不限 entry; the first response replaces them with the
        // server's list, which gets one.
        roomNumbers = new ArrayList<>();
        SelItem clickBean1 = new SelItem();
        clickBean1.title = "一室";

        SelItem clickBean2 = new SelItem();
        clickBean2.title = "二室";

        SelItem clickBean3 = new SelItem();
        clickBean3.title = "三室";

        SelItem clickBean4 = new SelItem();
        clickBean4.title = "四室";

        SelItem clickBean5 = new SelItem();
        clickBean5.title = "五室";

        SelItem clickBean6 = new SelItem();
        clickBean6.title = "五室以上";

        roomNumbers.add(clickBean1);
        roomNumbers.add(clickBean2);
        roomNumbers.add(clickBean3);
        roomNumbers.add(clickBean4);
        roomNumbers.add(clickBean5);
        roomNumbers.add(clickBean6);

    }

    /**
     * A 不限 entry first, then the price bands; replaced by the server's list after the first
     * response.
     */
    private void initZongHeList() {

        prices = new ArrayList<>();
        SelItem clickBean1 = new SelItem("", "不限");

        SelItem clickBean2 = new SelItem("80万以下", "0-80");
        SelItem clickBean3 = new SelItem("80-100万", "80-100");
        SelItem clickBean4 = new SelItem("100-150万", "100-150");
        SelItem clickBean5 = new SelItem("150-200万", "150-200");
        SelItem clickBean6 = new SelItem("200-250万", "200-250");
        prices.add(clickBean1);
        prices.add(clickBean2);
        prices.add(clickBean3);
        prices.add(clickBean4);
        prices.add(clickBean5);
        prices.add(clickBean6);

    }


    /**
     * Loads the down and up arrows and the two label colours. setCompoundDrawables draws nothing
     * for a drawable without bounds, so each arrow is given its minimum size first.
     */
    public void deflutconfig() {
        ic_jiantou_black = getResources().getDrawable(R.drawable.ic_down);
        ic_jiantou_red = getResources().getDrawable(R.drawable.ic_up);
        ic_jiantou_black.setBounds(0, 0, ic_jiantou_black.getMinimumWidth(),
                ic_jiantou_black.getMinimumHeight());
        ic_jiantou_red.setBounds(0, 0, ic_jiantou_red.getMinimumWidth(),
                ic_jiantou_red.getMinimumHeight());

        defaultColor = getResources().getColor(R.color.text2);
        selColor = getResources().getColor(R.color.color_btn_red);

    }

    /**
     * Handles the search response (code 19). When status is positive it records the current
     * conditions in searchConditionBean, builds a readable summary and caches it unless in
     * building mode, then shows the houses and refreshes the popup option lists. Every code is
     * also passed to super.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 19:
                if (bean.status > 0) {

                    searchConditionBean.setArea(getQueryContent(quyuQuery));
                    searchConditionBean.setHouseType(getQueryContent(fangXinQuery));

                    // Every price field is reset, so values from an earlier search do not carry
                    // over.
                    String housePrice = getQueryContent(priceQuery);
                    searchConditionBean.setPrice("");
                    searchConditionBean.setLowPrice("");
                    searchConditionBean.setHighPrice("");
                    searchConditionBean.setLowArea("");
                    searchConditionBean.setHighArea("");

                    if (priceQuery.method == "区间内") {
                        // getQueryContent joins values with '-', so a 区间内 price of 80 and 100
                        // reads "80-100" and splits back into low 80 and high 100.
                        String[] str = housePrice.split("-");
                        searchConditionBean.setLowPrice(str[0]);
                        searchConditionBean.setHighPrice(str[1]);
                    } else if (priceQuery.method == "不大于") {
                        searchConditionBean.setHighPrice(housePrice);
                    } else if (priceQuery.method == "不小于") {
                        searchConditionBean.setLowPrice(housePrice);
                    } else {
                        searchConditionBean.setPrice(getQueryContent(priceQuery));
                    }


                    StringBuilder builder = new StringBuilder();

                    // Summary order: area, room, price, then the seven slots, which puts slot 2
                    // (the tags) at index 5.
                    List<Query> queryList = new ArrayList<>();
                    queryList.add(quyuQuery);
                    queryList.add(fangXinQuery);
                    queryList.add(priceQuery);

                    if (!EmptyDeal.empty(queries)) {
                        for (int i = 0; i < queries.size(); i++) {
                            queryList.add(queries.get(i));

                        }
                        // Slot indexes match the order set up by initConditionBean.
                        searchConditionBean.setHouseStatus(getQueryContent(queries.get(0)));//房源状态
                        searchConditionBean.setHouseUse(getQueryContent(queries.get(1)));//房屋用途
                        searchConditionBean.setLables(getQueryContent(queries.get(2)));//特色标签
                        String buildArea = getQueryContent(queries.get(3));//建筑面积
                        if (!TextUtils.isEmpty(buildArea)) {
                            if (queries.get(3).method == "区间内") {
                                String[] str = buildArea.split("-");
                                searchConditionBean.setLowArea(str[0]);
                                searchConditionBean.setHighArea(str[1]);
                            } else if (queries.get(3).method == "不大于") {
                                searchConditionBean.setHighArea(buildArea);
                            } else if (queries.get(3).method == "不小于") {
                                searchConditionBean.setLowArea(buildArea);
                            }
                        }
                        searchConditionBean.setBuildArea(getQueryContent(queries.get(4)));//建筑面积
                        searchConditionBean.setCertificate(getQueryContent(queries.get(5)));//两证情况
                        searchConditionBean.setElevator(getQueryContent(queries.get(6)));//电梯
                    }

                    if (!EmptyDeal.empty(keyword)) {
                        builder.append(keyword).append("&");
                    }
                    for (int i = 0; i < queryList.size(); i++) {
                        String str = getQueryContent(queryList.get(i));
                        if (!TextUtils.isEmpty(str)) {
                            // Tags are written with '!' in place of '-', so "A-B" appears as "A!B"
                            // in the summary.
                            if (i == 5) {
                                builder.append(str.replaceAll("-", "!"));
                            } else {
                                builder.append(str);
                            }
                            builder.append("&");
                        }
                    }
                    // Drops the trailing '&'; with keyword k and room 二室 the builder ends as
                    // "k&二室", and ShowContent becomes "售&k&二室".
                    if (builder.lastIndexOf("&") != -1) {
                        builder.deleteCharAt(builder.lastIndexOf("&"));
                    }
                    String type;
                    boolean isSell = isSell();
                    if (isSell) {
                        type = "售";
                    } else {
                        type = "租";
                    }

                    searchConditionBean.setShowContent(type + "&" + builder.toString());
                    searchConditionBean.setKeyword(keyword);
                    // The query set as last built by loadData is stored base64-encoded from its
                    // toString.
                    searchConditionBean.setSearchJsonBase64(Utils.base64Encode(querySet.toString()));

                    // An entry is saved only when the summary is not empty and the screen is not
                    // in building mode.
                    if (!EmptyDeal.empty(builder.toString()) && EmptyDeal.empty(lpId)) {
                        SaveSearchUtils.putSearchCache(this, searchConditionBean);
                    }

                    SearchhouseEntity data = (SearchhouseEntity) bean.Data();
                    if (!EmptyDeal.empty(data.getHouseList())) {
                        // The title shown in building mode is the first house's building name.
                        tv_title.setText(data.getHouseList().get(0).housesName);
                    }
                    setDataToView(data.getHouseList(), list.getRefreshableView());
                    // The option lists are replaced on every response, and 不限 is put at index 0 so
                    // that choosing it clears the filter.
                    areaBeanList = AreaBean.list2Tree(data.getAreas());
                    if (data.getRoomNubmers() != null) {//选择房型 数据集合
                        roomNumbers = data.getRoomNubmers();
                        roomNumbers.add(0, new SelItem("", "不限"));
                    }
                    if (data.getPrices() != null) {//选择价格 数据集合
                        prices = data.getPrices();
                        prices.add(0, new SelItem("", "不限"));
                    }
                    moreSels = data.getMoreSels();
                    // Ticks the "more" options that match the conditions just recorded.
                    isSelect();
                    GetEmptyViewUtils.bindEmptyView(list, 0, "暂无数据", EmptyDeal.empty(getListData()));

                    boolean hasSearchResult = !EmptyDeal.empty(getListData());
                    tvSearchResultNumber.setVisibility(hasSearchResult ? View.VISIBLE : View.GONE);
                    img_paixu.setVisibility(hasSearchResult ? View.VISIBLE : View.GONE);
                    // Uses the server's ResultCount rather than the size of the loaded page.
                    tvSearchResultNumber.setText(String.format("共 %s 个搜索结果", data.ResultCount));
                }
                break;

        }

        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Marks each child of a "more" group whose title equals the value saved in
     * searchConditionBean, so the popup opens with the current choices ticked. Tags are split on
     * '-' and each part is matched. 建筑面积 children are matched only when the group's extra[0] and
     * extra[1] are both empty. Marks are only ever set here, not cleared.
     */
    private void isSelect() {
        if (searchConditionBean != null) {
            for (int i = 0; i < moreSels.size(); i++) {
                SelItem groupItem = moreSels.get(i);
                List<SelItem> childs = groupItem.get_childs();

                if ("房源状态".equals(groupItem.getTitle())) {
                    String str = searchConditionBean.getHouseStatus();
                    for (int j = 0; j < childs.size(); j++) {
                        SelItem selItem = childs.get(j);
                        if (str.equals(selItem.getTitle())) {
                            selItem.isSelect = true;
                        }
                    }
                }

                if ("房屋用途".equals(groupItem.getTitle())) {
                    String str = searchConditionBean.getHouseUse();
                    for (int j = 0; j < childs.size(); j++) {
                        SelItem selItem = childs.get(j);
                        if (str.equals(selItem.getTitle())) {
                            selItem.isSelect = true;
                        }
                    }
                }

                if ("特色标签".equals(groupItem.getTitle())) {
                    String str = searchConditionBean.getLables();
                    if (str.indexOf("-") != -1) {
                        String[] strArray = str.split("-");
                        for (int k = 0; k < strArray.length; k++) {
                            for (int j = 0; j < childs.size(); j++) {
                                SelItem selItem = childs.get(j);
                                if (strArray[k].equals(selItem.getTitle())) {
                                    selItem.isSelect = true;
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < childs.size(); j++) {
                            SelItem selItem = childs.get(j);
                            if (str.equals(selItem.getTitle())) {
                                selItem.isSelect = true;
                            }
                        }
                    }
                }

                if ("建筑面积".equals(groupItem.getTitle()) && EmptyDeal.empty(groupItem.extra[0]) && EmptyDeal.empty(groupItem.extra[1])) {
                    String str = searchConditionBean.getBuildArea();
                    for (int j = 0; j < childs.size(); j++) {
                        SelItem selItem = childs.get(j);
                        if (str.equals(selItem.getTitle())) {
                            selItem.isSelect = true;
                        }
                    }
                }

                if ("两证情况".equals(groupItem.getTitle())) {
                    String str = searchConditionBean.getCertificate();
                    for (int j = 0; j < childs.size(); j++) {
                        SelItem selItem = childs.get(j);
                        if (str.equals(selItem.getTitle())) {
                            selItem.isSelect = true;
                        }
                    }
                }

                if ("电梯".equals(groupItem.getTitle())) {
                    String str = searchConditionBean.getElevator();
                    for (int j = 0; j < childs.size(); j++) {
                        SelItem selItem = childs.get(j);
                        if (str.equals(selItem.getTitle())) {
                            selItem.isSelect = true;
                        }
                    }
                }
            }
        }
    }


    /**
     * Joins the query's non-empty values with '-' and drops the trailing one: values 80 and 100
     * give "80-100", a single value gives that value, and a null query gives "".
     */
    private String getQueryContent(Query query) {
        if (query == null)
            return "";
        List<Object> content = query.get();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < content.size(); i++) {
            if (!TextUtils.isEmpty(content.get(i) + "")) {
                builder.append(content.get(i) + "").append("-");
            }
        }
        String str = builder.toString();
        if (str.lastIndexOf("-") != -1) {
            return str.substring(0, str.lastIndexOf("-"));
        }
        return str;
    }

    @Override
    public BaseAdapter getAdapter(List<HouseEntity> mData) {

        // One row per house: title, an area/rooms/direction line, address, price and unit price,
        // tag chips and the first image.
        return new ViewHolderAdapter<HouseEntity>(that, mData, R.layout.item_home_fangyuan) {
            @Override
            public void fillView(ViewHodler holder, HouseEntity mItem, int position) {
                holder.setText(R.id.tv_title, mItem.housesName);
                holder.setText(R.id.tv_info, mItem.houseArea() + "m² | " + CommonDataUtil.getRoomAndLivingNumber(mItem.roomNumber, mItem.livingRoomNumber) + " | " + mItem.direction);
                holder.setText(R.id.tv_address, mItem.areaName);

                boolean isSell = mItem.isSell();
                if (isSell) {
                    // The sale price is shown in units of 10000 (万元) and truncated; 1,250,000
                    // shows "125万元", and on 100 m² the unit price shows "12500元/m²".
                    holder.setText(R.id.tv_price, (int) (mItem.sellingPrice / 10000) + "万元");
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²", (int) (mItem.sellingPrice / mItem.houseArea())));
                } else {
                    // Rent is shown per month, and the unit price per m² per month.
                    holder.setText(R.id.tv_price, (int) mItem.rentPrice + "元/月");
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²·月", (int) (mItem.rentPrice / mItem.houseArea())));
                }
                // The decorated title includes the text already put into tv_price, so this line
                // has to follow the price lines.
                CommonDataUtil.setSellStatusName(holder.getView(com.obritor.fangjunzhi.R.id.tv_title), mItem.housesName + " " + CommonDataUtil.getRoomAndLivingNumber(mItem.roomNumber, mItem.livingRoomNumber) + " " + CommonDataUtil.STRING(holder.<TextView>getView(R.id.tv_price)), mItem.isSell(), mItem.限时 == 1, mItem.推荐 == 1);

                TagFlowLayout labLayout = holder.getView(R.id.lay_labels);
                // Each tag becomes an inflated include_item_lables view with its text and a
                // background set by CommonDataUtil.
                labLayout.setAdapter(new TagAdapter(mItem.specialLabels) {


                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.obritor.fangjunzhi.R.layout.include_item_lables, parent, false);
                        TextView textView = (TextView) itemView.findViewById(com.obritor.fangjunzhi.R.id.text);
                        textView.setText(String.valueOf(o));
                        CommonDataUtil.setLabBackground(textView);
                        return itemView;
                    }

                });

                // An empty URL is passed when the house has no pictures.
                if (!EmptyDeal.empty(mItem.houseImgs)) {
                    holder.setImageURL(R.id.icon_house_img, mItem.houseImgs.get(0));
                } else {
                    holder.setImageURL(R.id.icon_house_img, "");
                }


            }
        };
    }

    /**
     * Anything other than 出售 is treated as renting.
     */
    boolean isSell() {
        return "出售".equals(showName);
    }

    /**
     * -1 means that no id_yh_wt filter is applied.
     */
    private int id_yh_wt = -1;

    /**
     * Rebuilds the query set on every page from the "more" slots and the bar's queries. The
     * id_yh_wt filter takes priority, then building mode, then the normal search.
     */
    @Override
    public void loadData(int curPage) {
        // The slots go in first, then one of three query groups; keyQuery is set from the current
        // keyword each time.
        UIUtils.showLoadDialog(that, "加载中...");

        // clearQuery drops the queries of the previous load, so nothing is added twice across
        // pages.
        querySet.clearQuery().addQuery(queries.toArray(new Query[0]));

        // A keyword or an area leaves building mode: lpId is emptied, so this load and every later
        // one take another branch.
        if (!EmptyDeal.empty(keyword)
                || (!EmptyDeal.empty(quyuQuery.content))) {
            lpId = "";

            Logger.D("keyword:" + keyword);
            Logger.D("quyuQuery:" + quyuQuery.content);
        }

        if (id_yh_wt != -1) {
            // The normal search plus an equality on id_yh_wt.
            Query idQuery = Query.EqQuery("id_yh_wt", id_yh_wt);
            querySet
                    .Page(curPage)
                    .addQuery(keyQuery.set(keyword), quyuQuery,
                            fangXinQuery,
                            priceQuery, tuiJianQuery, showNameQuery, idQuery
                    ).order(orderField, isAsc);
        } else if (!EmptyDeal.empty(lpId)) {
            // Building mode leaves out the keyword and area queries.
            lpQuery.set(lpId);

            querySet
                    .Page(curPage)
                    .addQuery(
                            fangXinQuery,
                            priceQuery, tuiJianQuery, lpQuery, showNameQuery
                    ).order(orderField, isAsc);
        } else {
            querySet
                    .Page(curPage)
                    .addQuery(keyQuery.set(keyword), quyuQuery,
                            fangXinQuery,
                            priceQuery, tuiJianQuery, showNameQuery
                    ).order(orderField, isAsc);
        }

        // Sends the assembled set under dtid.
        BaseQuestStart.getSearchhousing(this, dtid, querySet);
    }

    /**
     * The default sort is index 0 (综合排序) with isAsc 0; the sort dialog changes both.
     */
    String orderField = paixuFields[0];
    int isAsc = 0;

    /**
     * One handler for the map button, the three dropdowns, "more" and the sort icon; every choice
     * updates shared query state and calls reshPage.
     */
    @OnClick({R.id.rl_right_area, R.id.quyu_lay, R.id.fangxing_lay, R.id.jiage_lay,
            R.id.genduo_lay, R.id.img_paixu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right_area:
                // Opens the map screen for the same sale or rent mode.
                Intent intent = new Intent(that, MapZhaoFangActivity.class);
                intent.putExtra("showName", showName);
                startActivity(intent);

                break;
            case R.id.quyu_lay://区域选择按钮

                // The area popup is built again on each tap from areaBeanList, and the chosen
                // AreaBean's areaName becomes the area query.
                UIPopupWindowUtils.showListPopwindow2(that, lin, quyuTex, new AreaDataProvider(areaBeanList), new UIPopupWindowUtils.OnSelectCallback() {

                    @Override
                    public void selectCallBack(Object object) {
                        AreaBean item = (AreaBean) object;
                        quyuQuery.set(item.areaName);
                        reshPage();
                    }
                });
                break;


            case R.id.fangxing_lay:

                // 开启popwindow
                if (showListPopwindow == null) {
                    showListPopwindow = UIPopupWindowUtils.showListPopwindow1(that, roomNumbers, lin, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            fangxingTex.setTextColor(defaultColor);
                            fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                            fangxingTex.setText(roomNumbers.get(arg2).title);

                            // 不限 puts the label back to 房型 and clears the room query.
                            if ("不限".equals(roomNumbers.get(arg2).title)) {
                                fangxingTex.setText("房型");
                                fangXinQuery.set(null);
                            } else {
                                fangXinQuery.set(roomNumbers.get(arg2).getTitle());
                            }

                            reshPage();

                        }
                    });

                    showListPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            fangxingTex.setTextColor(defaultColor);
                            fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                        }
                    });
                } else {
                    showListPopwindow.showAsDropDown(lin);
                }
                // 改变字体颜色
                fangxingTex.setTextColor(selColor);
                fangxingTex.setCompoundDrawables(null, null, ic_jiantou_red, null);

                break;

            case R.id.jiage_lay:

                if (showListPopwindow2 == null) {
                    // The price popup is given the low and high prices from conditionBean, which
                    // initConditionBean leaves non-null.
                    showListPopwindow2 = UIPopupWindowUtils.showListPopwindow1(that, prices, conditionBean.getLowPrice(), conditionBean.getHighPrice(), lin, new UIPopupWindowUtils.OnSelectCallback() {
                        @Override
                        public void selectCallBack(Object object) {
                            jiageTex.setTextColor(defaultColor);
                            jiageTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                            // Clears the earlier method and values before the new choice is
                            // applied.
                            priceQuery.setMethod("列表选项").set(null);


                            if (object instanceof SelectBean) {
                                SelectBean bean = (SelectBean) object;
                                if (!"不限".equals(bean.getTitle())) {
                                    jiageTex.setText(bean.getTitle());

                                    priceQuery.setMethod("列表选项");
                                    priceQuery.set(bean.getTitle());
                                } else {
                                    jiageTex.setText("价格");
                                    priceQuery.set(null);
                                }
                            } else {//其他情况
                                // Otherwise the popup returns a [low, high] pair, converted by
                                // CommonDataUtil.calPrice for showName; both values give 区间内, only
                                // high gives 不大于, and only low gives 不小于, as in initConditionBean.
                                Object[] objs = (Object[]) object;
                                objs = CommonDataUtil.calPrice(showName, objs);
                                if (!EmptyDeal.empty(objs[0]) && !EmptyDeal.empty(objs[1])) {
                                    priceQuery.setMethod("区间内");
                                    priceQuery.add(objs);
                                } else if (!EmptyDeal.empty(objs[1])) {
                                    priceQuery.setMethod("不大于");
                                    priceQuery.add(objs[1]);
                                } else if (!EmptyDeal.empty(objs[0])) {
                                    priceQuery.setMethod("不小于");
                                    priceQuery.add(objs[0]);
                                }
                                jiageTex.setText("价格");
                            }

                            reshPage();
                        }
                    }, true);

                    showListPopwindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            jiageTex.setTextColor(defaultColor);
                            jiageTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                        }
                    });
                } else {
                    showListPopwindow2.showAsDropDown(lin);
                }
                // 改变字体颜色
                jiageTex.setTextColor(selColor);
                jiageTex.setCompoundDrawables(null, null, ic_jiantou_red, null);

                break;


            // 排序
            case R.id.img_paixu:
                // The sort dialog is built again on every tap.
                View dialogView = View.inflate(that, R.layout.dialog_home, null);
                selPauxu = UIUtils.createDialog(that, dialogView, true);
                selPauxu.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                ListView list = (ListView) dialogView.findViewById(R.id.list);
                list.setAdapter(new FuncAdapter(that, funcsta) {
                    @Override
                    public void fillView(ViewHodler holder, FuncAdapter.FuncItem mItem, int position) {
                        super.fillView(holder, mItem, position);

                        // The current sort row is drawn in red and the others in the default text
                        // colour.
                        holder.setTextColorId(R.id.text,
                                position == selpaixuIndex ? R.color.color_btn_red : R.color.text3);
                    }
                });
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selpaixuIndex = position;
                        selPauxu.cancel();

                        // Tapping 价格由低到高 (position 2) sets orderField to 售价 (租价 when renting) and
                        // isAsc to 1.
                        orderField = paixuFields[position];
                        isAsc = paixuOrders[position];

                        reshPage();

                    }
                });

                new SystemBarTintManager.SystemBarConfig(
                        that, true, false);
                break;

            case R.id.genduo_lay:
                // 改变字体颜色
                gengduoTex.setTextColor(selColor);
                gengduoTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                // The range fields default to empty and, when present, come from conditionBean to
                // prefill the popup.
                String lowArea = "";
                String highArea = "";
                if (conditionBean != null) {
                    lowArea = conditionBean.getLowArea();
                    highArea = conditionBean.getHighArea();
                }
                UIPopupWindowUtils.showFilterCarPopupWindow(that, lin, moreSels,
                        lowArea, highArea,
                        new UIPopupWindowUtils.OnSelectCallback() {
                            @Override
                            public void selectCallBack(Object object) {
                                // The chosen queries replace every slot, so nofityUpdate's reads
                                // by index rely on the popup returning them in the same slot
                                // order.
                                Query[] querys = (Query[]) object;

                                queries.clear();

                                if (!EmptyDeal.empty(querys)) {
                                    for (int i = 0; i < querys.length; i++) {
                                        queries.add(querys[i]);
                                    }
                                }

                                // Resets the set before adding the new filters. loadData rebuilds it
                                // from these slots and the main queries on reload.
                                querySet.clearQuery();
                                querySet.addQuery(querys);

                                // The label goes back to the closed look before the reload.
                                gengduoTex.setTextColor(defaultColor);
                                gengduoTex.setCompoundDrawables(null, null,
                                        ic_jiantou_black, null);
                                reshPage();
                            }
                        },
                        new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                gengduoTex.setTextColor(defaultColor);
                                gengduoTex.setCompoundDrawables(null, null,
                                        ic_jiantou_black, null);
                            }
                        });

                break;


        }
    }

    @OnClick(R.id.back_area)
    public void onClick() {
        // Closes the screen without passing a result back.
        this.finish();
    }

    @OnClick(R.id.goto_top)
    public void onClick_top() {
        // Jumps the inner ListView to its first row.
        list.getRefreshableView().setSelection(0);
    }
}
