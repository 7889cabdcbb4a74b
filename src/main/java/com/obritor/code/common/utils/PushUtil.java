/*
 * Mirrors the messaging SDK's unread count onto the launcher badge, and stores pushed messages for
 * the notification list through SaveSearchUtils. Because saveMessage switches that class's shared
 * key, the key is left at NEW_MSG when it returns.
 */
package com.obritor.code.common.utils;

import android.content.Context;

import io.rong.imkit.RongIM;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PushUtil {

    /**
     * 更新角标
     */
    public static void updateShortcutBadger(Context context) {
        // Reads the total unread count from the RongIM instance.
        int count = RongIM.getInstance().getTotalUnreadCount();
        ShortcutBadger.applyCount(context, count);
    }

    /**
     * 保存收到的推送消息(消息通知列表读取), 并显示新消息标记
     */
    public static void saveMessage(Context context, String message) {
        // The message is stored "&"-separated, newest first, under USER_SEARCH_STRING; the key
        // then moves to NEW_MSG to set the new-message flag.
        SaveSearchUtils.setCacheKey(SaveSearchUtils.USER_SEARCH_STRING);
        SaveSearchUtils.putCache(context, message);
        SaveSearchUtils.setCacheKey(SaveSearchUtils.NEW_MSG);
        SaveSearchUtils.putSearchCache(context, true);
        updateShortcutBadger(context);
    }
}
