/*
 * Shows the chat conversation list without a title bar, loads all groups and conversations into
 * memory during setup, and opens ImActivity for a tapped conversation.
 */
package com.pelnetro.platforms.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.pelnetro.platforms.ui.activity.ImActivity;

public class ImListFragment extends EaseConversationListFragment {
    @Override
    protected void setUpView() {
        super.setUpView();
        hideTitleBar();
        // 加载所有群到内存
        EMClient.getInstance().groupManager().loadAllGroups();
        // 加载所有会话到内存
        EMClient.getInstance().chatManager().loadAllConversations();
        // 进入聊天页面
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The conversation id serves as the chat target; when it equals the logged-in
                // user's id a toast is shown instead of opening a chat.
                EMConversation conversation = conversationListView.getItem(position);
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), "不能和自己对话", Toast.LENGTH_SHORT).show();
                else {
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ImActivity.class);
                    // chatType is 3 for a chat room and 2 for any other group conversation; a
                    // one-to-one conversation gets no chatType extra at all.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            // chat room
                            intent.putExtra("chatType", 3);
                        } else {
                            // group chat
                            intent.putExtra("chatType", 2);
                        }

                    }
                    // userId carries the conversation id for every kind of conversation, including
                    // groups and chat rooms.
                    intent.putExtra("userId", username);
                    startActivity(intent);
                }
            }
        });
        super.setUpView();

    }
}
