/*
 * Lets the user pick a housing estate from paged search results, or type one in by hand, and
 * returns it to the calling screen as the "HousesSearchBean" extra. The search button and the
 * keyboard action both go through searchHouses, which restarts paging through reshPage. loadData
 * builds each page's query from the search box text, and nofityUpdate puts the results into the
 * list through the adapter from getAdapter. Picking a row finishes with RESULT_OK, while the
 * manual entry dialog finishes with result code 1.
 */
package com.obritor.code.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.mine.mode.HousesSearchBean;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.PagingActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

@SuppressWarnings("unused")
public class SearchHousing_resourcesActivity extends PagingActivity<HousesSearchBean> {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.righttex)
    TextView righttex;
    @Bind(R.id.more)
    RelativeLayout more;
    @Bind(R.id.list_search_result)
    PullToRefreshListView listSearchResult;
    /**
     * loadData replaces this with a new instance on every call, so this starting value matters
     * only before the first load.
     */
    private QuerySet querySet = new QuerySet(1, "");
    /**
     * Holds the estate passed in by the caller. When it is set, its names prefill the manual entry
     * dialog.
     */
    private HousesSearchBean searchBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // already filled when the superclass's onCreate runs.
        setContentView(R.layout.ui_activity_loupan_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        searchBean = (HousesSearchBean) getIntent().getSerializableExtra("house_search_bean");
        // A non-empty bean from the caller opens the manual entry dialog at once, prefilled with
        // its names.
        if (!EmptyDeal.empty(searchBean)) {
            showManualEditHouseDialog();
        }
        // The title bar's right-hand text becomes the button that opens manual entry.
        TextView tvRightTitle = (TextView) titleLayoutView.findViewById(R.id.tv_right_text);
        tvRightTitle.setText("手动录入");
        tvRightTitle.setTextColor(getResources().getColor(R.color.text3));
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManualEditHouseDialog();
            }
        });
        righttex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHouses();
            }
        });
        // Passing on searchHouses' result means the editor action is consumed only when the box is
        // empty and the prompt was shown; otherwise false lets the keyboard handle it as usual.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return searchHouses();
            }
        });
        // Starts with the empty view hidden (the last argument is false); nofityUpdate binds it
        // again once results arrive.
        GetEmptyViewUtils.bindEmptyView(listSearchResult, 0, "未搜索到相关楼盘", false);
        setPullListener(listSearchResult);
        listSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions include the list's header views, so the header count is
                // subtracted to index the data; with one header, position 1 maps to item 0.
                int i = position - listSearchResult.getRefreshableView().getHeaderViewsCount();
                HousesSearchBean housesSearchBean = getListData().get(i);
                Intent intent = new Intent();
                intent.putExtra("HousesSearchBean", housesSearchBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    //手动录入楼盘信息
    private void showManualEditHouseDialog() {
        // Builds a five-field dialog and prefills each field whose value in the caller's bean is
        // non-empty. Submit returns a new bean only when all five fields are filled, and cancel
        // just dismisses the dialog.
        View dialog_view = View.inflate(this, R.layout.dialog_manual_edit, null);
        final Dialog dialog = UIUtils.createDialog(this, dialog_view, false);
        final EditText et_loupan = (EditText) dialog.findViewById(R.id.et_loupan);
        final EditText et_zuodong = (EditText) dialog.findViewById(R.id.ed_zuodong);
        final EditText et_danyuan = (EditText) dialog.findViewById(R.id.et_danyuan);
        final EditText et_louceng = (EditText) dialog.findViewById(R.id.et_louceng);
        final EditText et_fanghao = (EditText) dialog.findViewById(R.id.et_fanghao);
        if (!EmptyDeal.empty(searchBean)) {
            if (!EmptyDeal.empty(searchBean.housesName)) {
                et_loupan.setText(searchBean.housesName);
            }
            if (!EmptyDeal.empty(searchBean.zuodongName)) {
                et_zuodong.setText(searchBean.zuodongName);
            }
            if (!EmptyDeal.empty(searchBean.danyuanName)) {
                et_danyuan.setText(searchBean.danyuanName);
            }
            if (!EmptyDeal.empty(searchBean.loucengName)) {
                et_louceng.setText(searchBean.loucengName);
            }
            if (!EmptyDeal.empty(searchBean.fanghaoName)) {
                et_fanghao.setText(searchBean.fanghaoName);
            }
        }
        TextView submit = (TextView) dialog.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loupanStr = et_loupan.getText().toString().trim();
                String danyuanStr = et_danyuan.getText().toString().trim();
                String zuodongStr = et_zuodong.getText().toString().trim();
                String loucengStr = et_louceng.getText().toString().trim();
                String fanghaoStr = et_fanghao.getText().toString().trim();
                // Each trimmed field must be non-empty; a blank or spaces-only field keeps the
                // dialog open and shows a toast instead.
                if (!EmptyDeal.empty(loupanStr) && !EmptyDeal.empty(danyuanStr) && !EmptyDeal.empty(zuodongStr) &&
                        !EmptyDeal.empty(loucengStr) && !EmptyDeal.empty(fanghaoStr)) {
                    dialog.dismiss();
                    HousesSearchBean housesSearchBean = new HousesSearchBean();
                    // Estates entered by hand always carry id 0.
                    housesSearchBean.id = 0;
                    housesSearchBean.housesName = loupanStr;
                    housesSearchBean.danyuanName = danyuanStr;
                    housesSearchBean.zuodongName = zuodongStr;
                    housesSearchBean.loucengName = loucengStr;
                    housesSearchBean.fanghaoName = fanghaoStr;
                    Intent intent = new Intent();
                    intent.putExtra("HousesSearchBean", housesSearchBean);
                    // Result code 1 differs from the RESULT_OK used when a row is picked, so the
                    // caller can tell a typed entry from a search hit.
                    setResult(1, intent);
                    finish();
                } else {
                    UIUtils.shortM("录入数据不能空！");
                }
            }
        });
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    //楼盘搜索
    private boolean searchHouses() {
        // Empty input shows a prompt and returns true. Otherwise reshPage restarts paging and the
        // method returns false.
        if (EmptyDeal.empty(search)) {
            UIUtils.shortM("请输入搜索内容");
            return true;
        } else {
            reshPage();
            return false;
        }
    }
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Only a positive status adds rows. The empty view is bound again either way and is
            // shown only while the list data is still empty, before the base class also handles
            // the response.
            case 19:     //搜索楼盘
                if (bean.status > 0) {
                    List<HousesSearchBean> houseList = (List<HousesSearchBean>) bean.Data();
                    setDataToView(houseList, listSearchResult.getRefreshableView());
                }
                GetEmptyViewUtils.bindEmptyView(listSearchResult, 0, "未搜索到相关楼盘", EmptyDeal.empty(getListData()));
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }
    @OnTextChanged(R.id.search)
    public void onContentChange(CharSequence s, int start, int before, int count) {
        // Called through the view binder's text watcher on every edit, so the search button is
        // enabled only while the box has content.
        righttex.setEnabled(!EmptyDeal.empty(search));
    }
    @Override
    public void loadData(int curPage) {
        UIUtils.showLoadDialog(that, "加载中...");
        // Creating a new QuerySet on each call keeps conditions from earlier loads from piling up
        // on one instance.
        querySet = new QuerySet(1, "");
        String keywords = search.getText().toString();
        // Requests page curPage with Colume 20 and a like match of the box text on the 楼盘名称 field;
        // the text is not trimmed here.
        querySet.Page(curPage).Colume(20).addQuery(Query.LikeQuery("楼盘名称", keywords));
        BaseQuestStart.getHousesSearch(this, 51, querySet);
    }
    @Override
    public BaseAdapter getAdapter(List<HousesSearchBean> mData) {
        // Each item_text row shows the estate name above its area name.
        return new ViewHolderAdapter<HousesSearchBean>(that, mData, R.layout.item_text) {
            @Override
            public void fillView(ViewHodler holder, HousesSearchBean mItem, int position) {
                holder.setText(R.id.tv_address, mItem.housesName);
                holder.setText(R.id.tv_info, mItem.areaName);
            }
        };
    }
    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy nulls every bound view field through the view binder.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
