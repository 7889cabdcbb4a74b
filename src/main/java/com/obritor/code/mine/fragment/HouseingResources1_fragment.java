/*
 * Shows a paged, pull-to-refresh list of the user's housing listings, in sale form when showName
 * equals "出售" and in rental form otherwise, with dropdown filters above the list. onCreateView
 * binds the views, and initView then picks the price field and label and creates the query set.
 * loadData sends the page number plus the current filter queries under request code 1303, and the
 * response (code 48) fills the list and caches the option lists the filter popups show. A filter
 * selection changes one of the Query fields in place and calls reshPage to reload. showName must
 * be set before onCreateView, because initView reads it.
 */
package com.obritor.code.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.adapter.TagAdapter;
import com.obritor.code.common.mode.ClickBean;
import com.obritor.code.common.mode.ExpFiltrateSelectEntity;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.mode.SelectBean;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.handhouse.TagFlowLayout;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.code.handhouse.popwindow.PopList1;
import com.obritor.code.handhouse.popwindow.PopList2;
import com.obritor.code.handhouse.popwindow.UIPopupWindowUtils;
import com.obritor.code.mine.mode.HousingManagementListEntity;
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

public class HouseingResources1_fragment extends PagingFragment<HousingManagementListEntity.HousingManagementBean> {

    @Bind(R.id.list)
    PullToRefreshListView list;
    /**
     * Put into keyQuery on every loadData, so changing it takes effect on the next load.
     */
    public String keyword = "";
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
    @Bind(R.id.img_refresh)
    ImageView img_refresh;
    @Bind(R.id.gengduo_tex)
    TextView gengduoTex;
    @Bind(R.id.genduo_lay)
    LinearLayout genduoLay;
    @Bind(R.id.lin)
    View lin;
    @Bind(R.id.but_add)
    Button but_add;
    @Bind(R.id.goto_top)
    ImageView goto_top;

    private List<HousingManagementListEntity.HousingManagementBean> housingManagementBeans;
    List<ExpFiltrateSelectEntity> expfiltClickBeans;
    List<ClickBean> latestClickBeans, zongheClickBeans;
    /**
     * Each of these popups is built on its first tap and then reused, so its option list is
     * captured only once.
     */
    private PopList1 showListPopwindow = null;//房型条件
    private PopList2 showListPopwindow2 = null;//价格条件
    private PopList1 showListPopwindow1 = null;//用途条件
    /**
     * Created in initView with page 1 and showName; loadData resets its page and adds the filter
     * queries before every request.
     */
    QuerySet querySet;

    private Drawable ic_jiantou_black;
    private Drawable ic_jiantou_red;
    private int defaultColor;
    private int selColor;

    /**
     * Filled from the list response with a "不限" row inserted at index 0. They stay null until a
     * response carrying them arrives.
     */
    private List<SelItem> roomNumbers, uses, prices, moreSels;

    /**
     * Kept as fields so popup selections can change them in place and the next loadData sends the
     * new values; initView replaces priceQuery to match sale or rent.
     */
    Query keyQuery = Query.LikeQuery("楼盘", "");
    Query fangXinQuery = Query.SelQuery("室数", "");
    Query priceQuery = Query.SelQuery("售价", "");
    Query useQuery = Query.SelQuery("房屋用途", "");

    /**
     * Compared against "出售" by isSell, and also passed to QuerySet, the detail and add screens,
     * calcPrice, and as the field name of the equality query in loadData.
     */
    public String showName = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        View rootView = inflater.inflate(R.layout.ui_fragment_houseingres_list, null);
        // Binding has to come before initView, because initView immediately uses list and
        // jiageTex.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    String fiedlName;
    String priceLabName;

