/*
 * Handles the push broadcasts in two ways. For a received message or notification, the extra JSON
 * text is stored through PushUtil.saveMessage. For an opened notification, the message center is
 * launched. Any other action is ignored.
 */
package com.obritor.code.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obritor.code.common.utils.PushUtil;
import com.obritor.code.message.activity.MessageCenterActivity;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送: 收到的消息({内容,发件人,时间,类型,附加,房源类型})存入消息通知, 点击通知打开消息通知
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            String message = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            // A message with an empty or missing extra is not stored.
            if (!EmptyDeal.isEmpy(message)) {
                PushUtil.saveMessage(context, message);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            Intent open = new Intent(context, MessageCenterActivity.class);
            // The receiver's context is not an activity, so the start needs a new task.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        }
    }
}
