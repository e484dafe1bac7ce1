/*
 * Presents a five-level menu tree as five lists, one per level. init builds one adapter per level
 * and fetches the whole tree once through getFiveTree. onNext fills level one and installs the
 * click handlers. Clicking an item marks it selected, empties every deeper level and fills the
 * next level with that item's children, so only the path of current selections is shown. Clicking
 * a level-five item opens FiveScreenActivity with that item's id as parentid.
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
import com.pelnetro.platforms.ui.adapter.FiveTreeFiveAdapter;
import com.pelnetro.platforms.ui.adapter.FiveTreeFourAdapter;
import com.pelnetro.platforms.ui.adapter.FiveTreeOneAdapter;
import com.pelnetro.platforms.ui.adapter.FiveTreeThreeAdapter;
import com.pelnetro.platforms.ui.adapter.FiveTreeTwoAdapter;
import com.pelnetro.platforms.ui.bean.FiveItemBean;

public class FiveTreeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.one)
    RecyclerView mOne;
    @BindView(R.id.two)
    RecyclerView mTwo;
    @BindView(R.id.three)
    RecyclerView mThree;
    @BindView(R.id.four)
    RecyclerView mFour;
    @BindView(R.id.five)
    RecyclerView mFive;
    /**
     * Each adapter's selected item supplies the rows of the next adapter; all five use the same
     * row layout.
     */
    private FiveTreeOneAdapter mOneAdapter;
    private FiveTreeTwoAdapter mTwoAdapter;
    private FiveTreeThreeAdapter mThreeAdapter;
    private FiveTreeFourAdapter mFourAdapter;
    private FiveTreeFiveAdapter mFiveAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_five_tree;
    }

    @Override
    public void init() {
        mTitle.setText("菜单选择");
        mOneAdapter = new FiveTreeOneAdapter(R.layout.item_tree_land);
        mTwoAdapter = new FiveTreeTwoAdapter(R.layout.item_tree_land);
        mThreeAdapter = new FiveTreeThreeAdapter(R.layout.item_tree_land);
        mFourAdapter = new FiveTreeFourAdapter(R.layout.item_tree_land);
        mFiveAdapter = new FiveTreeFiveAdapter(R.layout.item_tree_land);
        mOne.setLayoutManager(new LinearLayoutManager(this));
        mTwo.setLayoutManager(new LinearLayoutManager(this));
        mThree.setLayoutManager(new LinearLayoutManager(this));
        mFour.setLayoutManager(new LinearLayoutManager(this));
        mFive.setLayoutManager(new LinearLayoutManager(this));
        mOne.setAdapter(mOneAdapter);
        mTwo.setAdapter(mTwoAdapter);
        mThree.setAdapter(mThreeAdapter);
        mFour.setAdapter(mFourAdapter);
        mFive.setAdapter(mFiveAdapter);
        // Runs after the adapters are attached, so replaceData in onNext has lists to show.
        getFiveTree();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void getFiveTree() {
        addSubscrebe(RetrofitHelper.getInstance().getFiveTree().compose(RxUtil.<FiveItemBean>rxSchedulerHelper()).subscribe(new CommonSubscriber<FiveItemBean>() {
            @Override
            public void onError(Throwable e) {
                // Failures get only the base subscriber's handling, and all five lists stay empty.
                super.onError(e);
            }

            @Override
            public void onNext(FiveItemBean bean) {
                super.onNext(bean);
                // Only level one comes straight from the response; deeper levels are filled by
                // clicks. The handlers are set here, after data arrives, so no level reacts to
                // taps before the tree loads.
                mOneAdapter.replaceData(bean.getData());
                mOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Deeper levels are emptied before the new selection is shown. For
                        // example, switching to another level-one item removes levels three to
                        // five that belonged to the old path. Level two's selection is reset to -1
                        // because its rows are about to change. If the item has no children, level
                        // two stays empty.
                        mTwoAdapter.setSelected(-1);
                        mTwoAdapter.clear();
                        mThreeAdapter.clear();
                        mFourAdapter.clear();
                        mFiveAdapter.clear();
                        mOneAdapter.setSelected(position);
                        if (mOneAdapter.getData().get(position).getChildren2() != null) {
                            mTwoAdapter.replaceData(mOneAdapter.getData().get(position).getChildren2());
                        }
                    }
                });
                mTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same pattern one level down: reset level three's selection, empty levels
                        // three to five, then fill level three from the tapped item.
                        mThreeAdapter.setSelected(-1);
                        mThreeAdapter.clear();
                        mFourAdapter.clear();
                        mFiveAdapter.clear();
                        mTwoAdapter.setSelected(position);
                        if (mTwoAdapter.getData().get(position).getChildren3() != null) {
                            mThreeAdapter.replaceData(mTwoAdapter.getData().get(position).getChildren3());
                        }
                    }
                });
                mThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mFourAdapter.setSelected(-1);
                        mFourAdapter.clear();
                        mFiveAdapter.clear();
                        mThreeAdapter.setSelected(position);
                        if (mThreeAdapter.getData().get(position).getChildren4() != null) {
                            mFourAdapter.replaceData(mThreeAdapter.getData().get(position).getChildren4());
                        }
                    }
                });
                mFourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only level five is emptied here; its selection is not reset before the
                        // new rows arrive.
                        mFiveAdapter.clear();
                        mFourAdapter.setSelected(position);
                        if (mFourAdapter.getData().get(position).getChildren5() != null) {
                            mFiveAdapter.replaceData(mFourAdapter.getData().get(position).getChildren5());
                        }
                    }
                });

                mFiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The numeric id is joined with an empty string to make the String that
                        // FiveScreenActivity stores as parentid.
                        FiveScreenActivity.toActivity(FiveTreeActivity.this,mFiveAdapter.getData().get(position).getId()+"");
                    }
                });
            }
        }));
    }
}
