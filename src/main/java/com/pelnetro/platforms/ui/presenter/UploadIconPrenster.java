/*
 * Uploads an image file and changes the user's icon, and reports each result to an UploadView.
 * getuploadImage stores the returned data string in imagelist and passes it to Images. setIcon
 * sends the given string to editIco and calls Ok on success. Each operation shows its own fixed
 * message on failure. setIcon does not read imagelist, so the icon string must come from the
 * caller. Both Subscriptions are handed to the view through Subscrebe.
 */
package com.pelnetro.platforms.ui.presenter;

import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.AddCommentInfo;
import com.pelnetro.platforms.ui.view.UploadView;

import okhttp3.MultipartBody;

import rx.Subscription;

public class UploadIconPrenster {
    /**
     * Replaced by the data string of each successful upload and read only to pass that value to
     * Images.
     */
    private String imagelist = "";
    private UploadView mUploadView;

    public UploadIconPrenster(UploadView mUploadView) {
        this.mUploadView = mUploadView;
    }




    /**
     * 上传图片
     */

    public void getuploadImage(MultipartBody.Part file) {
        // A failed upload reaches the view through showError; Images is called only on success.
        Subscription s = RetrofitHelper.getInstance()
                .getuploadImage(file)
                .compose(RxUtil.<AddCommentInfo>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddCommentInfo>() {
                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof DataResultException) {
                            // The view gets the same fixed message for both kinds of failure; only
                            // failures other than DataResultException are printed.
                            mUploadView.showError("上传失败");
                        } else {
                            mUploadView.showError("上传失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AddCommentInfo result) {
                        imagelist = result.getData();
                        mUploadView.Images(imagelist);
                    }
                });
        // Neither method shows a loading state before it subscribes; the view gets only the
        // Subscription.
        mUploadView.Subscrebe(s);
    }

    /**
     *
     * 修改头像
     */
    public void setIcon(String userIco) {
        // The string passed in is sent to editIco as it is; nothing here checks that it came from
        // an upload.
        Subscription s = RetrofitHelper.getInstance()
                .editIco(userIco)
                .compose(RxUtil.<AddCommentInfo>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddCommentInfo>() {
                    @Override
                    public void onError(Throwable e) {

                        // Both error branches tell the view; only failures that are not a
                        // DataResultException are printed.
                        if (e instanceof DataResultException) {
                            mUploadView.showError("更改失败");
                        } else {
                            mUploadView.showError("更改失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AddCommentInfo result) {
                        // Ok carries no data; the returned AddCommentInfo is not read.
                        mUploadView.Ok();
                    }
                });
        mUploadView.Subscrebe(s);
    }
}
