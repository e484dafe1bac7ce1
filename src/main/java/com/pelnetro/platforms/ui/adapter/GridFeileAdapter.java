/*
 * Shows picked files as a grid of type icons with their names, followed by one add tile while
 * there is room under imageSum. Callers append with setGridImagePath, remove one entry with
 * setDelectPath or empty the list with setDelect, and each call redraws the grid through
 * notifyDataSetChanged. Tapping the add tile posts a SelectFileEvent on RxBus and leaves the
 * actual picking to whoever subscribes.
 */
package com.pelnetro.platforms.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.FileUtil;
import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.ui.event.FileInfo;
import com.pelnetro.platforms.ui.event.SelectFileEvent;

import java.util.ArrayList;

public class GridFeileAdapter extends BaseAdapter {
    private Context context;
    /**
     * Upper bound on grid cells, add tile included; getCount never returns more than this.
     */
    public int imageSum;
    /**
     * Public, so callers may change it directly, but getView and getCount only see such changes
     * after notifyDataSetChanged.
     */
    public ArrayList<FileInfo> list = new ArrayList<>();
    private Bitmap addbitmap;

    public GridFeileAdapter(Context context, int imageSum) {
        this.context = context;
        this.imageSum = imageSum;
    }

    /**
     * Appends rather than replaces, so passing the same files twice shows them twice.
     */
    public void setGridImagePath(ArrayList<FileInfo> fileInfos) {
        list.addAll(fileInfos);
        notifyDataSetChanged();
    }

    /**
     * position indexes list directly, so it must be below list.size(); the add tile has no entry
     * to remove.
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
        // One cell per file plus the add tile, capped at imageSum: with imageSum 3, two files give
        // 3 cells ending in the add tile, three files give 3 cells and no add tile, and five files
        // still give 3, showing only the first three.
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
        // Only positions below list.size() have an item; the add tile at list.size() has none
        // behind it.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // Child views are looked up once per new row and kept in a viewHolder tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_popup_gridview_item, null);
            holder = new viewHolder();
            holder.imageViews = convertView.findViewById(R.id.list_popup_fabu_grid);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // First binding pass: file cells get their name and an icon that
        // FileUtil.getFileTypeImageId picks from the file name, and the add tile gets a plus image
        // and a toast-and-post listener unless the list already holds imageSum files.
        if (list != null && list.size() > position) {
            holder.tv_name.setText(list.get(position).getFileName());
            Glide.with(context)
                    .load(FileUtil.getFileTypeImageId(context, list.get(position).getFileName()))
                    .into(holder.imageViews);
        } else if (list.size() != imageSum) {//最后一个显示加号图片
            Glide.with(context).load(R.mipmap.ic_add).into(holder.imageViews);
            holder.imageViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context,"点击了",Toast.LENGTH_SHORT).show();
                    RxBus.getDefault().post(new SelectFileEvent());
                }
            });
        }

        // This block runs for every position after the one above and sets the icon and click
        // listener again, so its settings are the ones the cell ends up with.
        if (position<list.size()){
            Glide.with(context).load(FileUtil.getFileTypeImageId(context, list.get(position).getFileName())).into(holder.imageViews);
            // The empty listener replaces any add-tile listener left on a recycled view, so file
            // cells do nothing when tapped.
            holder.imageViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }else{
            Glide.with(context).load(R.mipmap.ic_add).into(holder.imageViews);
            // Cleared because a recycled view may still show an earlier file's name.
            holder.tv_name.setText("");
            holder.imageViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getDefault().post(new SelectFileEvent());
                }
            });
        }


        return convertView;

    }

    class viewHolder {
        ImageView imageViews;
        TextView tv_name;
    }

}
