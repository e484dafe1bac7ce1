/*
 * Builds a full-width popup that holds two vertical lists, inflated from one layout and wired once
 * in the constructor: a parent list and a child list, each with its own tree adapter. Callers
 * register a selection callback through the setter, which stores it in a field.
 */
package com.pelnetro.platforms.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.adapter.TreeChildAdapter;
import com.pelnetro.platforms.ui.adapter.TreeParentAdapter;
import com.pelnetro.platforms.ui.bean.ThreeItemBean;

public class CustomPopwindow{
    private Context mContext;
    private onSelectedItem mOnSelectedItem;
    private TreeParentAdapter mTreeParentAdapter;
    private TreeChildAdapter mTreeChildAdapter;

    private PopupWindow mPopupWindow;
    private RecyclerView parent,child;

    public CustomPopwindow(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        mPopupWindow = new PopupWindow(mContext);
        // A null root means the layout's own root layout parameters are not applied, so the
        // popup's size comes from the width and height set below.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.custom_pop_list, null);
        parent = contentView.findViewById(R.id.parent);
        child = contentView.findViewById(R.id.child);
        // Both adapters draw their rows with the same item layout.
        mTreeParentAdapter = new TreeParentAdapter(R.layout.item_tree);
        mTreeChildAdapter = new TreeChildAdapter(R.layout.item_tree);
        // A RecyclerView lays out no rows without a layout manager, so each list gets one.
        parent.setLayoutManager(new LinearLayoutManager(mContext));
        parent.setAdapter(mTreeParentAdapter);
        child.setLayoutManager(new LinearLayoutManager(mContext));
        child.setAdapter(mTreeChildAdapter);
        mPopupWindow.setContentView(contentView);//设置popwindow的视图
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key events such as back.
        mPopupWindow.setFocusable(true);
    }

    public void show(ThreeItemBean.DataBean dataBean , View view){

    }

    public interface onSelectedItem{
        void selected(String str);
    }

    public void setOnSelectedItem(onSelectedItem onSelectedItem){
        this.mOnSelectedItem = onSelectedItem;
    }
}
