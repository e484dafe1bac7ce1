/*
 * Profile screen: shows the stored avatar and real name from LoginUserBean, and fetches extra
 * details from the server for users whose teacher/student flag is not "1". It lets the user change
 * the avatar or open the name editor. Avatar changes run as a chain: tapping the avatar requests
 * permissions and opens ChooseImageDialog, and onActivityResult sends a camera or gallery image to
 * cropping. The cropped image is previewed and uploaded through UploadIconPrenster, which reports
 * back through the UploadView methods Images, Ok and Subscrebe. Name edits come back as
 * UsernameEvent on RxBus.
 */
package com.pelnetro.platforms.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.base.uitls.RxPhotoTool;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.base.widget.ChooseImageDialog;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.ServerOrigin;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.StudentInfo;
import com.pelnetro.platforms.ui.event.UpdateUserInfoEvent;
import com.pelnetro.platforms.ui.event.UploadUerEvent;
import com.pelnetro.platforms.ui.event.UsernameEvent;
import com.pelnetro.platforms.ui.presenter.UploadIconPrenster;
import com.pelnetro.platforms.ui.view.UploadView;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class UpdateUserInfoActivity extends BaseActivity implements UploadView {

    @BindView(R.id.circle_pic)
    CircleImageView mCirclePic;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_right2)
    ImageView mIvRight2;
    @BindView(R.id.include)
    LinearLayout mInclude;
    @BindView(R.id.ll_set_username)
    LinearLayout mLlSetUsername;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.jy_time)
    TextView mJyTime;
    @BindView(R.id.pj_number)
    TextView mPjNumber;
    @BindView(R.id.school)
    TextView mSchool;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.sitview)
    View mSitview;
    @BindView(R.id.tv_name)
    TextView mName;
    private RxPermissions mRxPermissions;
    private UploadIconPrenster mUploadIconPrenster;

    /**
     * Base for avatar paths; the stored icon path is appended to it by plain concatenation.
     */
    String URL = ServerOrigin.of("http://203.0.113.10:8081/upload/");

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, UpdateUserInfoActivity.class);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void init() {
        mUploadIconPrenster = new UploadIconPrenster(this);
        mTitle.setText(R.string.user_title);
        // The avatar is loaded only when an icon path is stored.
        if (LoginUserBean.getInstance().getUserInfoBean().getUserIco() !=null){
            Glide.with(this).load(URL+ LoginUserBean.getInstance().getUserInfoBean().getUserIco()).into(mCirclePic);
        }
        // equals is called on the flag, so the flag must be non-null. The value "1" skips the
        // fetch, and any other value loads student details using the user id as text.
        if (!LoginUserBean.getInstance().getUserInfoBean().getTeacherStudent().equals("1")){
            getStudentInfo(""+LoginUserBean.getInstance().getUserInfoBean().getUserId());
        }
        // The handler reads the name from LoginUserBean, not from the event, so the bean must be
        // updated before UsernameEvent is posted; it then posts UploadUerEvent for other
        // listeners.
        addRxBusSubscribe(UsernameEvent.class, new Action1<UsernameEvent>() {
            @Override
            public void call(UsernameEvent usernameEvent) {//更新名字监听回调
                mName.setText(LoginUserBean.getInstance().getUserInfoBean().getUserRelname());
                RxBus.getDefault().post(new UploadUerEvent());
            }
        });
        mName.setText(LoginUserBean.getInstance().getUserInfoBean().getUserRelname());
        // Created here and used by the avatar click handler, which relies on init having run.
        mRxPermissions = new RxPermissions(mActivity);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相機返回的數據
                case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                    Uri dataUri;
                    // The captured image's Uri depends on the API level: from N on it is the one
                    // kept in RxPhotoTool.imageUriFromCamera, and before that it is a file Uri for
                    // temp.jpg at the external storage root.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dataUri = RxPhotoTool.imageUriFromCamera;
                    } else {
                        dataUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg"));
                    }
                    RxPhotoTool.cropImage(mActivity, dataUri);
                    break;
                //相冊返回的數據
                case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                    // For a gallery result, data must be non-null, since it carries the chosen
                    // image's Uri.
                    RxPhotoTool.cropImage(mActivity, data.getData());
                    break;
                //裁剪返回的數據
                case RxPhotoTool.CROP_IMAGE:
                    // The crop output at RxPhotoTool.uritempFile is shown at once, before the
                    // upload finishes, and is then resolved to a file path for the upload.
                    Glide.with(this).load(RxPhotoTool.uritempFile).into(mCirclePic);
                    String fromMediaUri = RxPhotoTool.getFromMediaUri(mActivity, getContentResolver(), RxPhotoTool.uritempFile);
                    File file = new File(fromMediaUri);
                    // Sent as form field "file" with the file's own name and no media type.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(null, file));
                    uploadImage(body);  //上傳圖片
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage(MultipartBody.Part body) {
        mUploadIconPrenster.getuploadImage(body);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_info;
    }


    @OnClick({R.id.circle_pic, R.id.ll_set_username})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_pic:
                // The three permissions are requested together, and the callback gets true only if
                // all of them are granted; if any is refused, nothing happens.
                mRxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    // All requested permissions are granted
                                    ChooseImageDialog chooseImageDialog = new ChooseImageDialog(mActivity);
                                    chooseImageDialog.show();
                                }
                            }
                        });
                break;
            case R.id.ll_set_username:
                // The new name comes back through the UsernameEvent subscription set up in init.
                startActivity(new Intent(UpdateUserInfoActivity.this,SetUserNameActivity.class));
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Called with the uploaded avatar path. The presenter gets it first, then the bean is updated
     * and saved before UpdateUserInfoEvent is posted, so listeners read the new value.
     */
    @Override
    public void Images(String head) {
        mUploadIconPrenster.setIcon(head);
        LoginUserBean.getInstance().getUserInfoBean().setUserIco(head);
        LoginUserBean.getInstance().save();
        RxBus.getDefault().post(new UpdateUserInfoEvent());
    }

    @Override
    public void Ok() {
        showToast("更改成功");
    }

    /**
     * The presenter's subscriptions are tracked together with this screen's own.
     */
    @Override
    public void Subscrebe(Subscription subscrebe) {
        addSubscrebe(subscrebe);
    }

    /**
     * The request's subscription is tracked with addSubscrebe, and onError just defers to
     * CommonSubscriber.
     */
    private void getStudentInfo(String id) {
        Subscription studentInfo = RetrofitHelper.getInstance().getStudentInfo(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<StudentInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(StudentInfo studentInfo) {
                        super.onNext(studentInfo);
                        // getData() must be non-null for each of these reads.
                        mTvTeacherName.setText(studentInfo.getData().getAdviser());
                        mTvClass.setText(studentInfo.getData().getClassName());
                        // The suggested time is shown with an hours suffix.
                        mJyTime.setText(studentInfo.getData().getSuggestThatClass() + "小时");
                        mPjNumber.setText(studentInfo.getData().getEvaluationScore());
                        mSchool.setText(studentInfo.getData().getDeptName());
                        // Gender "1" shows the first label and any other value shows the second; a
                        // null gender throws.
                        if (studentInfo.getData().getUserGender().equals("1")) {
                            mTvSex.setText("男");
                        }else {
                            mTvSex.setText("女");
                        }
                    }
                });
        addSubscrebe(studentInfo);
    }
}
