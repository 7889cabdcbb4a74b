/*
 * Paged screen of hot notices. onCreate binds the list, adds an empty view and an item-click
 * handler, and registers pull-to-refresh. loadData then sends the message request, and
 * nofityUpdate hands the returned system_notices to PagingActivity, which builds rows through
 * getAdapter. mData keeps the last loaded list, and item clicks index into it. A row shows either
 * a plain title and time, or a coloured bracketed source tag followed by the reminder text.
 */
package com.obritor.code.message.activity;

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

/**
 * 热点关注
 */
public class HotActivity extends PagingActivity<MessageEntity.MessageItemBean> {

    @Bind(R.id.list)
    PullToRefreshListView list;
    private List<MessageEntity.MessageItemBean> mData;
    /**
     * Text colour for the "[房源]" tag; color2 colours the "[客户]" tag.
     */
    int color1 = Color.parseColor("#FE6C6C");
    int color2 = Color.parseColor("#FEBA28");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate, so list is already set when the
        // base class runs.
        setContentView(R.layout.activity_hot);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setStatusBarTintColor(getResources().getColor(R.color.color_white_80));
        GetEmptyViewUtils.bindEmptyView(list, 0, "暂无数据", true);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int locaPosition, long id) {
                // The click position counts the list's header views, so subtracting
                // getHeaderViewsCount gives the mData index. With one header, a click at position
                // 1 reads mData.get(0). Items with null content open nothing.
                MessageEntity.MessageItemBean messageItemBean = mData.get(locaPosition - list.getRefreshableView().getHeaderViewsCount());
                if ((messageItemBean.content != null))
                    StartIntent.startSimpleAboutActivity(that, messageItemBean.title, messageItemBean.content);
            }
        });

        setPullListener(list);
    }


    @Override
    public void loadData(int curPage) {
        // curPage is not sent, so every load issues the same request with code 1101.
        BaseQuestStart.getMessage(that, 1101);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        switch (requestCode) {
            case 6:
                //热点关注
                if (bean.status > 0) {
                    MessageEntity data = bean.Data();
                    mData = data.system_notices;
                    setDataToView(mData, (AdapterView) list.getRefreshableView());
                }
                break;
            default:
        }
        // The base class handles every request code after the local case.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public BaseAdapter getAdapter(List<MessageEntity.MessageItemBean> data) {
        return new ViewHolderAdapter<MessageEntity.MessageItemBean>(that, data, R.layout.item_home_gonggao) {
            @Override
            public void fillView(ViewHodler holder, MessageEntity.MessageItemBean mItem, int position) {
                // The gap line is shown only on the first row.
                holder.setVisibility(R.id.gap_line, position == 0);
                // An empty source means a plain notice showing title and time. Otherwise the text
                // becomes, for example, "[房源]" plus the reminder content, and the reminder time is
                // shown. setSpan colours whichever of the two tags appears; any other source tag
                // stays uncoloured.
                if (EmptyDeal.empty(mItem.来自)) {
                    holder.setText(io.rong.imkit.R.id.tv_title, mItem.title);
                    holder.setText(R.id.tv_time, mItem.time);
                } else {
                    String s = String.format("[%s]", mItem.来自);
                    SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(s + mItem.提醒内容);
                    spanEditable.setSpan("[房源]", new ForegroundColorSpan(color1));
                    spanEditable.setSpan("[客户]", new ForegroundColorSpan(color2));
                    holder.setText(io.rong.imkit.R.id.tv_title, spanEditable.commit());
                    holder.setText(R.id.tv_time, mItem.提醒时间);
                }
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after the base teardown clears the bound list reference.
        ButterKnife.unbind(this);
    }
}
