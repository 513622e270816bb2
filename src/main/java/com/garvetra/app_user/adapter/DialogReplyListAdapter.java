/*
 * Binds reply rows under one comment into item_comment_child, showing avatar, time, text, like
 * state and either a single author name or a "from → to" name pair. Clicks on the reply button,
 * the like area and long presses on the row all go to one CommentItemClickListener. Each callback
 * carries the reply bean and the fixed position given to the constructor, not the row's own index.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.video.VideoCommentBean;
import com.garvetra.app_user.view.TextMovementMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Description: 评论adapter
 */
public class DialogReplyListAdapter extends BaseQuickAdapter<VideoCommentBean.ReplyBean, BaseViewHolder> {

    /**
     * Read when a click happens, not at bind time, so a listener set after rows are bound still
     * receives events; while null, clicks are ignored.
     */
    private CommentItemClickListener onCommentItemClickListener;
    public OnMoreLoadListener l;
    /**
     * Fixed at construction and passed unchanged to every callback, so all rows in this adapter
     * report the same value; the row's own index is stored in bean.childPosition instead.
     */
    private int mPosition;
    private Context mContext;

    public void setOnCommentItemClickListener(CommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    public DialogReplyListAdapter(Context context, @Nullable List<VideoCommentBean.ReplyBean> data, int position) {
        super(R.layout.item_comment_child, data);
        this.mContext = context;
        this.mPosition = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoCommentBean.ReplyBean bean) {
        RelativeLayout view = helper.getView(R.id.rl_group);
        LinearLayout llLike = helper.getView(R.id.ll_like);
        CircleImageView ivHeader = helper.getView(R.id.iv_header);
        ImageView ivLike = helper.getView(R.id.iv_like);

        LinearLayout layout_reply_name = helper.getView(R.id.layout_reply_name);
        //喜欢数量
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        TextView tv_from_name = helper.getView(R.id.tv_from_name);
        TextView tv_to_name = helper.getView(R.id.tv_to_name);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tv_reply = helper.getView(R.id.tv_reply);
        if (bean != null) {
            // Rewritten on every bind, so after an insert or removal the bean holds its current
            // index once the row is rebound, and callback receivers can use it to find the reply
            // in this list.
            bean.childPosition = helper.getBindingAdapterPosition();
            if (!TextUtils.isEmpty(bean.publishTimeStr)) {
                tvTime.setText(bean.publishTimeStr);
            } else {
                tvTime.setText("");
            }
            //头像
            Glide.with(ivHeader.getContext())
                    .load(bean.avatar)
                    .error(R.mipmap.icon_default_head)
                    .placeholder(R.mipmap.icon_default_head)
                    .into(ivHeader);


            // Praised replies get pink count text and the filled icon; others get grey text and
            // the outline icon.
            String like = bean.praised ? "#FF6582" : "#666666";
            tvLikeCount.setTextColor(Color.parseColor(like));
            //喜欢
            ivLike.setImageResource(bean.praised ? R.drawable.icon_comment_prise : R.drawable.icon_comment_prise_def);
            tvLikeCount.setText(String.format("%s", bean.praiseCount));
            // The count is hidden when it is zero or negative, so a reply with no likes shows only
            // the icon.
            tvLikeCount.setVisibility(bean.praiseCount > 0 ? View.VISIBLE : View.GONE);


            if (!TextUtils.isEmpty(bean.content)) {
                tvContent.setText(bean.content);
            } else {
                tvContent.setText("");
            }

            // With fromUserName "A", toUserName "B" and userName "C", the pair reads "C" then "B".
            // "A" is kept only when userName is empty. When toUserName is empty, neither value is
            // used, because the single-name branch below shows userName.
            String fromName = "", toName = "";
            if (!TextUtils.isEmpty(bean.fromUserName)) {
                fromName = bean.fromUserName;
            }

            if (!TextUtils.isEmpty(bean.toUserName)) {
                toName = bean.toUserName;

                if (!TextUtils.isEmpty(bean.userName)) {
                    fromName = bean.userName;
                }
            }

            TextMovementMethods methods = new TextMovementMethods();
            // The branch depends only on whether toUserName is empty: empty shows the single name
            // view, otherwise the from/to pair, and the unused view is set to GONE.
            if (TextUtils.isEmpty(bean.toUserName)) {
                layout_reply_name.setVisibility(View.GONE);
                tvUserName.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.userName)) {
                    tvUserName.setText(bean.userName);
                } else {
                    tvUserName.setText("");
                }
            } else {
                layout_reply_name.setVisibility(View.VISIBLE);
                tvUserName.setVisibility(View.GONE);
                tv_from_name.setText(fromName);
                tv_to_name.setText(toName);
            }


            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommentItemClickListener != null) {
                        onCommentItemClickListener.onItemClick(v, bean, mPosition);
                    }
                }
            });


            // Returns false, so the long press is reported as not consumed even when the listener
            // handles it.
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onCommentItemClickListener != null) {
                        onCommentItemClickListener.onLongClick(v, bean, mPosition);
                    }
                    return false;
                }
            });

            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCommentItemClickListener != null) {
                        onCommentItemClickListener.onLikeClick(v, bean, mPosition);
                    }
                }
            });
        }


    }

    public void setOnMoreLoadListener(OnMoreLoadListener loadListener) {
        this.l = loadListener;
    }

    public interface OnMoreLoadListener {
        void onLoadMore();
    }

    /**
     * Each method receives the clicked view, the reply bean and the adapter-wide position from the
     * constructor.
     */
    public interface CommentItemClickListener {
        void onItemClick(View v, VideoCommentBean.ReplyBean bean, int position);

        void onLongClick(View v, VideoCommentBean.ReplyBean bean, int position);

        void onLikeClick(View v, VideoCommentBean.ReplyBean bean, int position);
    }
}
