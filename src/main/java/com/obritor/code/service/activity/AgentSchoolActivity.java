/*
 * Paging list screen that sends a message request and shows the broker list from each successful
 * reply as rows. Tapping a row that has content opens a simple page with its title and content.
 * onCreate sets the layout and binds views before the base onCreate runs, then wires the empty
 * view, the row click and the pull listener. loadData sends the request, and nofityUpdate stores
 * the reply list in mData and passes it to setDataToView. The click listener reads mData, and
 * getAdapter builds each row.
 */
package com.obritor.code.service.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.message.mode.MessageEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.PagingActivity;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.weight.SpanTextView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class AgentSchoolActivity extends PagingActivity<MessageEntity.MessageItemBean> {

    @Bind(R.id.list)
    PullToRefreshListView list;
    /**
     * Holds the list from the last successful reply under code 6. It stays null until then, and
     * the click listener indexes into it.
     */
    private List<MessageEntity.MessageItemBean> mData;

    /**
     * Text colours for the [房源] and [客户] labels in row titles.
     */
    int color1 = Color.parseColor("#FE6C6C");
    int color2 = Color.parseColor("#FEBA28");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so list already holds its
        // view when the base onCreate runs.
        setContentView(R.layout.activity_agent_school);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        setStatusBarTintColor(getResources().getColor(R.color.color_white_80));

        GetEmptyViewUtils.bindEmptyView(list, 0, "暂无数据", true);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int locaPosition, long id) {
                // Row positions count the list's header views, so the header count is subtracted.
                // With one header, tapped position 3 maps to mData index 2.
                MessageEntity.MessageItemBean item = mData.get(locaPosition - list.getRefreshableView().getHeaderViewsCount());
                // Rows with null content do nothing on tap.
                if (item.content != null) {
                    StartIntent.startSimpleAboutActivity(that, item.title, item.content);
                }
            }
        });

        // Passes the list to the paging base class so it handles pulls.
        setPullListener(list);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 6:
                // Only a positive status replaces mData and refreshes the rows; any other reply
                // leaves the shown list as it was.
                if (bean.status > 0) {
                    MessageEntity message = (MessageEntity) bean.Data();
                    mData = message.brokerList;
                    setDataToView(mData, list.getRefreshableView());
                }
                break;
        }
        // The base handler runs after this switch for every request code.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int curPage) {
        // curPage is ignored, so every load sends the same request with 1103 whatever page is
        // asked for.
        BaseQuestStart.getMessage(that, 1103);
    }

    @Override
    public BaseAdapter getAdapter(final List<MessageEntity.MessageItemBean> mData) {
        return new ViewHolderAdapter<MessageEntity.MessageItemBean>(that, mData, R.layout.item_home_gonggao) {
            @Override
            public void fillView(ViewHodler holder, MessageEntity.MessageItemBean mItem, int position) {
                // Only the row at position 0 shows its gap line.
                holder.setVisibility(R.id.gap_line, position == 0);
                // Rows with an empty 来自 show title and time. Other rows build the title from 来自
                // and 提醒内容 and take their time from 提醒时间.
                if (EmptyDeal.empty(mItem.来自)) {
                    holder.setText(R.id.tv_title, mItem.title);
                    holder.setText(R.id.tv_time, mItem.time);
                } else {
                    // With 来自 = 房源 and 提醒内容 = X the title reads [房源]X, and the [房源] part gets
                    // color1. Labels other than the two listed get no colour.
                    String labs = String.format("[%s]", mItem.来自);
                    SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(labs + mItem.提醒内容);
                    spanEditable.setSpan("[房源]", new ForegroundColorSpan(color1));
                    spanEditable.setSpan("[客户]", new ForegroundColorSpan(color2));
                    holder.setText(R.id.tv_title, spanEditable.commit());
                    holder.setText(R.id.tv_time, mItem.提醒时间);
                }


            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound list field once the base teardown has run.
        ButterKnife.unbind(this);
    }
}
