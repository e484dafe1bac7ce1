/*
 * Lets a teacher publish an assignment by picking a publish time, a course from a list fetched
 * from the server, a title, requirement text and a document, then sending them all in one release
 * request. On start it fills the class name from the logged-in user, sets up the file grid and
 * requests the course list. A SelectFileEvent on the bus opens MediaStoreActivity for a result,
 * and the returned file is uploaded at once. Each successful upload appends its response data to
 * imageUrl and its name to fileName, both comma-joined. The send button checks the fields in a
 * fixed order and calls sendFile only when every check passes; a successful release closes the
 * screen.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.BaseListInfoBean;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.DateUtil;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.base.widget.GridViewForScrollView;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.adapter.GridFeileAdapter;
import com.pelnetro.platforms.ui.bean.AddCommentInfo;
import com.pelnetro.platforms.ui.bean.PracticeBean;
import com.pelnetro.platforms.ui.event.FileInfo;
import com.pelnetro.platforms.ui.event.SelectFileEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class TeacherSendWorkActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.classname)
    TextView classname;
    @BindView(R.id.tv_classname)
    TextView mTvClassname;
    @BindView(R.id.ev_title)
    EditText mEvTitle;
    @BindView(R.id.et_advice)
    EditText mEtAdvice;
    @BindView(R.id.feedback_act_rv)
    GridViewForScrollView mFeedbackActRv;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    private GridFeileAdapter mGridAdapter;
    /**
     * Holds only the data of the latest successful upload response; imageUrl is where these values
     * accumulate.
     */
    private String imagelist = "";
    /**
     * Comma-joined upload response data, one entry per successful upload in the order the
     * responses arrive; while it is empty the send button refuses to send.
     */
    private String imageUrl = "";
    /**
     * Shared by getClassData, which clears and refills it, and the course popup, whose click
     * handler reads entries from this same list by position.
     */
    List<PracticeBean> courseList = new ArrayList<>();
    /**
     * Comma-joined names of picked files. It grows with imageUrl, when a file's upload succeeds,
     * so the two stay in step.
     */
    private  String  fileName="";
    /**
     * Set by the date picker in the form "yyyy-MM-dd HH:mm:ss"; while it is empty, sending is
     * refused.
     */
    private String mPublishTime = "";
    /**
     * Zero means no course has been picked, and the send check stops there.
     */
    private int mCatalogId = 0;

    /**
     * Built on the first showCoursePopup call and reused afterwards.
     */
    private PopupWindow mPopupWindow;
    private PopuwindowAdapter mAdapter;
    /**
     * Set together with mCatalogId in the popup click handler, so the send check only reads it
     * once mCatalogId is nonzero.
     */
    private String mClassName;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, TeacherSendWorkActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_send_work;
    }

    /**
     * The grid adapter is created before the bus subscription, so a file result can never reach
     * showGridPhoto before the adapter exists; the course request is started last.
     */
    @Override
    public void init() {
        mTitle.setText("发布作业");
        mTvClassname.setText(LoginUserBean.getInstance().getUserInfoBean().getClassName());
        initgrid();
        // Every SelectFileEvent posted on the bus launches the file picker with request code 1,
        // and its result arrives in onActivityResult.
        addRxBusSubscribe(SelectFileEvent.class, new Action1<SelectFileEvent>() {
            @Override
            public void call(SelectFileEvent selectFileEvent) {
                startActivityForResult(new Intent(TeacherSendWorkActivity.this, MediaStoreActivity.class), 1);
            }
        });
        getClassData();
    }

    /**
     * Creates the grid adapter once; showGridPhoto later only swaps its list.
     */
    private void initgrid() {
        mGridAdapter = new GridFeileAdapter(mActivity, 6);
        mFeedbackActRv.setAdapter(mGridAdapter);
    }
    /**
     * The list from the latest picker result; each new result replaces it rather than merging with
     * it.
     */
    private ArrayList<FileInfo> mFile;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by a result code of 1 alone; the request code is not read.
        if (resultCode == 1) {
            // The grid gets this result's list. fileName and imageUrl keep adding to what earlier
            // uploads left.
            mFile = data.getParcelableArrayListExtra("file");
            // Only the first entry is uploaded. An empty list skips both the upload and the grid
            // refresh.
            if (data.getParcelableArrayListExtra("file").size() > 0) {
                File file = new File(((FileInfo) data.getParcelableArrayListExtra("file").get(0)).getFilePath());

                String   filename=((FileInfo) data.getParcelableArrayListExtra("file").get(0)).getFileName();

                // Sent as the multipart part "file" with no media type. The upload runs
                // asynchronously, and its name is joined to fileName when it succeeds.
                uploadImage(MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(null, file)), filename);
                showGridPhoto(mFile);
            }
        }
    }

    /**
     * 显示缩略图
     */
    public void showGridPhoto(ArrayList<FileInfo> photoPathFileList) {
        mGridAdapter.setGridImagePath(photoPathFileList);
        mGridAdapter.notifyDataSetChanged();
    }

    private void uploadImage(MultipartBody.Part uploadFile, String filename) {
        getuploadImage(uploadFile, filename);
    }

    /**
     * A successful response appends its data to imageUrl and the file's name to fileName. An error
     * is only logged and both are left unchanged, so sending stays refused until some upload
     * succeeds.
     */
    public void getuploadImage(MultipartBody.Part filePart, final String filename) {
        addSubscrebe(RetrofitHelper.getInstance().getuploadImage(filePart)
                .compose(RxUtil.<AddCommentInfo>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddCommentInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof DataResultException) {
                            DataResultException e1 = (DataResultException) e;

                        } else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AddCommentInfo addCommentInfo) {
                        imagelist = addCommentInfo.getData();
                        // Example: an empty imageUrl and response data "u1" give "u1"; a later
                        // response "u2" gives "u1,u2".
                        if (imageUrl !=null &&  !imageUrl.equals("") ) {
                            imageUrl = (imageUrl + "," + imagelist);
                        } else {
                            imageUrl = imagelist;
                        }
                        // The first upload sets the name directly; later ones append it with a
                        // comma. For example, "a.doc" then "b.pdf" gives "a.doc,b.pdf".
                        if (!fileName.equals("")&&fileName!=null){
                            fileName=fileName+","+filename;
                        }else {
                            fileName= filename;
                        }
                    }
                }));
    }

    /**
     * One handler serves the four bound click views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_time, R.id.rl_classname, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                showDatePicker();
                break;
            case R.id.rl_classname:
                showCoursePopup();
                break;
            case R.id.btn_send:
                // The checks run in this order and only the first failing one shows its toast:
                // time, title and text first, then the course, then the uploads.
                if (mPublishTime.isEmpty() || mEvTitle.getText().toString().isEmpty() || mEtAdvice.getText().toString().isEmpty()) {

                    showToast("请完善任务要求");
                } else if (mCatalogId == 0|| mClassName.equals("")) {
                    showToast("请选择课程");
                } else if (fileName.equals("")||imageUrl.equals("")) {

                    showToast("请选择文档");

                } else {
                    // Names and upload data are passed as comma-joined strings; the n-th name
                    // matches the n-th data entry because each success appends to both.
                    sendFile(mPublishTime, mClassName, mCatalogId, mEvTitle.getText().toString(), mEtAdvice.getText().toString(), fileName
                            , imageUrl);

                }
                break;


            default:
                break;


        }
    }

    /**
     * The setType flags enable year, month, day, hour and minute and leave seconds off.
     */
    private void showDatePicker() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The time is stored already formatted, so sendFile receives it as text in this
                // pattern.
                mPublishTime = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                mTvTime.setText(mPublishTime);

            }
        })
                .isCenterLabel(false)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(getString(R.string.choose_date))
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.black))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.enter))
                .build()
                .show();
    }

    /**
     * Refills courseList on success. A failure only shows a toast, so the course popup keeps
     * whatever the list held before.
     */
    private void getClassData() {
        addSubscrebe(RetrofitHelper.getInstance().zslist()

                .compose(RxUtil.<BaseDataBean<BaseListInfoBean<PracticeBean>>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<BaseListInfoBean<PracticeBean>>>() {
                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof DataResultException) {
                            showToast("获取失败");
                        } else {
                            showToast("获取失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseDataBean<BaseListInfoBean<PracticeBean>> datas) {
                        // A response whose success() is false leaves the previous list untouched.
                        if (datas.success()) {
                            // Clearing first keeps a repeated call from duplicating courses.
                            courseList.clear();
                            courseList.addAll(datas.getData().getList());
                        }
                    }
                }));
    }

    /**
     * The popup window and its adapter are created on the first call and reused on later calls.
     */
    private void showCoursePopup() {
        View view = View.inflate(this, R.layout.list_popup_item, null);
        RecyclerView recyclerView = view.findViewById(R.id.activity_title_recy);
        TextView titleTV = view.findViewById(R.id.tv_name);
        titleTV.setText("选择课程");
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (mAdapter == null) {
            mAdapter = new PopuwindowAdapter(R.layout.uploadinfo_item, courseList);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The click reads the course at that position in courseList, sets the label, id and name
        // together, and then closes the popup.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                classname.setText(courseList.get(position).getName());
                mCatalogId = (courseList.get(position).getCatalogId());
                mClassName = courseList.get(position).getName();
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Each row shows only the course name.
     */
    public class PopuwindowAdapter extends BaseQuickAdapter<PracticeBean, BaseViewHolder> {
        public PopuwindowAdapter(int layoutResId, @Nullable List<PracticeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PracticeBean item) {
            helper.setText(R.id.tv_title, item.getName());
        }
    }

    /**
     * Only a response whose success() is true shows the toast and closes the screen; an error or
     * an unsuccessful response leaves the form filled, so it can be sent again.
     */
    public void sendFile(String publishTime, String className, int catalogId, String title, String content, String fileName, String fileUrl) {
        addSubscrebe(RetrofitHelper.getInstance().releaseWork(publishTime, className, catalogId, title, content, fileName, fileUrl)
                .compose(RxUtil.<AddCommentInfo>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddCommentInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof DataResultException) {
                            DataResultException e1 = (DataResultException) e;
                        } else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AddCommentInfo data) {
                        if (data.success()) {
                              showToast("提交成功");
                              finish();
                        }
                    }
                }));
    }
}
