/*
 * Binds short-video comments to rows showing avatar, content, time, author, praise count and
 * state, plus a collapsible nested reply list drawn by DialogReplyListAdapter. Taps on reply rows
 * go to the CommentItemClickListener passed to the constructor, while taps on the group, look-all
 * and praise views are registered as child clicks for the adapter's item-child listener. Paging
 * runs through LoadMoreModule, whose load-more event is handed on to the OnMoreLoadListener stored
 * in l.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.video.VideoCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import function.utils.NumUtils;
import function.utils.imageloader.ImageLoader;

import java.util.List;

/**
 * 短视频评论
 */
public class DialogCommentListAdapter extends BaseQuickAdapter<VideoCommentBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    private DialogReplyListAdapter.CommentItemClickListener mItemClickListener;

    /**
     * Read only when a load-more event fires, so it can be set after construction through
     * setOnMoreLoadListener.
     */
    public OnMoreLoadListener l;

    public DialogCommentListAdapter(Context pContext, List<VideoCommentBean.ListBean> pData, DialogReplyListAdapter.CommentItemClickListener pItemClickListener) {
        super(R.layout.dialog_video_comment_item, pData);
        mContext = pContext;
        mItemClickListener = pItemClickListener;

        // Registered once here; the forwarder checks l on each event, so load-more events raised
        // before a listener is set are dropped.
        getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(l != null){
                    l.onLoadMore();
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentBean.ListBean item) {
        CircleImageView ivUserHead = helper.getView(R.id.iv_user_head);
        LinearLayout llAll = helper.getView(R.id.ll_group);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDianZan = helper.getView(R.id.tv_praise);
        TextView tvShowMore = helper.getView(R.id.tv_more);
        ImageView imgArrow = helper.getView(R.id.iv_more);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        ImageLoader.loadImage(mContext, ivUserHead, item.avatar);
        // Registering these ids lets a listener set with setOnItemChildClickListener receive taps
        // on the group, look-all and praise views of each row.
        addChildClickViewIds(R.id.ll_group, R.id.look_at_all, R.id.ll_praise);

        if (!TextUtils.isEmpty(item.content)) {
            tvContent.setText(item.content);
        } else {
            tvContent.setText(" ");
        }

        if (!TextUtils.isEmpty(item.publishTimeStr)) {
            tvTime.setText(item.publishTimeStr);
        } else {
            tvTime.setText(" ");
        }

        if (!TextUtils.isEmpty(item.userName)) {
            tvName.setText(item.userName);
        } else {
            tvName.setText(" ");
        }

        // Counts of 10000 or more are divided by 10000 through NumUtils.div with scale 1 and
        // suffixed with w; e.g. 9999 shows as 9999 while 25000 goes through the division. Zero or
        // negative counts get empty text, and the view is hidden just below.
        if (item.praiseCount > 0) {
            if (item.praiseCount >= 10000) {
                tvDianZan.setText(NumUtils.div("" + item.praiseCount, "10000", 1) + "w");
            } else {
                tvDianZan.setText(String.valueOf(item.praiseCount));
            }
        } else {
            tvDianZan.setText("");
        }

        helper.setVisible(R.id.tv_praise, item.praiseCount > 0);
        helper.setTextColor(R.id.tv_praise, Color.parseColor(item.praised ? "#FF6582" : "#666666"));
        helper.setImageResource(R.id.iv_action_praise, item.praised ? R.drawable.icon_comment_prise : R.drawable.icon_comment_prise_def);

        // A new reply adapter is made on every bind from this comment's replies and adapter
        // position, so reply rows always match the current item.
        DialogReplyListAdapter dialogReplyListAdapter = new DialogReplyListAdapter(mContext, item.replies, helper.getAdapterPosition());
        recyclerView.setAdapter(dialogReplyListAdapter);

        // Rows with replies show the fold control; isUnfold picks between a visible reply list
        // with the collapse label and up arrow, or a hidden list with an expand label counting
        // replyCount and a down arrow.
        if (item.replyCount > 0) {
            recyclerView.setVisibility(item.isUnfold ? View.VISIBLE : View.GONE);

            if (item.isUnfold) {
                recyclerView.setVisibility(View.VISIBLE);
                tvShowMore.setText("收起");
                imgArrow.setImageResource(R.mipmap.icon_arrow_up);
            } else {
                recyclerView.setVisibility(View.GONE);
                tvShowMore.setText(String.format("展开%s条回复", item.replyCount));
                imgArrow.setImageResource(R.mipmap.icon_arrow_down);
            }

            llAll.setVisibility(View.VISIBLE);

            // The reply click listener is attached only when replies are loaded; otherwise the
            // inner list is reset to empty even though replyCount is positive.
            if (item.replies != null && item.replies.size() > 0) {
                dialogReplyListAdapter.setOnCommentItemClickListener(mItemClickListener);
                dialogReplyListAdapter.notifyDataSetChanged();
            } else {
                dialogReplyListAdapter.setNewInstance(null);
            }

        } else {
            // With no replies both the fold control and the nested list are hidden.
            llAll.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the target for load-more events forwarded by the listener registered in the
     * constructor.
     */
    public void setOnMoreLoadListener(OnMoreLoadListener pListener){
        l = pListener;
    }

    public interface OnMoreLoadListener{
        void onLoadMore();
    }
}
