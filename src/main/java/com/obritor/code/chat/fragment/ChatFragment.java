package com.obritor.code.chat.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 消息会话列表
 */
public class ChatFragment extends BaseFragment {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    private ImageView imageView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.ui_fragment_chat, null);
        ButterKnife.bind(this, root);

        // This lookup must come after ButterKnife.bind, because titleLayoutView is still null
        // before binding.
        imageView = (ImageView) titleLayoutView.findViewById(R.id.iv_right_icon);
        imageView.setVisibility(View.GONE);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is set in a call separate from the write, so it has to be selected
                // first; it is the same key that setImageView reads back.
                SaveSearchUtils.setCacheKey("NEW_MSG");
                SaveSearchUtils.putSearchCache(that, false);
                setImageView();
            }
        });

        setImageView();


        ConversationListFragment fragment = new ConversationListFragment();
        // Gives private and system conversations a value of false, so each conversation of those
        // types gets its own row instead of being grouped.
        Uri uri = Uri.parse("rong://" + that.getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //私聊会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false") //系统会话不聚合显示
                .build();
        fragment.setUri(uri);
        // A previous list fragment survives in the child fragment manager when the view is
        // recreated, so a second one is added only if the container is empty. The new fragment is
        // still built and its URI set even when it is not added.
        if (getChildFragmentManager().findFragmentById(R.id.conversationlist) == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.conversationlist, fragment);
            transaction.commit();
        }

        toTopSystemMsg();

        return root;
    }

    /**
     * 置顶系统消息
     */
    private void toTopSystemMsg() {
        // The callback runs asynchronously after onCreateView has returned. A list that EmptyDeal
        // treats as empty changes nothing, and an error is only logged.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (!EmptyDeal.empty(conversations)) {
                    Log.d("fangjunzi", "获取消息列表成功");
                    //遍历当前用户会话列表
                    for (Conversation c : conversations) {
                        // Calling equals on the constant keeps this from throwing when a
                        // conversation has a null type.
                        if (Conversation.ConversationType.SYSTEM.equals(c.getConversationType())) {
                            //将会话置顶
                            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.SYSTEM, c.getTargetId(), true);
                        }
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("fangjunzi", "获取消息列表失败");
            }
        });
    }

    /**
     * Reads the flag under the NEW_MSG key: true shows the has-message drawable, false shows the
     * no-message drawable. It dereferences imageView, so it works only after onCreateView has
     * assigned that field.
     */
    public void setImageView() {
        SaveSearchUtils.setCacheKey("NEW_MSG");
        if (SaveSearchUtils.getSearchCache(that, false))
            imageView.setImageResource(R.drawable.ic_message_has3x);
        else
            imageView.setImageResource(R.drawable.ic_message_no3x);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only titleLayoutView; imageView keeps its reference to the old view.
        ButterKnife.unbind(this);
    }
}
