// Plain stand-in for the EaseUI conversation list screen (EaseConversationListFragment).
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseConversationList;

/** A title bar over the list of the chat store's conversations. */
public class EaseConversationListFragment extends Fragment {
    protected EaseConversationList conversationListView;
    private LinearLayout mRoot;
    private TextView mTitleBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EMClient.getInstance().init(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stub builds its screen in code with a plain text title, not from EaseUI's layout
        // with its title bar and search box.
        mRoot = new LinearLayout(inflater.getContext());
        mRoot.setOrientation(LinearLayout.VERTICAL);
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        Context context = mRoot.getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTitleBar = new TextView(context);
        mTitleBar.setText("会话");
        mTitleBar.setGravity(Gravity.CENTER);
        mTitleBar.setTextSize(18);
        mTitleBar.setPadding(pad, pad, pad, pad);
        conversationListView = new EaseConversationList(context);
        mRoot.addView(mTitleBar);
        mRoot.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads the conversations into the list afresh; the list's item click listener is left as it is. */
    protected void setUpView() {
        // Conversations keep the store file's order, whereas EaseUI sorts them by the time of
        // their last message.
        EMClient.getInstance().chatManager().loadAllConversations();
        conversationListView.setConversations(EMClient.getInstance().chatManager().getAllConversations().values());
    }

    protected void hideTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }
}
