/*
 * Home screen that shows the signed-in user's name and avatar, builds one button per screen from
 * two parallel arrays, hosts the conversation list fragment and runs a voice search. User-change
 * events from RxBus redraw the header, and an ExtiEvent closes the screen. These subscriptions are
 * held by BaseActivity and end with it. Recognised speech goes through search(), which keeps only
 * the newest request running. A scan result returns through onActivityResult and opens as a web
 * page.
 */
package com.pelnetro.platforms;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.base.uitls.SpeakRecognUtil;
import com.pelnetro.platforms.base.widget.ExtiDialog;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.me.SetActivity;
import com.pelnetro.platforms.ui.CallMeActivity;
import com.pelnetro.platforms.ui.activity.AddNotesActivity;
import com.pelnetro.platforms.ui.activity.BigShujuActivity;
import com.pelnetro.platforms.ui.activity.CloudStorageActivity;
import com.pelnetro.platforms.ui.activity.FiveTreeActivity;
import com.pelnetro.platforms.ui.activity.HelpActivity;
import com.pelnetro.platforms.ui.activity.QueryWorkActivity;
import com.pelnetro.platforms.ui.activity.ReportActivity;
import com.pelnetro.platforms.ui.activity.ScanActivity;
import com.pelnetro.platforms.ui.activity.SchoolTableActivity;
import com.pelnetro.platforms.ui.activity.ThreeTreeActivity;
import com.pelnetro.platforms.ui.activity.UpdatePassActivity;
import com.pelnetro.platforms.ui.activity.UpdateUserInfoActivity;
import com.pelnetro.platforms.ui.activity.YuyinCourseActivity;
import com.pelnetro.platforms.ui.activity.x5WebUrlActivity;
import com.pelnetro.platforms.ui.bean.PersonalInfoBean;
import com.pelnetro.platforms.ui.bean.YuyinResultBean;
import com.pelnetro.platforms.ui.event.ExtiEvent;
import com.pelnetro.platforms.ui.event.UpdateUserInfoEvent;
import com.pelnetro.platforms.ui.event.UploadUerEvent;
import com.pelnetro.platforms.ui.fragment.ImListFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Home screen: the signed-in user, one entry per screen, the conversations and voice search.
 * Back asks before closing.
 */
public class MainActivity extends BaseActivity {
    /**
     * Parallel to LABELS: index i of both arrays makes one button. The loop in init takes its
     * length from ENTRIES and indexes LABELS with it, so both arrays must keep the same length and
     * order.
     */
    private static final Class<?>[] ENTRIES = {ThreeTreeActivity.class, FiveTreeActivity.class,
            QueryWorkActivity.class, UpdateUserInfoActivity.class, CloudStorageActivity.class,
            HelpActivity.class, SchoolTableActivity.class, BigShujuActivity.class,
            UpdatePassActivity.class, ReportActivity.class, AddNotesActivity.class,
            CallMeActivity.class, SetActivity.class, ScanActivity.class};
    private static final String[] LABELS = {"实训课程", "五级目录", "作业管理", "个人信息", "云存储",
            "热点", "课程表", "大数据", "修改密码", "提交报告", "写笔记", "联系我们", "设置", "扫一扫"};

    private CircleImageView mHead;
    private TextView mName;
    private SpeakRecognUtil mSpeakRecognUtil;
    /**
     * The voice search now in flight. search() cancels it before starting the next one.
     */
    private Subscription mSearch;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        mHead = findViewById(R.id.circle_pic);
        mName = findViewById(R.id.tv_name);
        // Called once here, then again on each user-change event, so the header always matches
        // what LoginUserBean holds.
        showUser();
        // One action serves both event types. The event itself is ignored because showUser
        // re-reads the stored user.
        Action1<Object> reload = new Action1<Object>() {
            @Override
            public void call(Object event) {
                showUser();
            }
        };
        addRxBusSubscribe(UploadUerEvent.class, reload);
        addRxBusSubscribe(UpdateUserInfoEvent.class, reload);
        addRxBusSubscribe(ExtiEvent.class, new Action1<ExtiEvent>() {
            @Override
            public void call(ExtiEvent extiEvent) {
                finish();
            }
        });
        LinearLayout entries = findViewById(R.id.ll_entries);
        for (int i = 0; i < ENTRIES.length; i++) {
            // Copied to a final local so that each anonymous listener captures its own class, not
            // the loop counter.
            final Class<?> target = ENTRIES[i];
            Button entry = new Button(this);
            entry.setText(LABELS[i]);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scanner answers through onActivityResult.
                    if (target == ScanActivity.class) {
                        // IntentIntegrator starts ScanActivity as its capture screen for a result,
                        // not as a plain activity start.
                        new IntentIntegrator(MainActivity.this).setCaptureActivity(ScanActivity.class).initiateScan();
                    } else {
                        startActivity(new Intent(MainActivity.this, target));
                    }
                }
            });
            entries.addView(entry);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_im, new ImListFragment()).commit();
        // Released in onDestroy through close().
        mSpeakRecognUtil = new SpeakRecognUtil(this);
        findViewById(R.id.tv_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RECORD_AUDIO is requested on every tap. If it is refused, nothing happens and no
                // message is shown.
                new RxPermissions(mActivity).request(Manifest.permission.RECORD_AUDIO).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            mSpeakRecognUtil.SpeakRecogn(new SpeakRecognUtil.OnSpeakRecognListener() {
                                @Override
                                public void onRecognResult(String result) {
                                    // Each recognised text starts a search; search() decides what
                                    // happens to a search that is still running.
                                    search(result);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void showUser() {
        // This needs a signed-in user: before login getUserInfoBean returns null, and
        // getUserRelname would then throw.
        PersonalInfoBean user = LoginUserBean.getInstance().getUserInfoBean();
        mName.setText(user.getUserRelname());
        if (user.getUserIco() != null) {
            // The stored icon is a path appended to the base URL. When there is no icon, the view
            // keeps whatever image it already shows.
            Glide.with(this).load(RetrofitHelper.BaseUrl + user.getUserIco()).into(mHead);
        }
    }

    /**
     * Each partial result holds the whole text heard so far, so a newer one replaces the search
     * still running for the older one.
     */
    private void search(String text) {
        // mSearch is null only before the first search.
        if (mSearch != null) {
            mSearch.unsubscribe();
        }
        // RxUtil runs the request on the io scheduler and delivers it on the main thread, so
        // onNext may touch views and start activities.
        mSearch = RetrofitHelper.getInstance().yuyinSearch(text)
                .compose(RxUtil.<YuyinResultBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<YuyinResultBean>() {
                    @Override
                    public void onNext(YuyinResultBean bean) {
                        // An empty result shows a toast; otherwise the whole list is handed to
                        // YuyinCourseActivity.
                        if (bean.getData().isEmpty()) {
                            showToast("没有找到相关课程");
                        } else {
                            YuyinCourseActivity.toActivity(mActivity, bean.getData());
                        }
                    }
                });
        // Also registered with BaseActivity, so a search still running is cancelled when the
        // screen is destroyed.
        addSubscrebe(mSearch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results pass through untouched. Null contents means the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            x5WebUrlActivity.toActivity(this, result.getContents());
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back alone never closes the screen. It only opens ExtiDialog,
        // and the activity stays open unless finish() runs, as it does on an ExtiEvent.
        new ExtiDialog(this).show();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity is still whole.
        mSpeakRecognUtil.close();
        super.onDestroy();
    }
}
