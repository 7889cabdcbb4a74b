/*
 * Shows a paged, pull-to-refresh list of rental houses that the user can narrow by area and
 * keyword and reorder through a sort dialog. loadData sends the current keyword, area query and
 * sort row with each page request. nofityUpdate feeds the returned houses to the list and keeps
 * the reply's areas as a tree for the area popup. Filter and sort changes edit shared state
 * (quyuQuery, keyword, selpaixuIndex) and then call reshPage to reload the list. The room-count
 * popup marks its choice in latestClickBeans and also reloads.
 */
package com.obritor.code.handhouse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.obritor.code.common.mode.AreaBean;
import com.obritor.code.common.mode.ClickBean;
import com.obritor.code.common.mode.ExpFiltrateChildEntity;
import com.obritor.code.common.mode.ExpFiltrateSelectEntity;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.handhouse.mode.AreaDataProvider;
import com.obritor.code.handhouse.mode.RentalhousingEntity;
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
import com.brirevel.sunrunframwork.utils.SystemBarTintManager;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter is the house item that PagingActivity pages through and that getAdapter
 * renders.
 */
public class RentalhousingActivity extends PagingActivity<RentalhousingEntity.房源Bean>
{

    @Bind(R.id.list)
    PullToRefreshListView list;
    @Bind(R.id.search)
    EditText search;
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
    @Bind(R.id.gengduo_tex)
    TextView gengduoTex;
    @Bind(R.id.genduo_lay)
    LinearLayout genduoLay;
    @Bind(R.id.back_area)
    RelativeLayout backArea;
    @Bind(R.id.lin)
    View lin;
    /**
     * Price bands, with 不限 chosen at the start. Filled by initZongHeList.
     */
    List<ClickBean> zongheClickBeans;
    @Bind(R.id.goto_top)
    ImageView goto_top;
    /**
     * Area tree built from the latest reply. It is null until the first reply arrives, and the
     * area popup is given whatever it holds at tap time.
     */
    List<AreaBean> areaBeanList;
    /**
     * Room-count rows for the 房型 popup. The first row starts chosen, and the popup's click handler
     * keeps exactly one row chosen.
     */
    List<ClickBean> latestClickBeans;
    List<ExpFiltrateSelectEntity> expfiltClickBeans;
    Dialog selPauxu;
    @Bind(R.id.img_paixu)
    ImageView img_paixu;

    String etSearch = "";
    /**
     * Matched against 楼盘 with a like query on every load. It is set from the search screen's
     * result.
     */
    String keyword = "";
    String cat_id = "";

    /**
     * The down arrow marks a closed filter tab and the up arrow an open one. deflutconfig gives
     * both their bounds, because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable ic_jiantou_black, ic_jiantou_red;
    private int defaultColor, selColor;
    private String ev = "";
    private PopList1 showListPopwindow = null;
    private PopList2 showListPopwindow2 = null;

    /**
     * Index into funcsta, paixuFields and paixuOrders, so all three must keep the same order and
     * length. It starts at 0, newest first.
     */
    int selpaixuIndex = 0;
    /**
     * The field and order (1 ascending, 0 descending) each sort row asks for, by funcsta's index.
     * 最近访问 has no field in a house's data, so it keeps the list's default order.
     */
    String[] paixuFields = {"创建时间", "", "建筑面积", "建筑面积", "租价", "租价"};
    int[] paixuOrders = {0, 0, 1, 0, 1, 0};
    /**
     * A single equality query on 区域 that loadData sends every time. Picking an area changes its
     * value in place; no new query is made.
     */
    Query quyuQuery = Query.EqQuery("区域", "");
    /**
     * Labels of the sort dialog rows. Row i selects paixuFields[i] and paixuOrders[i]; for
     * example, 面积由高到低 is row 3, which gives 建筑面积 with order 0.
     */
    List<FuncAdapter.FuncItem> funcsta = new ArrayList<>();

    {
        funcsta.add(new FuncAdapter.FuncItem("最新发布", true));
        funcsta.add(new FuncAdapter.FuncItem("最近访问", true));
        funcsta.add(new FuncAdapter.FuncItem("面积由低到高", true));
        funcsta.add(new FuncAdapter.FuncItem("面积由高到低", true));
        funcsta.add(new FuncAdapter.FuncItem("价格由低到高", true));
        funcsta.add(new FuncAdapter.FuncItem("价格由高到低", true));
    }

