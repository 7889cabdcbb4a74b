/*
 * Shows a paged, pull-to-refresh list of collected houses in one mode, sell or rent, chosen by
 * showName, with drop-down filters for use, area and price. Each popup selection changes one of
 * the shared Query fields and calls reshPage. loadData then rebuilds querySet from those fields
 * and the keyword and sends it through BaseQuestStart.getCollectedList. nofityUpdate handles
 * request code 19: it hands the house list to the paging base class and keeps the filter option
 * lists that the popups show. getAdapter renders each HouseEntity row, and tapping a row opens the
 * house detail screen.
 */
package com.obritor.code.mine.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.adapter.TagAdapter;
import com.obritor.code.common.mode.ClickBean;
import com.obritor.code.common.mode.ExpFiltrateSelectEntity;
import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.mode.SelectBean;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.handhouse.TagFlowLayout;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.code.handhouse.mode.SearchhouseEntity;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.code.handhouse.popwindow.PopList1;
import com.obritor.code.handhouse.popwindow.PopList2;
import com.obritor.code.handhouse.popwindow.UIPopupWindowUtils;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.PagingFragment;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * PagingFragment holds the loaded rows in mData and calls loadData with the page to fetch. This
 * class supplies the adapter, the request and the response handling.
 */
public class HouseingCollect1_fragment extends PagingFragment<HouseEntity> {

    /**
     * keyQuery matches this against 楼盘 on every load, so a change takes effect at the next
     * loadData.
     */
    public String keyword = "";
    String cat_id = "";

    private String ev = "";
    private Drawable ic_jiantou_black;
    private Drawable ic_jiantou_red;
    private int defaultColor;
    private int selColor;

    /**
     * Option lists for the three filters, null until the first successful response. Each list gets
     * a 不限 entry with an empty id at index 0.
     */
    private List<SelItem> uses;
    private List<SelItem> mianJis;
    private List<SelItem> prices;
    /**
     * Each popup is built on the first tap of its filter bar and reused afterwards. It keeps the
     * option list it was built with, even if a later response replaces the field.
     */
    private PopList1 showListPopwindow1 = null;
    private PopList2 showListPopwindow2 = null;
    private PopList2 showListPopwindow3 = null;

