/*
 * Builds a full-screen dialog that holds a ViewPager, with one ImageView page per stored address,
 * each loaded by Glide. setUrls must run before create, because the adapter reads mUrls when pages
 * are built and create reads mIndex; with no list set, getCount fails on a null list. Every page's
 * click listener captures the same dialog, so tapping any image dismisses the whole preview.
 */
package com.pelnetro.platforms.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen preview of images, one page each, opened at the given index. A tap closes it.
 */
public class ScaleImageView {
    private Context mContext;
    private List<String> mUrls;
    /**
     * The page to open on, passed to setCurrentItem once the adapter is attached.
     */
    private int mIndex;

    public ScaleImageView(Context context) {
        mContext = context;
    }

    public void setUrls(List<String> urls, int index) {
        mUrls = urls;
        mIndex = index;
    }

    public void create() {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(mContext);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the ImageView itself, because instantiateItem returns the
                // view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(mContext);
                Glide.with(mContext).load(mUrls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object handed back here is that same ImageView, so removing it undoes the
                // addView in instantiateItem.
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter so that the pager has a page count to jump within.
        pager.setCurrentItem(mIndex);
        dialog.setContentView(pager);
        dialog.show();
    }
}
