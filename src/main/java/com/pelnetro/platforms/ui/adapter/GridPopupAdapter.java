/*
 * Shows chosen image files as a grid of thumbnails loaded with Glide, followed by one add tile
 * while fewer than imageSum cells are used. Files are added one at a time with setGridImagePath,
 * removed by index with setDelectPath or all at once with setDelect, and each call redraws the
 * grid. Tapping the add tile posts a ClickEvent on RxBus for whatever subscriber chooses the next
 * image; counting and cell binding follow the same rules as GridFeileAdapter.
 */
package com.pelnetro.platforms.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.ui.event.ClickEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridPopupAdapter extends BaseAdapter {
    private Context context;
    public int imageSum;
    public List<File> list = new ArrayList<File>();
    private Bitmap addbitmap;

    public GridPopupAdapter(Context context, int imageSum) {
        this.context = context;
        this.imageSum = imageSum;
    }

    /**
     * Each call adds one file at the end and redraws the whole grid.
     */
    public void setGridImagePath(File file) {
        list.add(file);
        notifyDataSetChanged();
    }

    /**
     * position must be below list.size(); the add tile at list.size() has no entry to remove.
     */
    public void setDelectPath(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void setDelect() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // List size plus one add tile, capped at imageSum: imageSum 9 with 4 images gives 5 cells,
        // and with 9 images gives 9 cells and no add tile.
        int count = 1;
        if (list != null) {
            count += list.size();
        }
        if (count > imageSum) {
            return imageSum;
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_popup_gridview_item, null);
            holder = new viewHolder();
            holder.imageViews = convertView.findViewById(R.id.list_popup_fabu_grid);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // First binding pass: image cells get their thumbnail, and the add tile gets a plus image
        // and a toast-and-post listener unless the list already holds imageSum files.
        if (list != null && list.size() > position) {
            // Glide loads straight from the File, so the thumbnail is read from local storage.
            Glide.with(context).load(list.get(position)).into(holder.imageViews);
        } else if (list.size() != imageSum) {//最后一个显示加号图片
            Glide.with(context).load(R.mipmap.ic_add).into(holder.imageViews);
            holder.imageViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context,"点击了",Toast.LENGTH_SHORT).show();
                    RxBus.getDefault().post(new ClickEvent());
                }
            });
        }

        // Runs for every position after the block above and sets image and listener again, so
        // these settings are the ones the cell keeps.
        if (position<list.size()){
            Glide.with(context).load(list.get(position)).into(holder.imageViews);
            // The empty listener overwrites an add-tile listener that a recycled view may still
            // carry, so image cells do nothing when tapped.
            holder.imageViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }else{
            Glide.with(context).load(R.mipmap.ic_add).into(holder.imageViews);
            holder.imageViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getDefault().post(new ClickEvent());
                }
            });
        }


        return convertView;

    }

    class viewHolder {
        ImageView imageViews;
    }

}
