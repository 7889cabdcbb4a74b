/*
 * Fills one message-center row per cached push message from the bean's sender, type, time and
 * content fields.
 */
package com.obritor.code.message.adapter;

import android.content.Context;

import com.obritor.code.message.mode.MessageCenterBean;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * Rows of the cached push messages: sender, type, content and time.
 */
public class MessageCenterAdapter extends ViewHolderAdapter<MessageCenterBean> {

    public MessageCenterAdapter(Context context, List<MessageCenterBean> data) {
        super(context, data, R.layout.appb_item_message_center);
    }

    @Override
    public void fillView(ViewHodler holder, MessageCenterBean mItem, int position) {
        holder.setText(R.id.appb_tv_sender, mItem.发件人);
        holder.setText(R.id.appb_tv_type, mItem.类型);
        // The type label is hidden when the type is null or empty, so that an empty label leaves
        // no gap in the row.
        holder.setVisibility(R.id.appb_tv_type, mItem.类型 != null && mItem.类型.length() > 0);
        holder.setText(R.id.appb_tv_time, mItem.时间);
        holder.setText(R.id.appb_tv_content, mItem.内容);
    }
}
