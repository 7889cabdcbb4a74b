// Stand-in for the RongCloud IMKit conversation list, which can't be had here: a support Fragment
// showing the conversations the stand-in RongIM has recorded in a ListView (title, top mark, unread
// count); a tap reopens the conversation.
package io.rong.imkit.fragment;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {

    private ListView listView;
    private final List<Conversation> data = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (listView != null) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }
    };

    /**
     * rong://<package>/conversationlist?private=false&system=false: the list is never aggregated
     * here, so the uri is not used.
     */
    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = data.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), c.getConversationTitle(), null);
            }
        });
        RongIM.getInstance().registerConversationObserver(observer);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().unregisterConversationObserver(observer);
        listView = null;
    }

    private void refresh() {
        data.clear();
        data.addAll(RongIM.getInstance().getConversations());
        adapter.notifyDataSetChanged();
    }

    /**
     * The user's cached name, else the conversation title, else the target id.
     */
    private String titleOf(Conversation c) {
        UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
        if (info != null && !TextUtils.isEmpty(info.getName()))
            return info.getName();
        if (!TextUtils.isEmpty(c.getConversationTitle()))
            return c.getConversationTitle();
        return c.getTargetId();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Conversation getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows here show only the title, a top mark and the unread count, unlike the IMKit list,
         * whose rows also show each conversation's portrait, latest message and its time.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, parent.getResources().getDisplayMetrics());
                row.setPadding(pad, pad, pad, pad);
                TextView title = new TextView(parent.getContext());
                title.setTextSize(16);
                title.setTextColor(Color.BLACK);
                row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView top = new TextView(parent.getContext());
                top.setText("置顶");
                top.setTextSize(12);
                top.setTextColor(Color.GRAY);
                row.addView(top);
                TextView unread = new TextView(parent.getContext());
                unread.setTextSize(12);
                unread.setTextColor(Color.WHITE);
                unread.setBackgroundColor(Color.RED);
                unread.setGravity(Gravity.CENTER);
                unread.setPadding(pad / 3, 0, pad / 3, 0);
                row.addView(unread);
            }
            Conversation c = data.get(position);
            ((TextView) row.getChildAt(0)).setText(titleOf(c));
            row.getChildAt(1).setVisibility(c.isTop() ? View.VISIBLE : View.GONE);
            TextView unread = (TextView) row.getChildAt(2);
            unread.setText(c.getUnreadMessageCount() > 99 ? "99+" : String.valueOf(c.getUnreadMessageCount()));
            unread.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            row.setBackgroundColor(c.isTop() ? Color.parseColor("#F5F5F5") : Color.WHITE);
            return row;
        }
    }
}
