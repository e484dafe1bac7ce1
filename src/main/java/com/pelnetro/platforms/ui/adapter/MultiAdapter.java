/*
 * Feeds a RecyclerView from one mixed list of CommentItemBean and BbsVoListBean elements, picking
 * a layout by element type. getItemViewType maps each element to a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder tells the holders apart with
 * instanceof and casts the element back. CommentItemBean rows show author, text, time, the
 * getZiTotal count and an image. Tapping that count opens a SendMesDialog, and the sent text is
 * posted as a CommentEvent on RxBus for a subscriber to handle.
 */
package com.pelnetro.platforms.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.DateUtil;
import com.pelnetro.platforms.base.uitls.GlideRoundTransform;
import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.base.widget.NoScrollGridView;
import com.pelnetro.platforms.base.widget.ScaleImageView;
import com.pelnetro.platforms.base.widget.SendMesDialog;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.bean.BbsVoListBean;
import com.pelnetro.platforms.ui.bean.CommentItemBean;
import com.pelnetro.platforms.ui.event.CommentEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the caller's own list without copying, so changes made there show only after a
     * notify call.
     */
    private List<Object> data;
    private Context context;
    private View headerView;

    public MultiAdapter(Context context, List<Object> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The names cross over: ITEM_HEADER is the type for CommentItemBean and builds
     * MyViewHolderContent, while ITEM_CONTENT is the type for BbsVoListBean and builds
     * MyViewHolderHeader.
     */
    private int ITEM_HEADER = 1;  //   父tag
    private int ITEM_CONTENT = 2;  // 子tag

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only ITEM_HEADER or ITEM_CONTENT, so the null branch below is
        // not reached.
        if (viewType == ITEM_CONTENT) {
            //1 将布局加载到内存
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment, parent, false);
            //2 将布局给适配器
            return new MyViewHolderHeader(view);
        } else if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.commentary_list_item, parent, false);

            return new MyViewHolderContent(view);
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For CommentItemBean and BbsVoListBean elements, the holder class fixed by
        // getItemViewType tells which bean sits at this position, so the casts below match it.
        if (holder instanceof MyViewHolderHeader) {
            BbsVoListBean bean = (BbsVoListBean) data.get(position);
            MyViewHolderHeader header = (MyViewHolderHeader) holder;

            header.name.setText(bean.getUserName() + " :");
            header.comment.setText(bean.getPlText());
        } else if (holder instanceof MyViewHolderContent) {
            final CommentItemBean mBean =  (CommentItemBean) data.get(position);

            // Both branches are needed because a recycled holder keeps the visibility it had at
            // its earlier position.
            if (position == 0){//第一个不显示分割线
                ((MyViewHolderContent) holder).line.setVisibility(View.GONE);
            }else{
                ((MyViewHolderContent) holder).line.setVisibility(View.VISIBLE);

            }

            MyViewHolderContent content = (MyViewHolderContent) holder;
            content.rl.setVisibility(View.VISIBLE);
            // A null user name shows a fixed placeholder text instead.
            content.mName.setText(mBean.getUserName() != null ? mBean.getUserName() : "暂无数据");
            content.mTv_item_content.setText(mBean.getPlText());
            content.mTime.setText(DateUtil.getDateToString(mBean.getPlCreatetime()));
            // Appending an empty string turns the number into text; passing a bare int to setText
            // would be taken as a string resource id.
            content.mTv_comment.setText(mBean.getZiTotal()+"");

            // One-element list holding the comment's image URL; the grid and the full-screen
            // viewer both read it, and it is final so the click listener can capture it.
            final List<String> images = new ArrayList<>();
            images.add(RetrofitHelper.BaseUrl + mBean.getPlImage()) ;
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundTransform(context, 10))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The same image URL also goes into the round avatar view, with corner radius 10 and
            // full disk caching.
            Glide.with(context).load(RetrofitHelper.BaseUrl + mBean.getPlImage()).apply(options).into(content.mCircleImageView);

            // A new grid adapter is built on every bind; its convert position is the index in
            // images, which is always 0 here.
            CommonAdapter<String> imageAdapter = new CommonAdapter<String>(context, images, R.layout.user_img_item) {

                @Override
                public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder holder, String s, final int position) {
                    ImageView iv_user_img = holder.getView(R.id.iv_user_img);
                    RequestOptions options = new RequestOptions()
                            .transform(new GlideRoundTransform(context, 5))
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(mContext).load(s).apply(options).into(iv_user_img);
                    iv_user_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a zoomable viewer over all URLs in images, starting at the
                            // tapped one.
                            ScaleImageView scaleImageView = new ScaleImageView(context);
                            scaleImageView.setUrls(images,position);
                            scaleImageView.create();
                        }
                    });
                }
            };
            content.mRl_list_im.setAdapter(imageAdapter);


            content.mTv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SendMesDialog sendCommentDialog = new SendMesDialog(context);
                    sendCommentDialog.setmOnTextSendListener(new SendMesDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg) {
                            // position here is the RecyclerView position captured at bind time,
                            // not the grid index; it travels in the event together with the
                            // comment id, the message and the author fields.
                            RxBus.getDefault().post(new CommentEvent(mBean.getPlId(),msg,position,mBean.getPlCreateuser(),mBean.getUserName()));
                        }
                    });
                    sendCommentDialog.show();
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every element that is not a CommentItemBean, BbsVoListBean included, gets ITEM_CONTENT
        // and is later cast to BbsVoListBean in onBindViewHolder.
        if (data.get(position) instanceof CommentItemBean) {
            return ITEM_HEADER;
        } else if (data.get(position) instanceof BbsVoListBean) {
            return ITEM_CONTENT;
        } else {
            return ITEM_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();

    }

    /**
     * Holder for the commentary_list_item layout, used for CommentItemBean rows.
     */
    class MyViewHolderContent extends RecyclerView.ViewHolder {
        public CircleImageView mCircleImageView;
        public TextView mName;
        public TextView mTime;
        public TextView mTv_item_content;
        public  NoScrollGridView mRl_list_im;

        public TextView mTv_comment;

        public LinearLayout rl;
        public View line;

        public MyViewHolderContent(@NonNull View view) {
            super(view);
            mCircleImageView = view.findViewById(R.id.my_circle_images);
            mName = view.findViewById(R.id.name_tv);
            mTime = view.findViewById(R.id.time);
            mTv_item_content = view.findViewById(R.id.tv_item_content);
            mRl_list_im = view.findViewById(R.id.rl_list_im);
            mTv_comment = view.findViewById(R.id.tv_comment);
            rl = view.findViewById(R.id.rl);
            line = view.findViewById(R.id.line);
        }
    }

    /**
     * Holder for the adapter_comment layout, used for BbsVoListBean rows; its tv_comment view
     * shows the text of the entry, not a count.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView comment;

        public MyViewHolderHeader(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            comment = view.findViewById(R.id.tv_comment);
        }
    }

}
