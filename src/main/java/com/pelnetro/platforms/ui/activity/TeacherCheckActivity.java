/*
 * Loads one homework submission by the id from the launch intent and shows its name, topic, body
 * and attached files. When the returned score and teacher comment are both empty, the screen is in
 * grading mode: the comment and score inputs and the submit button stay visible. Otherwise it
 * shows the existing comment and score read-only. Submitting sends the comment and score for the
 * same id and closes the screen when the server answers code "200".
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.base.widget.NoScrollGridView;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.adapter.FileListAdapter;
import com.pelnetro.platforms.ui.bean.NotesBean;

/**
 * 教师查看作业并批阅
 */
public class TeacherCheckActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView                   mIvBack;
    @BindView(R.id.title)
    TextView                    mTitle;
    @BindView(R.id.name)
    TextView                    mName;
    @BindView(R.id.tv_name)
    TextView                    mTvName;
    @BindView(R.id.tv_comment)
    TextView                    mTvComment;
    @BindView(R.id.image)
    ImageView                   mImage;
    @BindView(R.id.et_defen)
    EditText                    et_defen;
    @BindView(R.id.tv_defen)
    TextView                    mTvDefen;
    @BindView(R.id.et_pingyu)
    TextView                    Etpingyu;
    @BindView(R.id.tv_zhuantai)
    TextView tv_zhuantai;
    @BindView(R.id.tv_content)
    TextView                    mTvContent;
    @BindView(R.id.pingyu)
    TextView                    pingyu;
    @BindView(R.id.noscroll)
    NoScrollGridView            mNoscroll;
    @BindView(R.id.tv_time)
    TextView                    mTvTime;
    @BindView(R.id.btn_do)
    Button                      mBtnDo;
    @BindView(R.id.tv_zhengwen)
    TextView                    mZhenwen;
    /**
     * Built only when the submission has a url, from the two arrays and mSize.
     */
    private FileListAdapter     mAdapter;
    /**
     * Start with six empty slots; the single-file case fills slot 0 only, while the comma case
     * replaces both arrays with the split results.
     */
    private String[]            mUrlArr    = new String[6];
    private String[]            mNameArr   = new String[6];
    private int                 flag;
    /**
     * Number of entries in mUrlArr handed to FileListAdapter: 1 for a single url, otherwise the
     * split length.
     */
    private int mSize;
    /**
     * Submission id from the intent, 0 if absent; used by both the fetch and the score upload.
     */
    private int mId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_check;
    }

    /**
     * Opens the screen for one submission; the id is the only extra passed.
     */
    public static void toActivity(Context context,int id ) {
        Intent intent             = new Intent(context, TeacherCheckActivity.class);
        intent.putExtra("id",id);

        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The id must be read before doHomeWork, which sends it to lookWork.
        mId=getIntent().getIntExtra("id",0);
        doHomeWork();

    }

    public void doHomeWork() {
        // The loading dialog opened here is closed in both onNext and onError.
        showLoadingDialog();
        addSubscrebe(RetrofitHelper.getInstance()
                                   .lookWork(mId)
                                   .compose(RxUtil.<BaseDataBean<NotesBean>>rxSchedulerHelper())
                                   .subscribe(new CommonSubscriber<BaseDataBean<NotesBean>>() {
                                       @Override
                                       public void onError(Throwable e) {
                                           // Both error kinds show the same message and dismiss
                                           // the dialog.
                                           if (e instanceof DataResultException) {
                                               showError("获取失败");
                                               dismiss();
                                           } else {
                                               showError("获取失败");
                                               dismiss();
                                               e.printStackTrace();
                                           }
                                       }

                                       @Override
                                       public void onNext(BaseDataBean<NotesBean> bean) {
                                           dismiss();
                                                mTvName.setText(bean
                                                   .getData().getWorkName());
                                           mTvContent.setText("【主题】："+bean.getData().getTitle());
                                           mZhenwen.setText("【正文】："+bean.getData()
                                                                         .getContent());
                                           // Fraction and teacher comment must both be exactly
                                           // empty to count as unmarked; if either has text, e.g.
                                           // fraction "85" with no comment, the read-only branch
                                           // runs and shows "得分：85".
                                           if (bean.getData().getFraction().equals("")&&bean.getData().getTeacheromment().equals("")){
                                               mTvComment.setVisibility(View.GONE);
                                               pingyu.setVisibility(View.VISIBLE);
                                               Etpingyu.setVisibility(View.VISIBLE);
                                               et_defen.setVisibility(View.VISIBLE);
                                               tv_zhuantai.setText("未批阅");
                                               mTitle.setText("作业评阅");

                                           }else {
                                               // Hiding the button here keeps an already marked
                                               // submission from being graded again; in the other
                                               // branch it keeps its layout visibility.
                                               mBtnDo.setVisibility(View.GONE);
                                               pingyu.setVisibility(View.GONE);
                                               Etpingyu.setVisibility(View.GONE);
                                               et_defen.setVisibility(View.GONE);
                                               mTvComment.setText("【评语】："+bean.getData().getTeacheromment());
                                               mTvDefen.setText("得分："+bean.getData().getFraction());
                                               tv_zhuantai.setText("已批阅");
                                               mTitle.setText("查看详情");
                                           }
                                           // With no url, no adapter is set and the file grid
                                           // stays empty.
                                           if (bean.getData().getUrl() != null) {
                                               // Several files arrive as one comma-joined string,
                                               // e.g. "a.doc,b.pdf" splits into two urls and mSize
                                               // 2; names are split the same way from getUrlName.
                                               if (bean.getData().getUrl().contains(",")) {
                                                   mUrlArr = bean.getData()
                                                                .getUrl()
                                                                .split(",");
                                                   mNameArr = bean.getData()
                                                                  .getUrlName()
                                                                  .split(",");
                                                   mSize = mUrlArr.length;
                                               } else {
                                                   // A single url goes into slot 0 of the six-slot
                                                   // arrays, and mSize 1 marks that only that slot
                                                   // holds data.
                                                   mUrlArr[0] = bean.getData()
                                                                   .getUrl();
                                                   mNameArr[0] = bean.getData().getUrlName();
                                                   mSize = 1;
                                               }
                                               mAdapter = new FileListAdapter(mActivity, mUrlArr, mNameArr, mSize);
                                               mNoscroll.setAdapter(mAdapter);
                                           }                                        }
                                   }));
    }

    /**
     * Handles the back icon and the submit button, both routed here by the binding's click
     * listeners.
     */
    @OnClick({R.id.iv_back,R.id.btn_do})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_do:
                // Both the comment and the score must be non-empty; the text is sent as typed, so
                // the score goes out as a string.
                if (Etpingyu.getText().toString().isEmpty()||et_defen.getText().toString().isEmpty()){
                    showToast("请填写评语和得分");
                }else {
                    sendScore(Etpingyu.getText().toString(),et_defen.getText().toString());
                }



                break;

        }
    }
    /**
     * 评语
     * @param pingyu  评语
     * @param defen 得分

     */
    public void sendScore(String pingyu,String defen) {
        // No loading dialog is shown for the upload, and a failure only shows an error, leaving
        // the inputs in place for another try.
        addSubscrebe(RetrofitHelper.getInstance()
                                   .score(mId,pingyu,defen)
                                   .compose(RxUtil.<BaseDataBean<String>>rxSchedulerHelper())
                                   .subscribe(new CommonSubscriber<BaseDataBean<String>>() {
                                       @Override
                                       public void onError(Throwable e) {
                                           if (e instanceof DataResultException) {
                                               showError("批阅失败");
                                           } else {
                                               showError("批阅失败");
                                               e.printStackTrace();
                                           }
                                       }

                                       @Override
                                       public void onNext(BaseDataBean<String> bean) {
                                          // The screen closes only on code "200"; any other code
                                          // delivered to onNext is passed over without a message.
                                          if (bean.getCode().equals("200")){
                                              showToast("批阅成功");
                                              finish();
                                          }
                                       }
                                   }));
    }
}
