/*
 * Shows the user's collected houses of one kind, sale or rent as chosen by the showName intent
 * extra, in a paged pull-to-refresh list whose rows can be checked singly or all at once. loadData
 * builds a QuerySet for the page and calls BaseQuestStart.getCollectedList; nofityUpdate receives
 * the responses and either fills the list or reloads the page after a successful operation. The
 * SelectableAdapter from getAdapter is driven both by row taps and by the select-all checkbox cb,
 * and its notifyDataSetChanged keeps cb in step. onClick_qx sends the checked rows' ids to
 * BaseQuestStart.collectHouse.
 */
package com.obritor.code.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.adapter.TagAdapter;
import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.handhouse.TagFlowLayout;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.code.handhouse.mode.SearchhouseEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.SelectableAdapter;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.PagingActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class Housing_CollectDelActivity extends PagingActivity<HouseEntity> {

    @Bind(R.id.list)
    PullToRefreshListView list;
    @Bind(R.id.btn_to_order)
    Button btn_to_order;
    @Bind(R.id.cb)
    CheckBox cb;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;

    /**
     * Default value only; onCreate replaces it with the showName extra, which also picks the price
     * format in each row and the flag returned by isSell.
     */
    public String showName = "出售";
    QuerySet querySet;
    SelectableAdapter selAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_fragment_houseingdelcol_list);
        ButterKnife.bind(this);
        // Read before super.onCreate, so the value is in place ahead of anything the base setup
        // runs.
        showName = getIntent().getStringExtra("showName");
        super.onCreate(savedInstanceState);

        setStatusBarTintDrawable(titleLayoutView.getRealBackground());
        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleLayoutView.getTvRight().setTextColor(getResources().getColor(R.color.text2));
    }

    @Override
    public void initView() {
        querySet = new QuerySet(1, showName);
        setPullListener(list);
        list.setMode(PullToRefreshBase.Mode.BOTH);
        GetEmptyViewUtils.bindEmptyView(list, 0, "暂无数据", true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position counts the pull-to-refresh header views, so their number is
                // subtracted to get the adapter index; with one header, a tap at position 3
                // selects item 2.
                selAdapter.select(position - list.getRefreshableView().getHeaderViewsCount());
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 19:
                // A positive status fills the list with the returned houses; any other status
                // leaves the list unchanged.
                if (bean.status > 0) {
                    SearchhouseEntity data = (SearchhouseEntity) bean.Data();
                    setDataToView(data.getHouseList(), list.getRefreshableView());
                }
                break;
            case 34:
                // Only status 1 counts as success here: the message is shown and the page reloads
                // 200 ms later, posted through cb's handler.
                if (bean.status == 1) {
                    UIUtils.shortM(bean);
                    cb.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reshPage();
                        }
                    }, 200);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public BaseAdapter getAdapter(List<HouseEntity> mData) {
        selAdapter = new SelectableAdapter<HouseEntity>(that, mData, R.layout.item_del_fangyuan) {
            @Override
            public void fillView(ViewHodler holder, HouseEntity mItem, final int position) {
                // The check state comes from the adapter's selection rather than the view, so
                // recycled rows show the right box.
                holder.setCheck(R.id.cb_item, isSelected(position));
                holder.setClickListener(R.id.cb_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(position);
                    }
                });
                holder.setText(R.id.tv_title, mItem.housesName);
                holder.setText(R.id.tv_info, mItem.houseArea() + "m² | " + mItem.roomNumber + "室" + mItem.livingRoomNumber + "厅 | " + mItem.direction);
                holder.setText(R.id.tv_address, mItem.areaName);

                boolean isSell = "出售".equals(showName);
                if (isSell) {
                    // Sale price is shown in units of ten thousand and truncated by the int cast:
                    // 1,259,999 gives 125.9999 and shows 125万元, and with 100 m² the unit price is
                    // 12599元/m².
                    holder.setText(R.id.tv_price, (int) (mItem.sellingPrice / 10000f) + "万元");
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²", (int) (mItem.sellingPrice / mItem.houseArea())));
                } else {
                    // Rent is shown per month and divided by area for a monthly rate; for example,
                    // 3000 over 60 m² gives 3000元/月 and 50元/m²·月.
                    holder.setText(R.id.tv_price, (int) mItem.rentPrice + "元/月");
                    holder.setText(R.id.tv_unit_price, String.format("%d元/m²·月", (int) (mItem.rentPrice / mItem.houseArea())));
                }
                // This reads tv_price back through CommonDataUtil.STRING, so it must run after the
                // price text above has been set.
                CommonDataUtil.setSellStatusName(holder.getView(R.id.tv_title), mItem.housesName + " " + CommonDataUtil.getRoomAndLivingNumber(mItem.roomNumber, mItem.livingRoomNumber) + " " + CommonDataUtil.STRING(holder.getView(R.id.tv_price)), mItem.isSell(), mItem.限时 == 1, mItem.推荐 == 1);
                TagFlowLayout labLayout = ((TagFlowLayout) holder.getView(R.id.lay_labels));
                labLayout.setAdapter(new TagAdapter<String>(mItem.specialLabels) {
                    @Override
                    public View getView(FlowLayout parent, int position, String label) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_item_lables, parent, false);
                        TextView textView = (TextView) itemView.findViewById(R.id.text);
                        textView.setText(String.valueOf(label));
                        CommonDataUtil.setLabBackground(textView);
                        return itemView;
                    }
                });
                // Only the first image is shown; an empty image list passes an empty URL.
                if (!EmptyDeal.empty(mItem.houseImgs)) {
                    holder.setImageURL(R.id.icon_house_img, mItem.houseImgs.get(0));
                } else {
                    holder.setImageURL(R.id.icon_house_img, "");
                }
            }

            // Every data refresh also resyncs the select-all box with the current selection.
            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                updateAllCheckStatus();
            }

        };
        selAdapter.selectMode(8449);
        return selAdapter;
    }

    /**
     * Checks cb only when every row is selected: 3 of 3 checks it and 2 of 3 clears it. With no
     * rows, the box keeps its state.
     */
    private void updateAllCheckStatus() {
        if (selAdapter.getCount() != 0) {
            cb.setChecked(selAdapter.getSelectCount() == selAdapter.getCount());
        }
    }

    @Override
    public void loadData(int curPage) {
        // Each page request rebuilds the conditions on the shared querySet: the 收藏 condition, then
        // the page number, an equality on showName, and ascending order by 委托日期.
        UIUtils.showLoadDialog(that, "加载中...");
        querySet.addQuery(new Query());
        querySet.clearQuery();
        querySet.条件.add(Query.EqQuery("收藏"));
        querySet.Page(curPage).addQuery(Query.EqQuery(showName, 1)).orderAsc("委托日期");
        BaseQuestStart.getCollectedList(this, querySet);
    }

    @OnClick(R.id.btn_to_order)
    public void onClick_qx() {
        // Walks the adapter's data in index order and keeps the selected entries; with no adapter
        // yet or nothing selected, no request is sent.
        List<HouseEntity> sel = new ArrayList<>();
        if (selAdapter != null) {
            List<HouseEntity> data = selAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (selAdapter.isSelected(i)) {
                    sel.add(data.get(i));
                }
            }
        }
        if (!EmptyDeal.empty(sel)) {

            // Ids are joined with commas, so rows with ids 5 and 9 become "5,9".
            String join = Utils.listToString(sel, new Utils.DefaultToString<HouseEntity>(",") {
                @Override
                public String getString(HouseEntity item) {
                    return String.valueOf(item.id);
                }
            });
            UIUtils.showLoadDialog(this, "操作中..");
            BaseQuestStart.collectHouse(that, isSell(), false, join);
        }
    }
    @OnClick(R.id.cb)
    public void onClick_cb(){
        // The CompoundButton has already toggled itself when the click arrives, so isChecked gives
        // the new state, which is then applied to every row.
        if (selAdapter != null) {
            selAdapter.selectAll(cb.isChecked());
        }
    }
    /**
     * True only for exactly 出售; any other value, including null, gives false.
     */
    boolean isSell() {
        return "出售".equals(showName);
    }

}
