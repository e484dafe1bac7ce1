/*
 * Shows a dialog at the bottom of the screen, full screen width, with camera, local-file and
 * cancel choices. getView inflates the picker layout, binds its three text views through
 * ViewHolder and attaches click handlers. The camera and file handlers hand off to RxPhotoTool
 * with the dialog's context and then dismiss; cancel only dismisses. The width, gravity and style
 * overrides supply layout parameters to BaseDialog.
 */
package com.pelnetro.platforms.base.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.RxPhotoTool;
import com.pelnetro.platforms.base.uitls.UIUtils;

import java.io.File;

public class ChooseImageDialog  extends BaseDialog {

    public ChooseImageDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_picker_pictrue, null);
        final ChooseImageDialog.ViewHolder holder = new ChooseImageDialog.ViewHolder(view);

        holder.mTvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so a dialog built with a non-Activity
                // context throws ClassCastException on this tap.
                RxPhotoTool.openCameraImage((Activity) context);
                dismiss();
            }
        });

        holder.mTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage((Activity) context);
                dismiss();
            }
        });

        holder.mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }


    /**
     * Loads the URI into the given view through Glide and returns null.
     */
    private File roadImageView(Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
        return null;
    }


    @Override
    public int getWidth() {
        return UIUtils.getScreenWidth();
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.common_dialog_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are set once construction
     * returns.
     */
    static class ViewHolder {
        @BindView(R.id.tv_camera)
        TextView mTvCamera;
        @BindView(R.id.tv_file)
        TextView mTvFile;
        @BindView(R.id.tv_cancel)
        TextView mTvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
