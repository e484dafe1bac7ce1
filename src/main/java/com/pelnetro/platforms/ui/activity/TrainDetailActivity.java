/*
 * Shows one training item: init reads the id, name, type and image path that toActivity packed
 * into the launching Intent, fills the header views, and builds a four-page ViewPager. Every page
 * receives that same id as an argument. The segment control and the pager are tied together in
 * both directions, so picking a segment changes the page and the pager drives the control. init
 * writes to the bound view fields, so those must be bound before it runs.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.bumptech.glide.Glide;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.widget.BaseTabViewPagerAdapter;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.fragment.GuidanceFragment;
import com.pelnetro.platforms.ui.fragment.QuestionFragment;
import com.pelnetro.platforms.ui.fragment.TestFragment;
import com.pelnetro.platforms.ui.fragment.TreeImageFragment;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailActivity extends BaseActivity {
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.layFragme)
    ViewPager mViewPager;
    @BindView(R.id.tv_study_pople)
    TextView mTvStudyPople;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.segmentControlView)
    SegmentControlView mSegmentControlView;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    private int mId;
    private String mName;
    private int mType;
    private String mImageUrl;
    private BaseTabViewPagerAdapter mAdapter;
    /**
     * Pages in the order addFragment appends them; position i here is page i of the pager and tab
     * i of mTabTitles.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles by page position, so their count and order must match the four fragments addFragment
     * adds.
     */
    String[] mTabTitles = {"导学资料", "答题测试", "课程问答","知识梳理"};
    private GuidanceFragment mGuidanceFragment;
    private TestFragment mTestFragment;
    private QuestionFragment mQuestionFragment;
    private TreeImageFragment mTreeImageFragment;

    /**
     * The extra keys, including the spelling "iamgeurl", must match the strings init reads, or
     * init gets default values instead.
     */
    public static void toActivity(Context context, int id, String name, int type,String url) {
        Intent intent = new Intent(context, TrainDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("iamgeurl",url);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mTitle.setText("实训详情");
        // An absent id or type reads as 0, and an absent name or image path reads as null.
        mId = getIntent().getIntExtra("id", 0);
        mName = getIntent().getStringExtra("name");
        mType = getIntent().getIntExtra("type", 0);
        mImageUrl = getIntent().getStringExtra("iamgeurl");
        mTvInfo.setText(mName);
        // Only type 1 picks the first status text; any other value, including the default 0, picks
        // the second.
        if (mType==1) {
            mTvStudyPople.setText("在修中");
        }else{
            mTvStudyPople.setText("已修完");
        }
        Glide.with(this).load(RetrofitHelper.BaseUrl+mImageUrl).into(mIvVideo);
        // Runs before the adapter is built because the adapter is handed this same list; mId must
        // already be set, since each page's arguments copy it.
        addFragment();
        mSegmentControlView.setSelectedIndex(0);
        mSegmentControlView.setGradient(false);
        // The adapter is made once per activity instance and kept in the field, so later calls
        // reuse it with the same fragment list.
        if (mAdapter == null) {
            mAdapter = new BaseTabViewPagerAdapter(getSupportFragmentManager(), fragments, mTabTitles);
        }
        mViewPager.setAdapter(mAdapter);
        mSegmentControlView.setViewPager(mViewPager);

        mSegmentControlView.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int i) {
                if (mViewPager != null) {
                    // Passing false jumps straight to the page without the scroll animation; the
                    // null check skips the move once the pager field has been cleared.
                    mViewPager.setCurrentItem(i, false);
                }
            }
        });

    }

    /**
     * Each page is created only while its field is still null, so a repeat call appends nothing
     * and the list keeps exactly four entries. Every page gets its own Bundle holding mId under
     * "id", and the append order here fixes the tab order.
     */
    private void addFragment() {
        if (mGuidanceFragment == null) {
            mGuidanceFragment = new GuidanceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id",mId);
            mGuidanceFragment.setArguments(bundle);
            fragments.add(mGuidanceFragment);
        }
        if (mTestFragment ==null){
            mTestFragment = new TestFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id",mId);
            mTestFragment.setArguments(bundle);
            fragments.add(mTestFragment);
        }
        if (mQuestionFragment==null){
            mQuestionFragment = new QuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id",mId);
            mQuestionFragment.setArguments(bundle);
            fragments.add(mQuestionFragment);
        }
        if (mTreeImageFragment==null){
            mTreeImageFragment = new TreeImageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id",mId);
            mTreeImageFragment.setArguments(bundle);
            fragments.add(mTreeImageFragment);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_detail;
    }

    /**
     * The back icon simply closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
