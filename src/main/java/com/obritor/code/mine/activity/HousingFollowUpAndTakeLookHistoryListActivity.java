/*
 * Shows a paged list of history records for one item. The id and a showName mode come from the
 * launching intent; showName picks the title and whether loadData sends a request at all. onResume
 * calls reshPage from PagingActivity, and loadData is the page-request hook this class overrides.
 * The reply under tag 65 hands the list to setDataToView, whose rows are built by getAdapter. A
 * button opens another screen for the same id.
 */
package com.obritor.code.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.mine.mode.HousingFollowUpAndTakeLookEntity;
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
 * 房源跟进历史
 */
public class HousingFollowUpAndTakeLookHistoryListActivity extends PagingActivity<HousingFollowUpAndTakeLookEntity> {


    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;

    @Bind(R.id.refreshListview)
    PullToRefreshListView refreshListview;
    @Bind(R.id.btn_xiegenjin)
    Button btnXiegenjin;
    private String id;
    private String showName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields already exist during
        // the base class's own setup.
        setContentView(R.layout.ui_activity_simple_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Both extras are read once. showName is then compared with equals, so it must be present.
        id = getIntent().getStringExtra("id");
        showName = getIntent().getStringExtra("showName");
        setPullListener(refreshListview);
        refreshListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Any showName other than this one gets the second title.
        if (showName.equals("房源跟进")) {
            titleLayoutView.setTitleText("跟进历史");
        } else {

            titleLayoutView.setTitleText("带看历史");
        }
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());

        // Sets the placeholder shown while the list has no rows.
        GetEmptyViewUtils.bindEmptyView(refreshListview, 0, "暂无数据", true);
    }

    @Override
    public void nofityUpdate(int StateTag, BaseBean info) {
        switch (StateTag) {
            case 65:
                if (info.status > 0) {
                    // Data is cast without a check to the entity list, and setDataToView adds it
                    // to the list view.
                    List<HousingFollowUpAndTakeLookEntity> list = (List<HousingFollowUpAndTakeLookEntity>) info.Data();
                    setDataToView(list, (AdapterView) refreshListview.getRefreshableView());
                } else {
                    // On failure, closes the loading dialog and swaps in a different empty-list
                    // message.
                    UIUtils.cancelLoadDialog();
                    GetEmptyViewUtils.bindEmptyView(refreshListview, 0, "暂无跟进信息", true);
                }
                break;
        }
        super.nofityUpdate(StateTag, info);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after returning from the screen opened by
        // onClick.
        reshPage();
        super.onResume();
    }

    @Override
    public void loadData(int mCurPage) {
        UIUtils.showLoadDialog(this);
        // A request goes out only for a non-empty id and for the two showName values checked. The
        // request carries showName itself, and id must parse as an integer, or parseInt throws
        // NumberFormatException.
        if (!EmptyDeal.empty(id)) {
            if (showName.equals("房源跟进")) {
                BaseQuestStart.getHousingFollowUpAndTakeLookHistory(this, showName, mCurPage, Integer.parseInt(id));
            } else if (showName.equals("房源带看")) {
                BaseQuestStart.getHousingFollowUpAndTakeLookHistory(this, showName, mCurPage, Integer.parseInt(id));
            }
        }

    }

    @Override
    public BaseAdapter getAdapter(final List<HousingFollowUpAndTakeLookEntity> mData) {
        return new ViewHolderAdapter<HousingFollowUpAndTakeLookEntity>(that, mData, R.layout.item_mine_genjin_list_history) {
            @Override
            public void fillView(ViewHodler holder, HousingFollowUpAndTakeLookEntity entity, int position) {
                // These three lines draw a connector on each row. With 3 rows, row 0 shows only
                // the top line, row 1 only the center line, and row 2 only the bottom line; a
                // single row shows top and bottom.
                holder.setVisibility(R.id.top_line, position == 0 ? true : false);
                holder.setVisibility(R.id.center_line, position == 0 || position == getCount() - 1 ? false : true);
                holder.setVisibility(R.id.bottom_line, position == getCount() - 1 ? true : false);
                holder.setVisibility(R.id.tv_time2, false);
                holder.setText(R.id.tv_time, entity.operatingTime);
                holder.setText(R.id.tv_descript, entity.operatingContent);
            }
        };
    }


    @OnClick(R.id.btn_xiegenjin)
    public void onClick() {
        // Passes the same id, converted by CommonDataUtil.INT, to the next screen.
        StartIntent.startHousing_ResourcesXiegenjinActivity(that, CommonDataUtil.INT(id));
    }
}
