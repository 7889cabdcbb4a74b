// Stand-in for the RongCloud IMKit client, which can't be had here: keeps conversations in memory.
// Connecting needs no server (any non-empty token connects, and the token itself is taken as the
// user id); startConversation records the conversation and opens the app's conversation screen if one
// is declared for rong://<package>/conversation/<type>.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        /**
         * Returns the user, or null when it is not known yet (the provider may then call
         * refreshUserInfoCache later).
         */
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Conversation> conversations = new ArrayList<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Set<String> askedUserIds = new HashSet<>();
    private final DataSetObservable observable = new DataSetObservable();
    private UserInfoProvider userInfoProvider;
    private boolean isCacheUserInfo;
    private RongIMClient.ConnectionStatusListener statusListener;
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to set up: there is no server and the conversations live in memory.
     */
    public static void init(Context context) {
    }

    /**
     * Connects without a server: on the main thread the status becomes CONNECTED and the callback
     * gets the user id (the token). An empty token gives onTokenIncorrect.
     */
    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        INSTANCE.setStatus(ConnectionStatus.CONNECTING);
        INSTANCE.handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    INSTANCE.setStatus(ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null)
                        callback.onTokenIncorrect();
                    return;
                }
                INSTANCE.setStatus(ConnectionStatus.CONNECTED);
                if (callback != null)
                    callback.onSuccess(token);
            }
        });
        return INSTANCE;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        synchronized (INSTANCE.userInfoCache) {
            INSTANCE.userInfoProvider = provider;
            INSTANCE.isCacheUserInfo = isCacheUserInfo;
            INSTANCE.askedUserIds.clear();
        }
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    private void setStatus(ConnectionStatus status) {
        this.status = status;
        if (statusListener != null)
            statusListener.onChanged(status);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null)
            return;
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        observable.notifyChanged();
    }

    /**
     * The cached user, else what the provider gives (cached when the provider was set with
     * isCacheUserInfo), else null. The provider is asked once per user; a provider that answers
     * later does so through refreshUserInfoCache.
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info;
        boolean ask;
        synchronized (userInfoCache) {
            info = userInfoCache.get(userId);
            ask = info == null && userInfoProvider != null && askedUserIds.add(userId);
        }
        if (ask) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && isCacheUserInfo) {
                synchronized (userInfoCache) {
                    userInfoCache.put(userId, info);
                }
            }
        }
        return info;
    }

    /**
     * Records (or reopens) the conversation, marks it read, and starts the app activity that handles
     * rong://<package>/conversation/<type>?targetId=..&title=.. with the extras, if the app declares one.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        Conversation conversation = obtain(type, targetId);
        if (!TextUtils.isEmpty(title))
            conversation.setConversationTitle(title);
        conversation.setUnreadMessageCount(0);
        conversation.setSentTime(System.currentTimeMillis());
        observable.notifyChanged();

        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (extras != null)
            intent.putExtras(extras);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
    }

    private Conversation obtain(Conversation.ConversationType type, String targetId) {
        synchronized (conversations) {
            for (Conversation c : conversations) {
                if (c.getConversationType() == type && TextUtils.equals(c.getTargetId(), targetId))
                    return c;
            }
            Conversation c = new Conversation(type, targetId, null);
            conversations.add(c);
            return c;
        }
    }

    private Conversation find(Conversation.ConversationType type, String targetId) {
        synchronized (conversations) {
            for (Conversation c : conversations) {
                if (c.getConversationType() == type && TextUtils.equals(c.getTargetId(), targetId))
                    return c;
            }
        }
        return null;
    }

    /**
     * The recorded conversations, top ones first, then the most recently opened; delivered on the
     * main thread.
     */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list = getConversations();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    /**
     * Same order as getConversationList, returned at once (used by the conversation list fragment).
     */
    public List<Conversation> getConversations() {
        List<Conversation> list;
        synchronized (conversations) {
            list = new ArrayList<>(conversations);
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop())
                    return a.isTop() ? -1 : 1;
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    /**
     * Sets the top flag of a recorded conversation; an unknown one is left alone.
     */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        Conversation c = find(type, targetId);
        if (c != null && c.isTop() != isTop) {
            c.setTop(isTop);
            observable.notifyChanged();
        }
    }

    public int getTotalUnreadCount() {
        int count = 0;
        synchronized (conversations) {
            for (Conversation c : conversations)
                count += c.getUnreadMessageCount();
        }
        return count;
    }

    /**
     * Told whenever a conversation or a cached user changes (the conversation list fragment redraws).
     */
    public void registerConversationObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterConversationObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
