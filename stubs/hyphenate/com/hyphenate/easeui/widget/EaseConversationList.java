// Plain stand-in for the EaseUI conversation list (EaseConversationList).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** One row per conversation, showing its id. */
public class EaseConversationList extends ListView {
    private final List<EMConversation> mItems = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is a plain one-line list item showing only the conversation id, whereas
            // EaseUI's rows also show an avatar, the last message, its time and the unread count.
            TextView row = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
            row.setText(getItem(position).conversationId());
            return row;
        }
    };

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(mAdapter);
    }

    /** Shows exactly these conversations. */
    public void setConversations(Collection<EMConversation> conversations) {
        mItems.clear();
        mItems.addAll(conversations);
        mAdapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return mItems.get(position);
    }
}