    public void initView() {
        boolean isSell=isSell();
        fiedlName = isSell ? "售价" : "租价";
        // The price query is rebuilt on the sale or rent field, so a price filter compares against
        // the price type that is actually shown.
        priceQuery = Query.SelQuery(fiedlName, "");
        priceLabName = isSell ? "价格" : "租金";
        jiageTex.setText(priceLabName);
        querySet = new QuerySet(1, showName);
        setPullListener(list);
        // BOTH allows pull-down to refresh and pull-up to load the next page through the listener
        // set just above.
        list.setMode(PullToRefreshBase.Mode.BOTH);
        GetEmptyViewUtils.bindEmptyView(list, 0, "暂无信息", true);

        deflutconfig();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("tag", position + "!!!");
                // The clicked position is one ahead of the data index, so position 1 opens
                // mData.get(0).
                StartIntent.startChuZhuFangDetailsActivity(that, mData.get(position - 1).getId(), showName);
            }
        });
    }

    /**
     * Called once from initView. The bounds must be set because setCompoundDrawables draws a
     * drawable at its own bounds; without them, the arrows on the filter labels would not show.
     */
    public void deflutconfig() {
        ic_jiantou_black = getResources().getDrawable(R.drawable.ic_down);
        ic_jiantou_red = getResources().getDrawable(R.drawable.ic_up);
        ic_jiantou_black.setBounds(0, 0, ic_jiantou_black.getMinimumWidth(), ic_jiantou_black.getMinimumHeight());
        ic_jiantou_red.setBounds(0, 0, ic_jiantou_red.getMinimumWidth(), ic_jiantou_red.getMinimumHeight());
        defaultColor = getResources().getColor(R.color.text2);
        selColor = getResources().getColor(R.color.color_btn_red);
    }

    /**
     * Page to reload after a collection toggle, set from the tapped row in the adapter.
     */
    int tmpPage = 0;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 34:
                // Reloads only the page holding the toggled row, so the star state is redrawn
                // without returning to page 1; the message is shown only when status is 1.
                loadCurrentPage(tmpPage);
                if (bean.status == 1) UIUtils.shortM(bean);
                break;
            case 48:
                // When Data() returns null, nothing below runs, and the list and option lists keep
                // their previous contents.
                HousingManagementListEntity data = bean.Data();
                if (data != null) {
                    housingManagementBeans = data.getHousingManagementBeans();
                    setDataToView(housingManagementBeans, (AdapterView) list.getRefreshableView());
                    if (data.getRoomNubmers() != null) {
                        roomNumbers = data.getRoomNubmers();
                        // Inserting at index 0 makes "不限" the first popup row, and the popup
                        // listeners index these same lists with arg2, so the rows and the data
                        // stay aligned.
                        roomNumbers.add(0, new SelItem("", "不限"));
                    }
                    if (data.getUses() != null) {
                        uses = data.getUses();
                        uses.add(0, new SelItem("", "不限"));
                    }
                    if (data.getPrices() != null) {
                        prices = data.getPrices();
                        prices.add(0, new SelItem("", "不限"));
                    }
                    moreSels = data.getMoreSels();
                    // Rebinds the empty view with the no-data text, shown only when mData is empty
                    // after this load.
                    GetEmptyViewUtils.bindEmptyView(list, 0, "暂无数据", EmptyDeal.empty(mData));
                }
                break;
            case 97:
                if (bean.isVaild()) Toast.makeText(getActivity(), "已刷新成功", Toast.LENGTH_SHORT).show();
                break;

        }
        // Runs after the cases above, so the base paging fragment sees every response, including
        // the ones handled here.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public BaseAdapter getAdapter(List<HousingManagementListEntity.HousingManagementBean> mData) {
        return new ViewHolderAdapter<HousingManagementListEntity.HousingManagementBean>(that, mData, R.layout.item_me_fangyuan) {
            @Override
            public void fillView(ViewHodler holder, final HousingManagementListEntity.HousingManagementBean mItem, final int position) {
                holder.setText(R.id.tv_title, mItem.getRealEstate());
                // The info line joins area, rooms and halls, and orientation with " | "; for
                // example an area of 89 gives "89m² | " followed by the room text and the
                // orientation.
                String info = mItem.getConstructionArea() + "m² | ";
                info += CommonDataUtil.getRoomAndLivingNumber(mItem.getIndoorNumber(), mItem.getHallNumber()) + " | ";
                info += mItem.getToward();

                holder.setText(R.id.tv_info, info);
                // Each "*" in the area string becomes a space, so "A*B" shows as "A B".
                holder.setText(R.id.tv_address, mItem.getArea().replace("*", " "));

                TagFlowLayout tagFlowLayout = holder.getView(R.id.lay_labels);
                tagFlowLayout.setAdapter(new TagAdapter(mItem.getSpecialLabel()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_item_lables, parent, false);
                        TextView lable = (TextView) itemView.findViewById(R.id.text);
                        lable.setText(String.valueOf(o));
                        CommonDataUtil.setLabBackground(lable);
                        return itemView;
                    }
                });
                if (isSell()){//售价单位万元，不保留小数；单价取整，单位元/m²
                    holder.setText(R.id.tv_price, (mItem.getPrice() / 10000) + "万元");
                    // The unit price is truncated by the int cast; a price of 1500000 over an area
                    // of 100 gives 15000.
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²",(int)(mItem.getPrice() / mItem.getConstructionArea())));
                }
                else{//租价，租金单位元/月；单价，单位元/m²·月
                    holder.setText(R.id.tv_price, (int)mItem.rentPrice + "元/月");
                    // Also truncated; a rentPrice of 3000 over an area of 60 gives 50.
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²·月",(int)(mItem.rentPrice / mItem.getConstructionArea())));
                }

                // Reads the price text back from tv_price, so it must run after the price is set
                // above, or the title would carry the previous row's price from a recycled view.
                CommonDataUtil.setSellStatusName(holder.getView(R.id.tv_title)
                        , mItem.getRealEstate() + " "
                                + CommonDataUtil.getRoomAndLivingNumber(mItem.getIndoorNumber(), mItem.getHallNumber())
                                + " " + CommonDataUtil.STRING((View) holder.getView(R.id.tv_price))
                        , isSell(), mItem.getTimeLimit() == 1, mItem.getRecommended() == 1);
                // Shows the first related document as the picture, and falls back to an empty URL
                // when the list is null or empty.
                if (mItem.getHousingRelatedDocuments() != null && mItem.getHousingRelatedDocuments().size() > 0)
                    holder.setImageURL(R.id.icon_house_img, mItem.getHousingRelatedDocuments().get(0));
                else
                    holder.setImageURL(R.id.icon_house_img, "");
                holder.setCheck(R.id.iv_collection, mItem.getCollection() == 1);
                holder.setClickListener(R.id.iv_collection, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.showLoadDialog(that, "操作中...");
                        // Page size 10 and position 23 give 23 / 10 + 1 = 3, so page 3 is reloaded
                        // when the response arrives.
                        tmpPage = position / getPageSize() + 1; //通过点击的位置判断位于哪一页的数据
                        // The CheckBox has already toggled when onClick fires, so isChecked is the
                        // new state the user asked for.
                        BaseQuestStart.collectHouse(HouseingResources1_fragment.this, isSell(), ((CheckBox) v).isChecked(), mItem.getId() + "");
                    }
                });
            }

        };
    }


    @Override
    public void loadData(int curPage) {
        // The dialog is shown here for every load, including pull-to-refresh and pull-up loads.
        UIUtils.showLoadDialog(that, "加载中...");
        // keyQuery gets the current keyword, while the other three queries go in as the popups
        // last left them; the last query restricts results to rows whose showName field equals 1.
        querySet.Page(curPage).addQuery(keyQuery.set(keyword), fangXinQuery, priceQuery, useQuery, Query.EqQuery(showName, 1));
        BaseQuestStart.getHousingManagementList(this, 1303, querySet);
    }


    /**
     * The filter cases follow one pattern. The first tap builds the popup, and later taps re-show
     * it under lin. The label then turns red with an up arrow, and a selection or a dismiss turns
     * it back to the default colour with the down arrow.
     */
    @OnClick({R.id.quyu_lay, R.id.fangxing_lay, R.id.jiage_lay, R.id.genduo_lay, R.id.but_add, R.id.img_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quyu_lay:
                if (showListPopwindow1 == null) {//用途
                    // The use options are passed here, and this label shows the chosen use title.
                    showListPopwindow1 = UIPopupWindowUtils.showListPopwindow1(that, uses, lin, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            quyuTex.setTextColor(defaultColor);
                            quyuTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                            quyuTex.setText(uses.get(arg2).title);
                            useQuery.set(uses.get(arg2).getTitle());
                            reshPage();
                        }
                    });
                    showListPopwindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            quyuTex.setTextColor(defaultColor);
                            quyuTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                        }
                    });

                } else
                    showListPopwindow1.showAsDropDown(lin);
                quyuTex.setTextColor(selColor);
                quyuTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.fangxing_lay://房型选择
                if (showListPopwindow == null) {
                    showListPopwindow = UIPopupWindowUtils.showListPopwindow1(that, roomNumbers, lin, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            fangxingTex.setTextColor(defaultColor);
                            fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                            fangxingTex.setText(roomNumbers.get(arg2).title);
                            // The "不限" row resets the label to "房型" and clears the room query with
                            // null, instead of filtering on the text "不限".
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

                } else
                    showListPopwindow.showAsDropDown(lin);
                fangxingTex.setTextColor(selColor);
                fangxingTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.jiage_lay:
                if (showListPopwindow2 == null) {
                    showListPopwindow2 = UIPopupWindowUtils.showListPopwindow1(that, prices, lin, new UIPopupWindowUtils.OnSelectCallback() {
                        @Override
                        public void selectCallBack(Object object) {
                            jiageTex.setTextColor(defaultColor);
                            jiageTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                            // The price query is cleared first, so a new choice never combines
                            // with the previous one.
                            priceQuery.set(null);
                            // A SelectBean is a fixed row from the list; any other object is
                            // treated as an entered range and passed to calPrice.
                            if (object instanceof SelectBean) {//列表
                                SelectBean selectBean = (SelectBean) object;
                                if (!"不限".equals(selectBean.getTitle())) {
                                    jiageTex.setText(selectBean.getTitle());
                                    priceQuery.setMethod("列表选项");
                                    priceQuery.set(selectBean.getTitle());
                                } else {
                                    jiageTex.setText(priceLabName);
                                    priceQuery.set(null);
                                }
                            } else {
                                Object[] objs = CommonDataUtil.calPrice(showName,(Object[]) object);
                                // Both bounds give "区间内" with the pair. Only objs[1] gives "不大于",
                                // and only objs[0] gives "不小于"; a minimum of 100 with an empty
                                // maximum adds 100 under "不小于". When both are empty, only the
                                // earlier set(null) applies.
                                if (!EmptyDeal.empty(objs[0]) && !EmptyDeal.empty(objs[1])) {
                                    priceQuery.setMethod("区间内");
                                    priceQuery.add(objs);

                                } else if (!EmptyDeal.empty(objs[1])) {
                                    priceQuery.setMethod("不大于");
                                    priceQuery.add( objs[1]);
                                } else if (!EmptyDeal.empty(objs[0])  ) {
                                    priceQuery.setMethod("不小于");
                                    priceQuery.add(objs[0]);
                                }
                                jiageTex.setText(priceLabName);//设置显示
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

                } else
                    showListPopwindow2.showAsDropDown(lin);
                jiageTex.setTextColor(selColor);
                jiageTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.genduo_lay://更多
                gengduoTex.setTextColor(selColor);
                gengduoTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                // Unlike the other filters, this popup is built again on every tap, with the
                // latest moreSels.
                UIPopupWindowUtils.showFilterCarPopupWindow(that, lin, moreSels, "", ""
                        , new UIPopupWindowUtils.OnSelectCallback() {
                            @Override
                            public void selectCallBack(Object object) {
                                Query[] querys = (Query[]) object;
                                // Clears every query in the set before adding the popup's queries;
                                // the four field queries come back on the next loadData, but
                                // earlier extra selections do not.
                                querySet.clearQuery();
                                querySet.addQuery(querys);
                                gengduoTex.setTextColor(defaultColor);
                                gengduoTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                                reshPage();
                            }
                        }, new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                gengduoTex.setTextColor(defaultColor);
                                gengduoTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                            }
                        });
                break;
            case R.id.but_add:
                // When this screen returns RESULT_OK, onActivityResult reloads the list.
                StartIntent.startHousing_resourcesAddActivity(this, "添加", showName);
                break;
            case R.id.img_refresh:
                // The response arrives as request code 97, where a valid result shows a success
                // toast.
                BaseQuestStart.refreshHouse(this);
                break;
        }
    }

    /**
     * Sale mode only when showName is exactly "出售"; any other value, including an empty one, is
     * treated as rent.
     */
    boolean isSell() {
        return "出售".equals(showName);
    }

    @OnClick(R.id.goto_top)
    public void onClick_top() {
        // Jumps the inner list to its first row, without animation.
        list.getRefreshableView().setSelection(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child screen that returns RESULT_OK triggers a reload, whatever its request code.
        if (resultCode == Activity.RESULT_OK) {
            reshPage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
