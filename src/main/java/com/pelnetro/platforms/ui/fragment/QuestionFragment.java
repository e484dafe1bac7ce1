/*
 * Shows a paged list of posts for the id in the arguments and lets the user write a new post with
 * attached images. init wires the views, the CommentPresenter and three RxBus event handlers, then
 * starts a refresh. The presenter answers through the CommentView callbacks, chiefly
 * getCommentData, which replaces or extends mItemBeans according to the load type. Picking images
 * runs through the ClickEvent handler, onActivityResult, compression, the grid preview and an
 * upload whose url Images() stores in imageUrl for the send button. LoadingSuccess clears the
 * draft, the url, the grid and listImg, then reloads the list.
 */
package com.pelnetro.platforms.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseFragment;
import com.pelnetro.platforms.base.MyApplication;
import com.pelnetro.platforms.base.uitls.RxPhotoTool;
import com.pelnetro.platforms.base.widget.GridViewForScrollView;
import com.pelnetro.platforms.ui.adapter.GridPopupAdapter;
import com.pelnetro.platforms.ui.adapter.MultiAdapter;
import com.pelnetro.platforms.ui.event.ClickEvent;
import com.pelnetro.platforms.ui.event.CommentEvent;
import com.pelnetro.platforms.ui.event.ThumbsupEvent;
import com.pelnetro.platforms.ui.presenter.CommentPresenter;
import com.pelnetro.platforms.ui.view.CommentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class QuestionFragment extends BaseFragment implements CommentView {
    @BindView(R.id.max_numb)
    TextView mMaxNumb;
    @BindView(R.id.btn_my_ask)
    TextView mMyask;
    @BindView(R.id.btn_all_ask)
    TextView mAllask;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_input_numb)
    TextView mTvInputNumb;
    @BindView(R.id.et_advice)
    EditText mEtContent;
    @BindView(R.id.feedback_act_rv)
    GridViewForScrollView mFeedbackActRv;
    /**
     * Length of the editor text just before the latest change, taken in beforeTextChanged and used
     * in afterTextChanged to work out how many characters the change added.
     */
    int before_length;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Maximum number of characters the editor keeps; afterTextChanged trims anything past it.
     */
    int limit = 150;
    /**
     * Start index of the latest text change, set by onTextChanged; afterTextChanged places the
     * trimmed span relative to it.
     */
    int cursor = 0;
    Unbinder unbinder;
    private int mId;
    /**
     * Position carried by the latest ThumbsupEvent.
     */
    int postion;

    private GridPopupAdapter mGridAdapter;
    private File compressedImageFile;
    /**
     * Compressed images picked since the last successful post; null until the first pick, and set
     * back to null by LoadingSuccess.
     */
    private List<File> listImg;
    private CommentPresenter mCommentPresenter;
    //提问
    private MultiAdapter mCommentaryAdapter;
    private LinearLayoutManager mManager;
    /*******
     * 请求相册相关常量************
     */
    //请求码
    private int REQUEST_CODE_CHOOSE = 101;

    /**
     * Load-type tags passed to getCommentData on the presenter and handed back in the view
     * callback, where equality with REFRESH selects replace over append.
     */
    public int REFRESH = MyApplication.REFRESH;
    public int MORE = 10010;
    /**
     * Uris from the latest picker result; cleared on each result so only the current pick is
     * resolved.
     */
    List<Uri> list = new ArrayList<Uri>();
    private RxPermissions rxPermission;
    /**
     * Page for the next request: reset to 1 on refresh and incremented before each load-more.
     */
    int page = 1;
    /**
     * Rows shown by mCommentaryAdapter; getCommentData clears or extends this list and then
     * notifies the adapter.
     */
    private List<Object> mItemBeans = new ArrayList<>();
    /**
     * Sent with each list request: 1 at start and after the my-ask tab is chosen, 2 after the
     * all-ask tab.
     */
    private int type = 1;

    private String imageUrl = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_commentary, container, false);

        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }


    @Override
    public void init() {
        // The arguments must be set, because getArguments() returns null when none were given and
        // this line would then throw.
        mId = getArguments().getInt("id");
        mManager = new LinearLayoutManager(mActivity);
        mRecyclerview.setLayoutManager(mManager);
        // The adapter, presenter and permission helper are created once and reused when the view
        // is rebuilt, since the fragment's fields outlive its views.
        if (mCommentaryAdapter == null) {
            mCommentaryAdapter = new MultiAdapter(mActivity, mItemBeans);
        }
        mRecyclerview.setFocusableInTouchMode(false);
        mRecyclerview.setFocusable(false);
        mRecyclerview.setHasFixedSize(true);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setAdapter(mCommentaryAdapter);
        if (mCommentPresenter == null) {
            mCommentPresenter = new CommentPresenter(this);
        }
        if (rxPermission == null) {
            rxPermission = new RxPermissions(mActivity);
        }

        // Both helpers use views bound above, so they must run after ButterKnife.bind.
        maxNumb();
        initgrid();
        // The grid's add tile posts ClickEvent: with the storage permission, the image picker
        // opens, and its result comes back to onActivityResult.
        addRxBusSubscribe(ClickEvent.class, new Action1<ClickEvent>() {
            @Override
            public void call(ClickEvent clickEvent) {
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_CHOOSE);
                        }
                    }
                });
            }
        });

        addRxBusSubscribe(ThumbsupEvent.class, new Action1<ThumbsupEvent>() {
            @Override
            public void call(ThumbsupEvent thumbsupEvent) {
                postion = thumbsupEvent.getPostion();
                addSave(thumbsupEvent.getLtId());
            }
        });
        addRxBusSubscribe(CommentEvent.class, new Action1<CommentEvent>() {
            @Override
            public void call(CommentEvent commentEvent) {
                // The event's creator id is received but not passed on; only the post id, the
                // message and this screen's id reach the presenter.
                addcomment(commentEvent.getLtId(), commentEvent.getMsg(), commentEvent.getLtCreateuser());
            }
        });

        //刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with the current tab type, and getCommentData
                // then replaces the list.
                page = 1;
                mCommentPresenter.getCommentData(REFRESH, page, mId, type);
            }
        });
        //加载
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request, so the first load-more after a refresh asks
                // for page 2.
                page++;
                mCommentPresenter.getCommentData(MORE, page, mId, type);
            }
        });

        // Runs the first load through the refresh listener, so the listener has to be set before
        // this call.
        mRefresh.autoRefresh();


    }

    private void initgrid() {

        if (mGridAdapter == null)
            mGridAdapter = new GridPopupAdapter(mActivity, 1);
        mFeedbackActRv.setAdapter(mGridAdapter);
    }

    private void addSave(String ltId) {
    }

    private void addcomment(String ltId, String msg, String ltCreateuser) {
        mCommentPresenter.addComment(ltId, msg, mId);
    }

    @OnClick({R.id.btn_all_ask, R.id.btn_my_ask, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all_ask:
                // The selected tab gets the item shape and white text, the other the plain shape
                // and yellow text; autoRefresh then reloads with the new type.
                mAllask.setBackground(getResources().getDrawable(R.drawable.shape_ask_item));
                mMyask.setBackground(getResources().getDrawable(R.drawable.commend_shape));

                mMyask.setTextColor(getResources().getColor(R.color.yellow));
                mAllask.setTextColor(getResources().getColor(R.color.white));
                type = 2;
                mRefresh.autoRefresh();
                break;
            case R.id.btn_my_ask:

                mMyask.setBackground(getResources().getDrawable(R.drawable.shape_ask_item));
                mAllask.setBackground(getResources().getDrawable(R.drawable.commend_shape));

                mAllask.setTextColor(getResources().getColor(R.color.yellow));
                mMyask.setTextColor(getResources().getColor(R.color.white));
                type = 1;
                mRefresh.autoRefresh();


                break;
            case R.id.tv_send:
                // Only an empty text is refused; text made only of spaces still goes through.
                if (mEtContent.getText().toString().isEmpty()) {
                    showToast("请填写话题内容");
                    return;
                }
                // imageUrl is null unless Images() has stored an upload result.
                mCommentPresenter.Sendtalk(mEtContent.getText().toString(), imageUrl, mId);
                break;

        }
    }

    private void maxNumb() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the pre-change length as the counter; onTextChanged overwrites it with the
                // new length right after.
                before_length = charSequence.length();
                mTvInputNumb.setText(before_length + "");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Start of the changed range, which is where inserted text begins.
                cursor = i;
                //输入的实际长度
                int length = charSequence.length();
                mTvInputNumb.setText(length + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

                //输入的实际长度
                int length = editable.length();
                // Example with limit 150: pasting 5 characters at cursor 148 into 148 gives length
                // 153, max 3, delete 5, start 150, end 153, so the last 3 pasted characters are
                // removed.
                if (length > limit) {
                    //超出的长度
                    int max = length - limit;
                    //输入文本的增加量
                    int delete = length - before_length;
                    //删除回滚后的起点
                    int start = cursor + (delete - max);
                    //删除回滚后的终点
                    int end = cursor + delete;
                    Editable s = editable.delete(start, end);
                    // setText fires this watcher again, but the length is now exactly limit, so
                    // the trim does not repeat.
                    mEtContent.setText(s.toString());
                    showToast(R.string.feed_back_act_layout_words_max);
                    // The caret goes to the end of the kept part of the insert.
                    mEtContent.setSelection(start);
                }
            }
        });
    }


    @Override
    public void getCommentData(List<Object> mlist, int LoadType) {
        // REFRESH replaces the rows and ends the pull indicator; any other load type appends and
        // ends the load-more indicator.
        if (LoadType == REFRESH) {
            mRefresh.finishRefresh(true);
            mItemBeans.clear();
            mItemBeans.addAll(mlist);
            mCommentaryAdapter.notifyDataSetChanged();
        } else {
            mItemBeans.addAll(mlist);
            mRefresh.finishLoadmore(true);
            mCommentaryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void AddComment() {
        // A stored reply is shown under its comment by reloading the list.
        mRefresh.autoRefresh();
    }

    @Override
    public void AddSave(int code) {
    }

    @Override
    public void Subscrebe(Subscription subscription) {

    }

    @Override
    public void LoadType(int LoadType) {

    }

    @Override
    public void Images(String url) {
        // Only the latest url is kept, so when several uploads answer, the last one to arrive is
        // what Sendtalk receives.
        this.imageUrl = url;
    }

    @Override
    public void LoadingSuccess() {
        showToast("提交成功拉");
        // Clearing the text goes through the TextWatcher, which sets the counter back to 0.
        mEtContent.setText("");
        imageUrl = null;
        mGridAdapter.setDelect();
        // With listImg null, the next pick starts a new list instead of uploading earlier images
        // again.
        listImg = null;
        mRefresh.autoRefresh();
    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {
        showToast("暂无新数据");
    }


    /**
     * Adds one file to the grid preview and redraws the grid.
     */
    public void showGridPhoto(File file) {

        mGridAdapter.setGridImagePath(file);
        mGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            list.clear();
            // Matisse.obtainResult reads the picked Uris out of the result intent.
            list.addAll(Matisse.obtainResult(data));
            if (listImg == null) {
                listImg = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                ContentResolver contentResolver = mActivity.getContentResolver();
                // Resolves the Uri to a file path; a null or empty path takes the deleted-image
                // branch.
                String imgPath = RxPhotoTool.getFromMediaUri(mActivity, contentResolver, list.get(i));
                if (imgPath != null && !imgPath.equals("")) {
                    File file = new File(imgPath);
                    try {
                        // Each image is compressed before preview and upload; compressedImageFile
                        // is overwritten on each pass.
                        compressedImageFile = new Compressor(mActivity).compressToFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An image that can't be compressed is neither shown nor uploaded.
                        showToast("图片压缩失败，请重新选择");
                        continue;
                    }
                    showGridPhoto(compressedImageFile);
                    listImg.add(compressedImageFile);
                } else {
                    showToast("您选择的图片包含已删除图片，请重新选择");
                }

            }

            // listImg keeps every file picked since the last post; each file is sent as its own upload.
            for (int j = 0; j < listImg.size(); j++) {
                if (!listImg.get(j).exists()) {
                    try {
                        // An absent file becomes an empty one before it is wrapped in the request
                        // body.
                        listImg.get(j).createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Each file goes in a multipart part named file, with its own file name and no
                // media type.
                MultipartBody.Part filePart =
                        MultipartBody.Part.createFormData("file", listImg.get(j).getName(), RequestBody.create(null, listImg.get(j)));
                uploadImage(filePart);
            }
        }
    }

    private void uploadImage(MultipartBody.Part filePart) {
        // The presenter's answer to an upload is taken in Images(), which stores the url.
        mCommentPresenter.getuploadImage(filePart);
    }

}
