/*
 * Shows a two-level menu in two lists. init sets up a parent and a child RecyclerView with their
 * adapters, then requests the tree from the server. When the tree arrives the parent list gets the
 * top-level items, and tapping one marks it as selected and fills the child list with that item's
 * children. The back button just finishes the activity.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.adapter.TreeChildAdapter;
import com.pelnetro.platforms.ui.adapter.TreeParentAdapter;
import com.pelnetro.platforms.ui.bean.ThreeItemBean;

public class ThreeTreeActivity extends BaseActivity {
    @BindView(R.id.parent)
    RecyclerView mParent;
    @BindView(R.id.child)
    RecyclerView mChild;
    @BindView(R.id.title)
    TextView mTitle;
    private TreeParentAdapter mTreeParentAdapter;
    private TreeChildAdapter mTreeChildAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_select;
    }

    @Override
    public void init() {
        mTitle.setText("菜单选择");
        mTreeParentAdapter = new TreeParentAdapter(R.layout.item_tree);
        mTreeChildAdapter = new TreeChildAdapter(R.layout.item_tree_child);
        mParent.setLayoutManager(new LinearLayoutManager(this));
        mParent.setAdapter(mTreeParentAdapter);
        mChild.setLayoutManager(new LinearLayoutManager(this));
        mChild.setAdapter(mTreeChildAdapter);
        getTree();
    }

    private void getTree() {
        addSubscrebe( RetrofitHelper.getInstance().getThreeTree()

                .compose(RxUtil.<ThreeItemBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreeItemBean>() {
                    // Errors and results are first passed to CommonSubscriber's own handling
                    // through super.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ThreeItemBean threeItemBean) {
                        super.onNext(threeItemBean);
                        // The click listener is attached only once data has arrived, and each
                        // response sets it again, replacing the previous one.
                        mTreeParentAdapter.replaceData(threeItemBean.getData());
                        mTreeParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                mTreeParentAdapter.setSelected(position);
                                // The child list is replaced with the tapped item's children, not
                                // merged; it stays empty until the first tap.
                                mTreeChildAdapter.replaceData(mTreeParentAdapter.getData().get(position).getChildren());
                            }
                        });
                    }
                }));
    }


    @OnClick(R.id.iv_back)

    public void onClick() {
        finish();
    }
}
