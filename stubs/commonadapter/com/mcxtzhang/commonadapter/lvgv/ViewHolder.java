// Replacement of all-base-adapter (lvgv.ViewHolder), written from the app's calls.
package com.mcxtzhang.commonadapter.lvgv;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
