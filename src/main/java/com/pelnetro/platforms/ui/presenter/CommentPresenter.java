/*
 * Drives a comment view through four server calls: loading a page of comments, uploading an image,
 * replying to a comment and posting a new one. Each method gets a request from RetrofitHelper,
 * applies RxUtil's scheduler transform, and hands the resulting Subscription to the view through
 * Subscrebe. Results and failures reach the screen only through CommentView callbacks. The data
 * string from the latest successful upload is kept in imagelist.
 */
package com.pelnetro.platforms.ui.presenter;

import android.content.Context;

import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.AddCommentInfo;
import com.pelnetro.platforms.ui.bean.BbsVoListBean;
import com.pelnetro.platforms.ui.bean.ComentBeanResult;
import com.pelnetro.platforms.ui.bean.CommentBean;
import com.pelnetro.platforms.ui.bean.CommentItemBean;
import com.pelnetro.platforms.ui.view.CommentView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscription;

public class CommentPresenter {
    private CommentView mCommentView;
    /**
     * Starts empty and is overwritten by each successful upload; it is only read to pass the same
     * value on to Images.
     */
    private String imagelist = "";

    public CommentPresenter(CommentView mCommentView) {
        this.mCommentView = mCommentView;
    }

    /**
     * Public and not set by the constructor; no method in this class reads it.
     */
    public Context mContext;


    /**
     * 答疑区
     */
    public void getCommentData(final int load, int page, int id, int type) {
        // The loading state is shown before the request is built, so every outcome below must move
        // the view out of it.
        mCommentView.showLoading();
        Subscription s = RetrofitHelper.getInstance()
                .getCommentData(id, page, type)
                .compose(RxUtil.<BaseDataBean<CommentBean>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<CommentBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // This call runs for every failure, and each branch below calls showError
                        // again; the branches differ only in that failures other than
                        // DataResultException are also printed.
                        mCommentView.showError();
                        if (e instanceof DataResultException) {
                            mCommentView.showError();
                        } else {
                            mCommentView.showError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseDataBean<CommentBean> result) {
                        // The load kind passed in by the caller is reported before the data is
                        // checked, so the view receives it even when the result turns out empty.
                        mCommentView.LoadType(load);
                        // A raw list, because it mixes CommentItemBean and BbsVoListBean entries.
                        // For example, comment A with replies a1 and a2 and comment B with none
                        // give [A, a1, a2, B].
                        List list = new ArrayList();
                        // Only null data leads to showEmpty; data holding an empty list still
                        // calls getCommentData, with an empty list.
                        if (result.getData() != null) {
                            // Flatten each comment followed by its replies
                            for (CommentItemBean bean : result.getData().getList()) {
                                list.add(bean);
                                for (BbsVoListBean vo : bean.getBbsVoList()) {
                                    list.add(vo);
                                }
                            }
                            mCommentView.getCommentData(list, load);
                        } else {
                            mCommentView.showEmpty();
                        }
                    }
                });
        // The view receives the Subscription and so decides when the request is cancelled.
        mCommentView.Subscrebe(s);
    }


    /**
     * 上传图片
     */

    public void getuploadImage(MultipartBody.Part file) {
        // On success the returned data string replaces imagelist and is passed to Images; on
        // failure the view gets only showError.
        mCommentView.showLoading();
        Subscription s = RetrofitHelper.getInstance()
                .getuploadImage(file)
                .compose(RxUtil.<AddCommentInfo>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddCommentInfo>() {
                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof DataResultException) {
                            mCommentView.showError();
                        } else {
                            mCommentView.showError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AddCommentInfo result) {
                        imagelist = result.getData();
                        mCommentView.Images(imagelist);
                    }
                });
        mCommentView.Subscrebe(s);
    }

    /**
     * 回复评论
     */
    public void addComment(String parentId, String msg, int id) {
        // addReply takes the message before the parent id, the reverse of this method's
        // parameters. No loading state is shown and onError is not overridden, so a failure is
        // handled only as CommonSubscriber handles it.
        Subscription s = RetrofitHelper.getInstance()
                .addReply(msg, parentId, id)
                .compose(RxUtil.<ComentBeanResult>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ComentBeanResult>() {
                    @Override
                    public void onNext(ComentBeanResult result) {
                        mCommentView.AddComment();
                    }
                });
        mCommentView.Subscrebe(s);
    }

    int i = 0;

    /**
     * 发表属于
     */
    public void Sendtalk(String text, String image, int curriculumId) {
        mCommentView.showLoading();
        Subscription s = RetrofitHelper.getInstance()
                .SendTalk(text, image, curriculumId)
                .compose(RxUtil.<ComentBeanResult>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ComentBeanResult>() {
                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof DataResultException) {
                            mCommentView.showError();
                        } else {
                            mCommentView.showError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(ComentBeanResult result) {
                        // The code is compared as a string. Only "200" counts as success; any
                        // other code, such as "500", shows the empty state rather than an error.
                        if (result.getCode().equals("200")) {
                            mCommentView.LoadingSuccess();
                        } else {
                            mCommentView.showEmpty();
                        }


                    }
                });
        mCommentView.Subscrebe(s);
    }


}