    @Bind(R.id.list)
    PullToRefreshListView list;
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
    @Bind(R.id.lin)
    View lin;
    @Bind(R.id.goto_top)
    ImageView goto_top;
    /**
     * Decides sell or rent mode for queries, labels and prices. initView reads it, so it has to be
     * set before onCreateView for the price query and labels to match.
     */
    public String showName = "出售";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ui_fragment_houseingcol_list, null);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {

        querySet = new QuerySet(1, showName);
        // Replaces the field's default so the price filter targets 售价 in sell mode and 租价
        // otherwise. The price bar's reset label becomes 价格 or 租金 to match.
        priceQuery = Query.SelQuery(isSell() ? "售价" : "租价", "");
        priceLabName = isSell() ? "价格" : "租金";
        setPullListener(list);
        // BOTH allows pulling down to refresh and pulling up to load the next page.
        list.setMode(PullToRefreshBase.Mode.BOTH);
        // Starts with the empty view enabled. nofityUpdate rebinds it according to whether mData
        // ends up empty.
        GetEmptyViewUtils.bindEmptyView(list, 0, "暂无数据", true);
        // Has to run before any filter tap, because the popup handlers use these arrows and
        // colors.
        deflutconfig();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions include the list's header views. With one header, position 1 maps
                // to mData index 0.
                int i = position - list.getRefreshableView().getHeaderViewsCount();
                StartIntent.startHouseDetails(that, mData.get(i).id, showName);
            }
        });

    }

    //初始化文本框信息
    public void deflutconfig() {
        ic_jiantou_black = getResources().getDrawable(R.drawable.ic_down);
        ic_jiantou_red = getResources().getDrawable(R.drawable.ic_up);
        // setCompoundDrawables uses each drawable's bounds as they are, so without these bounds
        // the arrows would draw at zero size.
        ic_jiantou_black.setBounds(0, 0, ic_jiantou_black.getMinimumWidth(), ic_jiantou_black.getMinimumHeight());
        ic_jiantou_red.setBounds(0, 0, ic_jiantou_red.getMinimumWidth(), ic_jiantou_red.getMinimumHeight());
        defaultColor = getResources().getColor(R.color.text2);
        selColor = getResources().getColor(R.color.color_btn_red);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only request 19 is handled here. Every request code still reaches super.nofityUpdate
        // afterwards.
        switch (requestCode) {
            case 19:
                // A status of zero or less leaves the rows, the empty view and the filter options
                // unchanged.
                if (bean.status > 0) {
                    SearchhouseEntity data = (SearchhouseEntity) bean.Data();
                    setDataToView(data.getHouseList(), list.getRefreshableView());

                    if (data.getMianJis() != null) {
                        mianJis = data.getMianJis();
                        // Prepended to the list just received on each successful response, so the
                        // first row a popup shows is 不限 with an empty id.
                        mianJis.add(0, new SelItem("", "不限"));
                    }
                    if (data.getPrices() != null) {
                        prices = data.getPrices();
                        prices.add(0, new SelItem("", "不限"));
                    }
                    if (data.getUses() != null) {
                        uses = data.getUses();
                        uses.add(0, new SelItem("", "不限"));
                    }
                    // Shows the empty view only when mData holds no rows after this response has
                    // been applied.
                    GetEmptyViewUtils.bindEmptyView(list, 0, "暂无数据", EmptyDeal.empty(mData));
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public BaseAdapter getAdapter(List<HouseEntity> mData) {
        return new ViewHolderAdapter<HouseEntity>(that, mData, R.layout.item_home_fangyuan) {
            @Override
            public void fillView(ViewHodler holder, HouseEntity mItem, int position) {
                holder.setText(R.id.tv_title, mItem.housesName);


                // The info line joins the area, the room and living-room text, and the direction
                // with " | ".
                holder.setText(R.id.tv_info, mItem.houseArea() + "m² | "
                        + CommonDataUtil.getRoomAndLivingNumber(mItem.roomNumber, mItem.livingRoomNumber) + " | " + mItem.direction);

                holder.setText(R.id.tv_address, mItem.areaName);
                boolean isSell = "出售".equals(showName);
                if (isSell) {
                    // The sale price is shown in units of 10,000, truncated: 1,256,000 becomes
                    // 125万元. The unit price is the price over houseArea, truncated, so 1,256,000
                    // over 100 m² gives 12560元/m².
                    holder.setText(R.id.tv_price, (int) (mItem.sellingPrice / 10000.0f) + "万元");
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²", (int) (mItem.sellingPrice / mItem.houseArea())));
                } else {
                    // Rent is shown per month, and the unit price is per m² per month: 3,000 over
                    // 60 m² gives 50元/m²·月.
                    holder.setText(R.id.tv_price, (int) mItem.rentPrice + "元/月");
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²·月", (int) (mItem.rentPrice / mItem.houseArea())));
                }


                // Reads tv_price back as text, so the price lines above must run first. The 限时 and
                // 推荐 flags count only when they equal 1.
                CommonDataUtil.setSellStatusName(holder.getView(R.id.tv_title),
                        mItem.housesName + " " + CommonDataUtil.getRoomAndLivingNumber(mItem.roomNumber, mItem.livingRoomNumber) + " " + CommonDataUtil.STRING((View) holder.getView(R.id.tv_price)),
                        mItem.isSell(), mItem.限时 == 1, mItem.推荐 == 1);

                TagFlowLayout labLayout = holder.getView(R.id.lay_labels);
                // A new TagAdapter is set on every bind because row views are reused for other
                // houses.
                labLayout.setAdapter(new TagAdapter(mItem.specialLabels) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        // Inflated with attachToRoot false, so the view is returned unattached for
                        // the flow layout to place.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_item_lables, parent, false);
                        TextView textView = (TextView) view.findViewById(R.id.text);
                        textView.setText(String.valueOf(o));
                        CommonDataUtil.setLabBackground(textView);
                        return view;
                    }

                });


                // Only the first image is used. setImageURL is called in both branches, so a
                // reused row is always given this house's image or an empty URL.
                if (!EmptyDeal.empty(mItem.houseImgs)) {
                    holder.setImageURL(R.id.icon_house_img, mItem.houseImgs.get(0));
                } else {
                    holder.setImageURL(R.id.icon_house_img, "");
                }


            }
        };
    }

    String priceLabName;

    @Override
    public void loadData(int curPage) {
        UIUtils.showLoadDialog(that, "加载中...");
        // Conditions are rebuilt on every call from the Query fields, which the filter popups
        // change before calling reshPage. The last condition selects showName with value 1.
        // Results are ordered ascending by 委托日期.
        querySet.emptyQuery(Query.EqQuery("收藏"));
        querySet.Page(curPage).addQuery(keyQuery.set(keyword),
                mianJiQuery, priceQuery,
                useQuery, Query.EqQuery(showName, 1)
        ).orderAsc("委托日期");
        // Passes this fragment as the receiver of the response.
        BaseQuestStart.getCollectedList(this, querySet);
    }

    @OnClick({R.id.quyu_lay, R.id.fangxing_lay, R.id.jiage_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quyu_lay:
                if (showListPopwindow1 == null) {
                    showListPopwindow1 = UIPopupWindowUtils.showListPopwindow1(that, uses, lin, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            quyuTex.setTextColor(defaultColor);
                            quyuTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                            quyuTex.setText(uses.get(position).title);
                            // Stores the chosen row's title, not its id, as the use filter value.
                            useQuery.set(uses.get(position).getTitle());
                            reshPage();
                        }
                    });
                    showListPopwindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {//还原
                            quyuTex.setTextColor(defaultColor);
                            quyuTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                        }
                    });
                } else {
                    showListPopwindow1.showAsDropDown(lin);
                }
                quyuTex.setTextColor(selColor);
                quyuTex.setCompoundDrawables(null, null, ic_jiantou_red, null);

                break;
            case R.id.fangxing_lay://面积
                if (showListPopwindow2 == null) {//面积
                    showListPopwindow2 = UIPopupWindowUtils.showMianjiListPopwindow(that, mianJis, lin, new UIPopupWindowUtils.OnSelectCallback() {
                        @Override
                        public void selectCallBack(Object object) {
                            fangxingTex.setTextColor(defaultColor);
                            fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                            // Resets the area value first. If the selection sets neither a method
                            // nor a bound, it stays null.
                            mianJiQuery.set(null);
                            // A SelectBean is a preset row. Anything else is a two-element array
                            // holding the typed lower and upper bounds.
                            if (object instanceof SelectBean) {
                                SelectBean bean = (SelectBean) object;
                                if (!"不限".equals(bean.getTitle())) {
                                    fangxingTex.setText(bean.getTitle());
                                    mianJiQuery.setMethod("列表选项");
                                    mianJiQuery.set(bean.getTitle());
                                } else {
                                    fangxingTex.setText("面积");
                                    mianJiQuery.set(null);
                                }
                            } else {//多区间选择 start, end
                                Object[] objs = (Object[]) object;
                                // Bounds example: [50, 100] uses 区间内 with both values, ["", 100]
                                // uses 不大于 100, and [50, ""] uses 不小于 50. When both bounds are
                                // empty, no method or value is set.
                                if (!EmptyDeal.empty(objs[0]) && !EmptyDeal.empty(objs[1])) {//区间
                                    mianJiQuery.setMethod("区间内");
                                    mianJiQuery.add((Object[]) object);
                                } else if (!EmptyDeal.empty(objs[1])) {//小于
                                    mianJiQuery.setMethod("不大于");
                                    mianJiQuery.add(objs[1]);
                                } else if (!EmptyDeal.empty(objs[0])) {//大于
                                    mianJiQuery.setMethod("不小于");
                                    mianJiQuery.add(objs[0]);
                                }
                                // The label returns to 面积 because a typed range has no preset
                                // title to show.
                                fangxingTex.setText("面积");
                            }
                            reshPage();
                        }
                    }, true);
                    showListPopwindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {//还原
                            fangxingTex.setTextColor(defaultColor);
                            fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                        }
                    });
                } else {
                    showListPopwindow2.showAsDropDown(lin);
                }
                fangxingTex.setTextColor(selColor);
                fangxingTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.jiage_lay:
                if (showListPopwindow3 == null) {
                    showListPopwindow3 = UIPopupWindowUtils.showListPopwindow1(that, prices, lin, new UIPopupWindowUtils.OnSelectCallback() {
                        @Override
                        public void selectCallBack(Object object) {
                            jiageTex.setTextColor(defaultColor);
                            jiageTex.setCompoundDrawables(null, null, ic_jiantou_black, null);

                            // Resets the price value first, as the area filter does, before
                            // applying the new choice.
                            priceQuery.set(null);
                            if (object instanceof SelectBean) {
                                SelectBean bean = (SelectBean) object;
                                if (!"不限".equals(bean.getTitle())) {
                                    jiageTex.setText(bean.getTitle());
                                    priceQuery.setMethod("列表选项");
                                    priceQuery.set(bean.getTitle());
                                } else {
                                    jiageTex.setText(priceLabName);
                                    priceQuery.set(null);
                                }
                            } else {
                                // The typed bounds first pass through CommonDataUtil.calPrice
                                // together with showName, so the values used can differ between
                                // sell and rent mode. The same three cases as the area filter
                                // follow.
                                Object[] objs = CommonDataUtil.calPrice(showName, (Object[]) object);
                                if (!EmptyDeal.empty(objs[0]) && !EmptyDeal.empty(objs[1])) {//区间
                                    priceQuery.setMethod("区间内");
                                    priceQuery.add(objs);
                                } else if (!EmptyDeal.empty(objs[1])) {//小于
                                    priceQuery.setMethod("不大于");
                                    priceQuery.add(objs[1]);
                                } else if (!EmptyDeal.empty(objs[0])) {//大于
                                    priceQuery.setMethod("不小于");
                                    priceQuery.add(objs[0]);
                                }
                                // The label returns to priceLabName, which is 价格 or 租金 depending
                                // on the mode.
                                jiageTex.setText(priceLabName);
                            }
                            reshPage();
                        }
                    }, true);
                    showListPopwindow3.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {//还原
                            jiageTex.setTextColor(defaultColor);
                            jiageTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                        }
                    });
                } else {
                    showListPopwindow3.showAsDropDown(lin);
                }

                jiageTex.setTextColor(selColor);
                jiageTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
        }
    }


    boolean isSell() {
        // The same test is used in initView to pick the price field and label.
        return "出售".equals(showName);
    }



    QuerySet querySet;
    /**
     * Shared filter conditions that the popups change and loadData reads. The priceQuery value set
     * here is replaced in initView.
     */
    Query keyQuery = Query.LikeQuery("楼盘", "");//关联
    Query mianJiQuery = Query.SelQuery("建筑面积", "");
    Query priceQuery = Query.SelQuery("售价", "");
    Query useQuery = Query.SelQuery("房屋用途", "");
    List<ClickBean> latestClickBeans;
    List<ClickBean> zongheClickBeans;
    List<ExpFiltrateSelectEntity> expfiltClickBeans;


    @OnClick(R.id.goto_top)
    public void onClick_top() {
        // Jumps straight to position 0 of the inner ListView, without a scroll animation.
        list.getRefreshableView().setSelection(0);
    }
}
