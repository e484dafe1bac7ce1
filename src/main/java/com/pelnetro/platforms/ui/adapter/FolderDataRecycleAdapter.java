/*
 * Binds a list of FileInfo to item_file rows for a file picker page. mIsImage fixes, per adapter,
 * whether rows get a thumbnail or a type icon. A tapped row is not returned to a caller but posted
 * as SelectFile on RxBus, so whichever screen subscribes to that event receives the pick.
 */
package com.pelnetro.platforms.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.FileUtil;
import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.ui.event.FileInfo;
import com.pelnetro.platforms.ui.event.SelectFile;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per file: a thumbnail for images, the file icon otherwise. A tap posts SelectFile.
 */
public class FolderDataRecycleAdapter extends RecyclerView.Adapter<FolderDataRecycleAdapter.Holder> {
    private Context mContext;
    private ArrayList<FileInfo> mData;
    private boolean mIsImage;

    public FolderDataRecycleAdapter(Context context, ArrayList<FileInfo> data, boolean isImage) {
        mContext = context;
        // Kept by reference, not copied: getItemCount reads its size on each layout, so the
        // owner's changes show after a notify call.
        mData = data;
        mIsImage = isImage;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // final so the listener below captures this row's FileInfo; since every bind sets a new
        // listener, a recycled holder never posts a former row's file.
        final FileInfo info = mData.get(position);
        holder.name.setText(info.getFileName());
        if (mIsImage) {
            Glide.with(mContext).load(new File(info.getFilePath())).into(holder.icon);
        } else {
            Glide.with(mContext).load(FileUtil.getFileTypeImageId(mContext, info.getFileName())).into(holder.icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new SelectFile(info));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds both views once per inflated row rather than on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
        }
    }
}
