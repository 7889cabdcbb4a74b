package com.obritor.code.common.utils;

import android.content.Context;

import io.rong.imkit.RongIM;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PushUtil {

    /**
     * 更新角标
     */
    public static void updateShortcutBadger(Context context) {
        // The app icon badge shows the total unread count across all RongIM chats.
        int count = RongIM.getInstance().getTotalUnreadCount();
        ShortcutBadger.applyCount(context, count);
    }
}
