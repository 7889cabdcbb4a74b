/*
 * Shows a paged, pull-to-refresh timeline of one customer's follow-up or viewing history, picked
 * by the showName extra, for the customer whose id comes in the intent. PagingActivity drives the
 * cycle: loadData requests a page, nofityUpdate takes the reply and hands its list to
 * setDataToView, and getAdapter builds the rows. onResume reloads through reshPage each time the
 * screen comes back, and the btn_xiegenjin button starts another screen for the same id.
 */
package com.obritor.code.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.mine.mode.CustomerFollowUpAndTakeLookEntity;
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

/**
 * 客户详情界面--显示客户跟进或带看历史
 */
public class CustomerFollowUpAndTakeLookHistoryListActivity extends PagingActivity<CustomerFollowUpAndTakeLookEntity> {

    @Bind(R.id.refreshListview)
    PullToRefreshListView refreshListview;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    //客户详情-获取跟进或带看情况(跟进,带看调用同一个接口获取数据)
    private String showName;
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the views are already bound when
        // the base class's onCreate runs.
        setContentView(R.layout.ui_activity_simple_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // id stays a string: loadData parses it with Integer.parseInt, while onClick converts it
        // with CommonDataUtil.INT.
        id = getIntent().getStringExtra("id");
        showName = getIntent().getStringExtra("showName");// 客户跟进 / 客户带看

        setPullListener(refreshListview);

        refreshListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Any showName other than 客户跟进 gets the 带看历史 title, but loadData sends requests only for
        // 客户跟进 or 客户带看.
        if (showName.equals("客户跟进")) {
            titleLayoutView.setTitleText("跟进历史");
        } else {
            titleLayoutView.setTitleText("带看历史");
        }
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());
        GetEmptyViewUtils.bindEmptyView(refreshListview, 0, "暂无数据", true);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean b) {
        switch (requestCode) {
            case 64://获取客户跟进或者带看历史
                // A positive status means the list arrived; otherwise the load dialog is closed
                // here and the empty view's text is replaced. In both cases the base class then
                // receives the same reply.
                if (b.status > 0) {
                    List<CustomerFollowUpAndTakeLookEntity> list = (List<CustomerFollowUpAndTakeLookEntity>) b.Data();
                    setDataToView(list, (AdapterView) refreshListview.getRefreshableView());
                } else {
                    UIUtils.cancelLoadDialog();
                    GetEmptyViewUtils.bindEmptyView(refreshListview, 0, "暂无跟进信息", true);
                }
                break;

        }
        super.nofityUpdate(requestCode, b);
    }


    @OnClick({R.id.btn_xiegenjin})
    public void onClick() {
        StartIntent.startHousing_CustomXiegenjinActivity(that, CommonDataUtil.INT(id));
    }

    @Override
    protected void onResume() {
        reshPage();//刷新加载,重新调取获取客户跟进与带看列表接口
        super.onResume();
    }

    /**
     * Opens the load dialog on every call, but sends nothing when id is empty; both showName
     * branches make the same request, passing showName and curPage through.
     */
    @Override
    public void loadData(int curPage) {
        UIUtils.showLoadDialog(this);
        if (!EmptyDeal.empty(id)) {
            if (showName.equals("客户跟进")) {
                BaseQuestStart.getCustomerFollowUpAndTakeLookHistory(this, showName, curPage, Integer.parseInt(id));
            } else if (showName.equals("客户带看")) {
                BaseQuestStart.getCustomerFollowUpAndTakeLookHistory(this, showName, curPage, Integer.parseInt(id));
            }

        }

    }

    @Override
    public BaseAdapter getAdapter(List<CustomerFollowUpAndTakeLookEntity> mData) {
        ViewHolderAdapter adapter = new ViewHolderAdapter<CustomerFollowUpAndTakeLookEntity>
                (that, mData, R.layout.item_mine_genjin_list_history) {
            @Override
            public void fillView(ViewHodler holder, CustomerFollowUpAndTakeLookEntity mItem, int position) {
                // Rows form a timeline: top_line only on the first row, bottom_line only on the
                // last, center_line on the rows between. With 3 rows, row 0 shows top, row 1
                // center and row 2 bottom; a single row shows top and bottom but no center.
                holder.setVisibility(R.id.top_line, position == 0);
                holder.setVisibility(R.id.center_line, position == 0 || position == getCount() - 1 ? false : true);
                holder.setVisibility(R.id.bottom_line, position == getCount() - 1);

                // tv_time2 is always hidden, so each row shows only operatingTime and
                // operatingContent.
                holder.setVisibility(R.id.tv_time2, false);
                holder.setText(R.id.tv_time, mItem.operatingTime);
                holder.setText(R.id.tv_descript, mItem.operatingContent);


            }
        };
        return adapter;
    }

}