    /**
     * The layout is set and bound before super.onCreate runs, so the bound fields are already set
     * when any of this class's overrides are called from there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_activity_handhouse_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        initLatestList();
        initZongHeList();
        initmoreList();
        // setPullListener passes the list's pull events to the paging base. BOTH turns on pulling
        // from both the top and the bottom.
        setPullListener(list);
        list.setMode(PullToRefreshBase.Mode.BOTH);
        GetEmptyViewUtils.GetEmptyView(that, R.mipmap.ic_launcher, "暂无信息");
        // The arrows and colours must be ready before any filter tab is tapped, because the tap
        // handlers and dismiss listeners use them.
        deflutconfig();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply with request code 1 and result code 1 is handled. Its keyword is shown in
        // the search box and then used by the reload.
        if (requestCode == 1 && resultCode == 1) {
            keyword = data.getStringExtra("keyword");
            search.setText(keyword);
            reshPage();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the four groups of the more-options filter. Each group starts with its first row, 全城,
     * selected.
     */
    private void initmoreList() {

        ExpFiltrateChildEntity clickBean1, clickBean2, clickBean3, clickBean4, clickBean5;

        expfiltClickBeans = new ArrayList<>();
        ExpFiltrateSelectEntity ex1 = new ExpFiltrateSelectEntity();
        ExpFiltrateSelectEntity ex2 = new ExpFiltrateSelectEntity();
        ExpFiltrateSelectEntity ex3 = new ExpFiltrateSelectEntity();
        ExpFiltrateSelectEntity ex4 = new ExpFiltrateSelectEntity();

        List<ExpFiltrateChildEntity> expchils1 = new ArrayList<>();

        clickBean1 = new ExpFiltrateChildEntity();
        clickBean1.title = "全城";
        clickBean1.isSelect = true;
        clickBean2 = new ExpFiltrateChildEntity();
        clickBean2.title = "1km";
        clickBean3 = new ExpFiltrateChildEntity();
        clickBean3.title = "3km";
        clickBean4 = new ExpFiltrateChildEntity();
        clickBean4.title = "5km";
        clickBean5 = new ExpFiltrateChildEntity();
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

    /**
     * Room counts from one room to more than five, with the first row chosen.
     */
    private void initLatestList() {
        latestClickBeans = new ArrayList<>();
        ClickBean clickBean1 = new ClickBean();
        clickBean1.title = "一室";
        clickBean1.is_choose = true;
        ClickBean clickBean2 = new ClickBean();
        clickBean2.title = "二室";
        ClickBean clickBean3 = new ClickBean();
        clickBean3.title = "三室";
        ClickBean clickBean4 = new ClickBean();
        clickBean4.title = "四室";
        ClickBean clickBean5 = new ClickBean();
        clickBean5.title = "五室";
        ClickBean clickBean6 = new ClickBean();
        clickBean6.title = "五室以上";

        latestClickBeans.add(clickBean1);
        latestClickBeans.add(clickBean2);
        latestClickBeans.add(clickBean3);
        latestClickBeans.add(clickBean4);
        latestClickBeans.add(clickBean5);
        latestClickBeans.add(clickBean6);
    }

    /**
     * Price bands in units of 万, with 不限 chosen.
     */
    private void initZongHeList() {
        zongheClickBeans = new ArrayList<>();
        ClickBean clickBean1 = new ClickBean();
        clickBean1.title = "不限";
        clickBean1.is_choose = true;
        ClickBean clickBean2 = new ClickBean();
        clickBean2.title = "80万以下";
        ClickBean clickBean3 = new ClickBean();
        clickBean3.title = "80万-100万";
        ClickBean clickBean4 = new ClickBean();
        clickBean4.title = "100万-150万";
        ClickBean clickBean5 = new ClickBean();
        clickBean5.title = "150万-200万";
        ClickBean clickBean6 = new ClickBean();
        clickBean6.title = "200万-250万";

        zongheClickBeans.add(clickBean1);
        zongheClickBeans.add(clickBean2);
        zongheClickBeans.add(clickBean3);
        zongheClickBeans.add(clickBean4);
        zongheClickBeans.add(clickBean5);
        zongheClickBeans.add(clickBean6);
    }

    public void deflutconfig() {
        ic_jiantou_black = getResources().getDrawable(R.drawable.ic_down);
        ic_jiantou_red = getResources().getDrawable(R.drawable.ic_up);
        ic_jiantou_black.setBounds(0, 0, ic_jiantou_black.getMinimumWidth(), ic_jiantou_black.getMinimumHeight());// 设置边界
        ic_jiantou_red.setBounds(0, 0, ic_jiantou_red.getMinimumWidth(), ic_jiantou_red.getMinimumHeight());
        defaultColor = getResources().getColor(R.color.text2);
        selColor = getResources().getColor(R.color.color_btn_red);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Code 19 carries a RentalhousingEntity. The superclass still receives every reply,
        // including this one.
        switch (requestCode) {
            case 19:
                RentalhousingEntity data = (RentalhousingEntity) bean.Data();
                // The houses go to the list first. The area list is then rebuilt into a tree, and
                // every reply replaces the previous tree.
                setDataToView(data.get房源(), (AdapterView) list.getRefreshableView());
                areaBeanList = AreaBean.list2Tree(data.get区域());
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public BaseAdapter getAdapter(List<RentalhousingEntity.房源Bean> mData) {
        // Each row shows the 楼盘 tagged [出租], then a line such as 89m² | 3室2厅 | 南 built from area,
        // rooms, halls and facing, then the district and the rent.
        return new ViewHolderAdapter<RentalhousingEntity.房源Bean>(that, mData, R.layout.item_home_fangyuan) {
            @Override
            public void fillView(ViewHodler holder, RentalhousingEntity.房源Bean mItem, int position) {
                holder.setText(R.id.tv_title, "[出租]" + mItem.get楼盘());
                holder.setText(R.id.tv_info, mItem.get建筑面积() + "m² | " + mItem.get室数() + "室" + mItem.get厅数() + "厅"
                        + " | " + mItem.get朝向());
                holder.setText(R.id.tv_address, mItem.get区域());
                // The rent is monthly, shown in 元/月 as in the other rent lists.
                holder.setText(R.id.tv_price, mItem.get租价() + "元/月");
            }
        };
    }


    @Override
    public void loadData(int curPage) {
        // The city is fixed and the page size is 10. The keyword, the chosen area and the sort row
        // are sent with the request.
        BaseQuestStart.getRentalhousing(this, "武汉市", curPage, 10, paixuFields[selpaixuIndex],
                paixuOrders[selpaixuIndex], Query.LikeQuery("楼盘", keyword), quyuQuery);
    }

    @OnClick({R.id.quyu_lay, R.id.fangxing_lay, R.id.jiage_lay, R.id.genduo_lay, R.id.img_paixu})
    public void onClick(View view) {
        switch (view.getId()) {
//            地区专区
            case R.id.quyu_lay:
                // The popup gets lin as its anchor, quyuTex as its label, and the areaBeanList
                // that exists at tap time.
                UIPopupWindowUtils.showListPopwindow2(that, lin, quyuTex, new AreaDataProvider(areaBeanList),
                        new UIPopupWindowUtils.OnSelectCallback() {
                            @Override
                            public void selectCallBack(Object object) {
                                AreaBean bean = (AreaBean) object;
                                // The chosen area filters the list, which reloads from its first
                                // page.
                                quyuQuery.set(bean.areaName);
                                reshPage();
                            }
                        });
                break;
            case R.id.fangxing_lay:

                // The returned popup is kept so that its dismiss listener can be attached below.
                showListPopwindow = UIPopupWindowUtils.showListPopwindow1(that, latestClickBeans, lin, new AdapterView
                        .OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the tapped row is chosen. Tapping 三室 at position 2 clears 一室 and
                        // marks 三室.
                        for (int i = 0; i < latestClickBeans.size(); i++) {
                            ClickBean clickBean = latestClickBeans.get(i);
                            clickBean.is_choose = i == position;
                        }
                        // The tab returns to its closed look here as well as in onDismiss, and its
                        // label becomes the chosen room count.
                        fangxingTex.setTextColor(defaultColor);
                        fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                        fangxingTex.setText(latestClickBeans.get(position).title);
                        cat_id = latestClickBeans.get(position).id;

                        reshPage();
                    }
                });
                // However the popup closes, by a choice or a tap outside, the tab goes back to the
                // default colour with the down arrow.
                showListPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        fangxingTex.setTextColor(defaultColor);
                        fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);

                    }
                });
                // The tab is shown as open, in the highlight colour with the up arrow, once the
                // popup and its listeners are set up.
                fangxingTex.setTextColor(selColor);
                fangxingTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.jiage_lay:
                // showListPopwindow2 is never assigned in this class, so this tap does nothing
                // until it is set.
                if (showListPopwindow2 == null) break;
                showListPopwindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        jiageTex.setTextColor(defaultColor);
                        jiageTex.setCompoundDrawables(null, null, ic_jiantou_black, null);

                    }
                });
                jiageTex.setTextColor(selColor);
                jiageTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.genduo_lay:
                // This tap only changes the tab's look.
                gengduoTex.setTextColor(selColor);
                gengduoTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.img_paixu:
                // A new dialog and adapter are built on each tap, so the highlighted row always
                // reflects the current selpaixuIndex.
                View dialogView = View.inflate(that, R.layout.dialog_home, null);
                selPauxu = UIUtils.createDialog(that, dialogView, true);
                selPauxu.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // This local list shadows the list field. Inside this case it means the dialog's
                // ListView, not the house list.
                ListView list = (ListView) dialogView.findViewById(R.id.list);
                list.setAdapter(new FuncAdapter(that, funcsta) {
                    @Override
                    public void fillView(ViewHodler holder, FuncItem mItem, int position) {
                        super.fillView(holder, mItem, position);
                        // The current sort row is drawn in red and the others in the normal text
                        // colour.
                        holder.setTextColorId(R.id.text, position == selpaixuIndex ? R.color.color_btn_red :
                                R.color.text3);
                    }
                });
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The index is stored, the dialog closes and the list reloads from the
                        // first page.
                        selpaixuIndex = position;
                        selPauxu.cancel();
                        reshPage();
                    }
                });

                new SystemBarTintManager.SystemBarConfig(that, true, false);
                break;
        }
    }


    @OnClick(R.id.back_area)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.goto_top)
    public void onClick_top() {
        // Jumps the inner ListView to its first row at once, without a scroll animation.
        list.getRefreshableView().setSelection(0);
    }


}
