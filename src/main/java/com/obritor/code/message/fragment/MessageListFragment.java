/*
 * Shows one paged, pull-to-refresh message list, and which one depends on position 0, 1 or 2.
 * loadData sends getMessage with code 1101, 1102 or 1103, the current page and a page size of ten.
 * nofityUpdate handles request code 6 by taking the matching list out of the MessageEntity for
 * this tab and giving it to setDataToView, then it always passes the bean on to PagingFragment.
 * The link to the parent is set by setPosition and restored in onCreate from the target fragment.
 * Taps open a detail screen chosen by tab and by the item's 来自 value.
 */
package com.obritor.code.message.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brirevel.sunrunframwork.uibase.PagingFragment;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.brirevel.sunrunframwork.weight.SpanTextView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class MessageListFragment extends PagingFragment<MessageEntity.MessageItemBean> {

    @Bind(R.id.list)
    PullToRefreshListView list;
    private int position;
    MessageFragment messageFragment;
    /**
     * color1 colors the "[房源]" label in rows and color2 the "[客户]" label.
     */
    int color1 = Color.parseColor("#FE6C6C");
    int color2 = Color.parseColor("#FEBA28");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.lay_pull_list, null);

        ButterKnife.bind(this, rootView);
        // Attaches an empty view with the text "暂无数据" to the list.
        GetEmptyViewUtils.bindEmptyView(list, 0, "暂无数据", true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.D("消息列表点击");
                // Header rows shift the list's positions, so their count is subtracted. With one
                // header, a tap on i = 1 reads mData index 0.
                MessageEntity.MessageItemBean item = mData.get(i - list.getRefreshableView().getHeaderViewsCount());
                // Only tab 1 routes by source. The other tabs open startSimpleAboutActivity with
                // the title and content, and only when the content is not null.
                switch (position) {
                    case 1:
                        // "客户" opens startKehuDetailsActivity with idKh and "房源" opens
                        // startChuZhuFangDetailsActivity with id_fy. Any other source tries id_fy
                        // first, then idKh, and opens nothing when both equal -1.
                        if ("客户".equals(item.来自)) {
                            StartIntent.startKehuDetailsActivity(that, item.idKh);
                        } else if ("房源".equals(item.来自)) {
                            StartIntent.startChuZhuFangDetailsActivity(that, item.id_fy, null);
                        } else {
                            if (item.id_fy != -1) {
                                StartIntent.startChuZhuFangDetailsActivity(that, item.id_fy, null);
                            } else if (item.idKh != -1) {
                                StartIntent.startKehuDetailsActivity(that, item.idKh);
                            }
                        }
                        break;
                    default:
                        if (item.content != null)
                            StartIntent.startSimpleAboutActivity(that, item.title, item.content);
                        break;
                }
            }
        });
        setPullListener(list);
        return rootView;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 6:
                // A status of 0 or less, or a missing parent, skips the update, but the bean still
                // reaches the super call below.
                if (bean.status > 0 && messageFragment != null) {
                    MessageEntity data = (MessageEntity) bean.Data();
                    messageFragment.setConvenientBanner(data.bannerBeanList);
                    // Position 0 takes system_notices, 1 takes listener_notices and 2 takes
                    // brokerList.
                    switch (position) {
                        case 0:
                            setDataToView(data.system_notices, (AdapterView) list.getRefreshableView());
                            break;
                        case 1:
                            setDataToView(data.listener_notices, (AdapterView) list.getRefreshableView());
                            break;
                        case 2:
                            setDataToView(data.brokerList, (AdapterView) list.getRefreshableView());
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Must run before the fragment is added, because loadData and the click handling both read
     * position.
     */
    public void setPosition(MessageFragment fragment, int position) {
        this.position = position;
        messageFragment = fragment;
        // Kept by the fragment manager, so a tab it re-creates finds its parent and position again.
        setTargetFragment(fragment, position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields only when they are empty, as in a fragment that the manager re-created.
        // The request code gives back the index that setPosition passed in.
        if (messageFragment == null && getTargetFragment() instanceof MessageFragment) {
            messageFragment = (MessageFragment) getTargetFragment();
            position = getTargetRequestCode();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData(int curPage) {
        switch (position) {
            case 0:
                BaseQuestStart.getMessage(MessageListFragment.this, 1101, curPage, 10);
                break;
            case 1:
                BaseQuestStart.getMessage(MessageListFragment.this, 1102, curPage, 10);
                break;
            case 2:
                BaseQuestStart.getMessage(MessageListFragment.this, 1103, curPage, 10);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseAdapter getAdapter(List<MessageEntity.MessageItemBean> data) {
        return new ViewHolderAdapter<MessageEntity.MessageItemBean>(that, data, R.layout.item_home_gonggao) {

            @Override
            public void fillView(ViewHodler holder, MessageEntity.MessageItemBean bean, int position) {
                // Here position is the row index, which hides the field, so gap_line is visible
                // only on the first row.
                holder.setVisibility(R.id.gap_line, position == 0);

                // With no source, the row shows the plain title and time. Otherwise the title
                // becomes a bracketed label plus 提醒内容: for 来自 "房源" it reads "[房源]…", and setSpan
                // colors that label with color1. A label other than these two gets no color.
                if (EmptyDeal.empty(bean.来自)) {
                    holder.setText(io.rong.imkit.R.id.tv_title, bean.title);
                    holder.setText(R.id.tv_time, bean.time);
                } else {
                    String labs = String.format("[%s]", bean.来自);
                    SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(labs + bean.提醒内容);
                    spanEditable.setSpan("[房源]", new ForegroundColorSpan(color1));
                    spanEditable.setSpan("[客户]", new ForegroundColorSpan(color2));
                    holder.setText(io.rong.imkit.R.id.tv_title, spanEditable.commit());
                    // Rows that have a source show 提醒时间 instead of time.
                    holder.setText(R.id.tv_time, bean.提醒时间);
                }
            }
        };
    }
}
