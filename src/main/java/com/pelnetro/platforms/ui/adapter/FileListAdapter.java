/*
 * Fills a grid of file entries from two parallel arrays: image holds each file's path and name
 * holds its label at the same index. Every entry gets the same mipmap drawable. getCount returns
 * imageSum rather than an array length, so imageSum must not exceed either array. setGridImagePath
 * swaps both arrays and redraws, but leaves imageSum as it was. A tap opens BaseUrl plus the
 * entry's path in x5WebUrlActivity.
 */
package com.pelnetro.platforms.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.activity.x5WebUrlActivity;

public class FileListAdapter extends BaseAdapter {
    private Context context;
    private Bitmap addbitmap;
    /**
     * Changing this field does not refresh the grid on its own; notifyDataSetChanged is still
     * needed.
     */
    public int imageSum;
    /**
     * These six-slot arrays are replaced by the constructor, so their size has no effect.
     */
    private String[] image = new String[6];
    private String[] name = new String[6];

    public FileListAdapter(Context context, String[] image, String[] name, int imageSum) {
        super();
        this.context = context;
        this.image = image;
        this.name = name;
        this.imageSum = imageSum;
    }

    public void setGridImagePath(String[] image, String[] name) {
        this.image = image;
        this.name = name;
        notifyDataSetChanged();


    }

    @Override
    public int getCount() {
        return imageSum;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the whole array is null; a position past the array's end still
        // throws.
        return image == null ? null : image[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final viewHolder holder;
        // New rows inflate the layout and cache their three views in the tag; recycled rows take
        // them back from it.
        if (convertView == null) {
            holder = new viewHolder();
            convertView = View.inflate(context, R.layout.list_popup_gridview_item, null);
            holder.imageViews = convertView.findViewById(R.id.list_popup_fabu_grid);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.ll_file = convertView.findViewById(R.id.ll_file);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.imageViews.setBackground(context.getResources().getDrawable(R.mipmap.pdf));
        holder.name.setText(name[position]);
        holder.ll_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // image is read when the tap happens, so after setGridImagePath the row opens the
                // new path at its position.
                x5WebUrlActivity.toActivity(context, RetrofitHelper.BaseUrl + image[position]);
            }
        });

        return convertView;
    }

    class viewHolder {
        ImageView imageViews;
        TextView name;
        LinearLayout ll_file;
    }
}
