/*
 * Shows a paged, pull-to-refresh list of houses for sale, with a search keyword, an area filter
 * and a sort dialog. loadData sends the keyword, the area query and the sort field and order for a
 * page. nofityUpdate, on request code 19, feeds the returned houses to the list and rebuilds the
 * area tree that the area popup shows. The filter bar's handlers change shared state (quyuQuery,
 * selpaixuIndex, keyword) and then call reshPage, so the next load uses the new values. The
 * room-type, price and more-option lists are built once in initView before any popup can open.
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
import com.obritor.code.handhouse.mode.HandhouseEntity;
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
 * Rows are HandhouseEntity.HousingBean items; this class supplies the page request, the row
 * adapter and the handling of results.
 */
public class Handhouse_list_Activity extends PagingActivity<HandhouseEntity.HousingBean> {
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
    @Bind(R.id.goto_top)
    ImageView goto_top;
    @Bind(R.id.img_paixu)
    ImageView img_paixu;
    /**
     * latestClickBeans holds the room-type options and zongheClickBeans the price options; at most
     * one item in each list is meant to have is_choose set.
     */
    List<ClickBean> latestClickBeans, zongheClickBeans;
    List<AreaBean> areaBeanList;//区域数据
    List<ExpFiltrateSelectEntity> expfiltClickBeans;
    //                关键词
    String etSearch = "", keyword = "";
    String cat_id = "";//类型
    private int defaultColor, selColor;
    private Drawable ic_jiantou_red, ic_jiantou_black;
    private String ev = "";
    /**
     * Assigned each time the room-type popup opens, so the dismiss listener is attached to the
     * popup currently shown.
     */
    private PopList1 showListPopwindow = null;
    private PopList2 showListPopwindow2 = null;
    Dialog selPauxu;
    /**
     * Indexes funcsta, paixuFields and paixuOrders at once; its starting value 0 selects 最新发布,
     * which sends 创建时间 with order 0.
     */
    int selpaixuIndex = 0;
    /**
     * The field and order (1 ascending, 0 descending) each sort row asks for, by funcsta's index.
     * 最近访问 has no field in a house's data, so it keeps the list's default order.
     */
    String[] paixuFields = {"创建时间", "", "建筑面积", "建筑面积", "售价", "售价"};
    int[] paixuOrders = {0, 0, 1, 0, 1, 0};
    /**
     * One query object is reused for the life of the activity; the area popup changes its value in
     * place, and loadData sends the same instance every time.
     */
    Query quyuQuery = Query.EqQuery("区域", "");
    /**
     * Holds the six sort rows shown in the dialog, in the same order as paixuFields and
     * paixuOrders. A new row needs an entry in both arrays, or loadData indexes past their end.
     */
    List<FuncAdapter.FuncItem> funcsta = new ArrayList<>();

    {
        // The instance initializer fills funcsta before any constructor body runs, so the rows
        // exist before onCreate.
        funcsta.add(new FuncAdapter.FuncItem("最新发布", true));
        funcsta.add(new FuncAdapter.FuncItem("最近访问", true));
        funcsta.add(new FuncAdapter.FuncItem("面积由低到高", true));
        funcsta.add(new FuncAdapter.FuncItem("面积由高到低", true));
        funcsta.add(new FuncAdapter.FuncItem("价格由低到高", true));
        funcsta.add(new FuncAdapter.FuncItem("价格由高到低", true));
    }

    @Override
    protected void onCreate(Bundle arg0) {
        // The layout is set and the fields are bound before super.onCreate, so anything the
        // superclass calls from there finds list and the other views already bound.
        setContentView(R.layout.ui_activity_handhouse_list);
        ButterKnife.bind(this);
        super.onCreate(arg0);
    }

    @Override
    public void initView() {
        // The three option lists are built here, before any filter popup can read them.
        initLatestList();
        initZongHeList();
        initmoreList();
        setPullListener(list);
        // BOTH lets the list be pulled from the top to refresh and from the bottom to load the
        // next page.
        list.setMode(PullToRefreshBase.Mode.BOTH);
        GetEmptyViewUtils.GetEmptyView(that, R.mipmap.ic_launcher, "暂无信息");
        // Loads the arrow drawables and colours that the filter handlers use. It runs during
        // initView, so later clicks find them set.
        deflutconfig();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1 is handled. The returned keyword becomes both the
        // search box text and the LIKE filter that loadData sends.
        if (requestCode == 1 && resultCode == 1) {
            keyword = data.getStringExtra("keyword");
            search.setText(keyword);
            reshPage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //    更多
    private void initmoreList() {
        // Builds four groups titled 距离, 位置, 房型 and 人口, each holding the same five distance
        // choices.
        expfiltClickBeans = new ArrayList<>();
        ExpFiltrateSelectEntity ex1, ex2, ex3, ex4;
        ex1 = new ExpFiltrateSelectEntity();
        ex2 = new ExpFiltrateSelectEntity();
        ex3 = new ExpFiltrateSelectEntity();
        ex4 = new ExpFiltrateSelectEntity();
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
        // All four groups share the single expchils1 list, so changing a child's isSelect in one
        // group changes it in every group.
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

    //    房型
    private void initLatestList() {
        // Six room-type options are built, with 一室 pre-marked as chosen.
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

    //    价格
    private void initZongHeList() {
        // Six price ranges in 万 are built, with 不限 pre-marked as chosen.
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
        // setCompoundDrawables draws a drawable within its own bounds, so each arrow is given its
        // minimum size here. Without this the arrow has empty bounds and does not show.
        ic_jiantou_black.setBounds(0, 0, ic_jiantou_black.getMinimumWidth(), ic_jiantou_black.getMinimumHeight());
        ic_jiantou_red.setBounds(0, 0, ic_jiantou_red.getMinimumWidth(), ic_jiantou_red.getMinimumHeight());
//        设置默认和选中的字体颜色
        defaultColor = getResources().getColor(R.color.text2);
        selColor = getResources().getColor(R.color.color_btn_red);
    }

    //    请求数据返回结果
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        // Code 19 is the only request handled here; other codes go straight to the superclass.
        switch (requestCode) {
            case 19:
                HandhouseEntity data = (HandhouseEntity) bean.Data();
                // The houses go to the wrapped ListView returned by getRefreshableView rather than
                // to the pull-to-refresh wrapper.
                setDataToView(data.getHousingBeans(), (AdapterView) list.getRefreshableView());
                // The flat area list in each response is turned into a tree; the area popup reads
                // the latest tree through areaBeanList.
                areaBeanList = AreaBean.list2Tree(data.getAreaBeans());
                break;
            default:
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public BaseAdapter getAdapter(List<HandhouseEntity.HousingBean> mData) {
        // Each row uses item_home_fangyuan; fillView is called per visible position with that
        // position's bean.
        return new ViewHolderAdapter<HandhouseEntity.HousingBean>(that, mData, R.layout.item_home_fangyuan) {
            @Override
            public void fillView(ViewHodler holder, HandhouseEntity.HousingBean mItem, int position) {
                holder.setText(R.id.tv_title,"[出售]"+mItem.getRealEstate());
                // The info line joins area, rooms and halls, and orientation, for example 3 rooms
                // and 2 halls facing 南 read as "…m² | 3室2厅 | 南".
                holder.setText(R.id.tv_info,mItem.getConstructionArea()+"m² | "+mItem.getIndoorNumber() +"室"+mItem.getHallNumber()+"厅 | "+mItem.getToward());
                holder.setText(R.id.tv_address,mItem.getArea());
                // The price is divided by 10000 so that it reads in 万元.
                holder.setText(R.id.tv_price,mItem.getPrice()/10000+"万元");
            }
        };
    }

    //    请求数据
    @Override
    public void loadData(int curPage) {
        // The city and the page size of 10 are fixed. The keyword, the chosen area and the sort row
        // are sent with the request.
        BaseQuestStart.getHandhouseList(this,
                "武汉市",
                curPage,
                10, paixuFields[selpaixuIndex], paixuOrders[selpaixuIndex],
                Query.LikeQuery("楼盘", keyword), quyuQuery);
    }

    //    popwindow
    @OnClick({R.id.quyu_lay, R.id.fangxing_lay, R.id.jiage_lay, R.id.genduo_lay, R.id.img_paixu})
    public void onClick(View view) {
        // The dispatch uses the clicked view's id. These five ids are the same ones the binder
        // forwards to this method.
        switch (view.getId()) {
//            选择区域
            case R.id.quyu_lay:
//                区域二级联动，数据为areaBeanList
                UIPopupWindowUtils.showListPopwindow2(that, lin, quyuTex,
                        new AreaDataProvider(areaBeanList),
                        new UIPopupWindowUtils.OnSelectCallback() {
                            @Override
                            public void selectCallBack(Object object) {
                                // The area popup hands back the picked AreaBean, and its areaName
                                // becomes the value of the shared area query.
                                AreaBean bean = (AreaBean) object;
                                // The chosen area filters the list, which reloads from its first
                                // page.
                                quyuQuery.set(bean.areaName);
                                reshPage();
                            }
                        });
                break;
//                选择房型
            case R.id.fangxing_lay:
                // The room-type popup is anchored below lin and returned, so a dismiss listener
                // can be set on it next.
                showListPopwindow = UIPopupWindowUtils.showListPopwindow1(that, latestClickBeans,
                        lin, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                                // Only the tapped row is marked chosen and every other row is
                                // cleared. For example, tapping position 2 chooses 三室 and the
                                // label then reads 三室.
                                for (int i = 0; i < latestClickBeans.size(); i++) {

                                    ClickBean clickBean = latestClickBeans.get(i);
                                    clickBean.is_choose = i == position;
                                }
                                // Picking a row puts the label back to its resting colour and down
                                // arrow, then records the choice and reloads.
                                fangxingTex.setTextColor(defaultColor);
                                fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                                fangxingTex.setText(latestClickBeans.get(position).title);
                                cat_id = latestClickBeans.get(position).id;
                                reshPage();
                            }
                        });
                // The same reset runs whenever the popup closes, so closing it without a pick also
                // restores the label.
                showListPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        fangxingTex.setTextColor(defaultColor);
                        fangxingTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                    }
                });
                // While the popup is open the label shows the selected colour and the up arrow.
                fangxingTex.setTextColor(selColor);
                fangxingTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.jiage_lay:
                // The price label's dismiss reset is attached only when showListPopwindow2 already
                // holds a popup.
                if (showListPopwindow2 != null) {
                    showListPopwindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            jiageTex.setTextColor(defaultColor);
                            jiageTex.setCompoundDrawables(null, null, ic_jiantou_black, null);
                        }
                    });
                }
                jiageTex.setTextColor(selColor);
                jiageTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            // This option only switches the label to the selected colour and up arrow.
            case R.id.genduo_lay:
                gengduoTex.setTextColor(selColor);
                gengduoTex.setCompoundDrawables(null, null, ic_jiantou_red, null);
                break;
            case R.id.img_paixu:
                // The sort dialog and its adapter are rebuilt on every tap, so each opening
                // reflects the current selpaixuIndex.
                View view1 = View.inflate(that, R.layout.dialog_home, null);
                selPauxu = UIUtils.createDialog(that, view1, true);
                selPauxu.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // This local list is the dialog's ListView and hides the activity's list field
                // inside this case.
                ListView list = (ListView) view1.findViewById(R.id.list);
                list.setAdapter(new FuncAdapter(that, funcsta) {
                    @Override
                    public void fillView(ViewHodler holder, FuncItem mItem, int position) {
                        super.fillView(holder, mItem, position);
                        // The row at selpaixuIndex is drawn in red and the others in text3. For
                        // example, after picking 面积由低到高 the dialog reopens with row 2 in red.
                        holder.setTextColorId(R.id.text,position==selpaixuIndex?R.color.color_btn_red:R.color.text3);
                    }
                });
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The index is stored, the dialog closes and the list reloads from the first page.
                        selpaixuIndex =position;
                        selPauxu.cancel();
                        reshPage();
                    }
                });
                SystemBarTintManager.SystemBarConfig config = new SystemBarTintManager.SystemBarConfig(that, true, false);
                break;
        }
    }

    //    返回
    @OnClick(R.id.back_area)
    public void onClick() {
        // Closes the activity.
        finish();
    }


    @OnClick(R.id.goto_top)
    public void onClick_top() {
        // Jumps the inner ListView to its first row without reloading data.
        list.getRefreshableView().setSelection(0);
    }
}
