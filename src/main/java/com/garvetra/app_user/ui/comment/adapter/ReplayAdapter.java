/*
 * Binds each reply to a parent comment into a list row, showing the sender and recipient names,
 * the content, the time, the avatar and the praise state and count. Tapping the praise box sends a
 * praise request through ItemClick with comment type 1 and the parent comment's dynamic id and
 * type. Its callback then flips the local praised flag, adjusts the count and redraws only that
 * row. Tapping the row posts the reply model on the event bus. The visible count can be capped so
 * only the first N replies show.
 */
package com.garvetra.app_user.ui.comment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.garvetra.app_user.ui.comment.model.CommentReplayModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.base.event.BusProvider;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

public class ReplayAdapter extends BaseQuickAdapter<CommentReplayModel, BaseViewHolder> {

    /**
     * These view fields are reassigned on every convert call, so they only refer to the most
     * recently bound row; the listeners below capture the per-row model and context, not these
     * fields.
     */
    private LinearLayout layoutTop;
    private RelativeLayout layoutContent;
    private CircleImageView ivUserHead;
    private TextView txtUserName, txtComment, txtCommentTime;
    private CheckedTextView ckPrize;

    /**
     * Replies are bound with this parent's dynamicBizId and dynamicType when a reply is praised.
     */
    private CommentModel parent_commentModel;
    public ReplayAdapter(CommentModel commentModel) {
        super(R.layout.item_comment_replay_layout);
        this.parent_commentModel = commentModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplayModel commentModel) {
        layoutContent = helper.findView(R.id.layout_content);
        ivUserHead = helper.findView(R.id.iv_user_head);
        layoutTop = helper.findView(R.id.layout_top);
        txtUserName = helper.findView(R.id.txt_user_name);
        txtCommentTime = helper.findView(R.id.txt_comment_time);
        txtComment = helper.findView(R.id.txt_comment);
        ckPrize = helper.findView(R.id.ck_prize);

        // The checked state is set on every bind because recycled rows keep the previous reply's
        // state.
        ckPrize.setChecked(commentModel.isPraised());

        //回复
        txtUserName.setText(StringUtil.getString(commentModel.getFromUserName()) + "\n回复\n" + commentModel.getToUserName());
        txtComment.setText(StringUtil.getString(commentModel.getContent()));
        txtCommentTime.setText(commentModel.getPublishTime());

        // A count of zero or less shows empty text; for example, 0 shows nothing and 5 shows "5".
        ckPrize.setText(commentModel.getPraiseCount() > 0 ? commentModel.getPraiseCount() + "" : "");

        ImageLoader.loadImage(helper.itemView.getContext(), ivUserHead, commentModel.getAvatar());
        Context context = helper.itemView.getContext();

//评论点赞
        ckPrize.setOnClickListener(v -> {
            ItemClick.getItemClick().commentPraise(context, 1, commentModel.getCommentRid(), parent_commentModel.getDynamicBizId(), parent_commentModel.getDynamicType(), () -> {
                // Local toggle: a praised reply with 4 becomes unpraised with 3, and an unpraised
                // reply with 4 becomes praised with 5.
                int num = commentModel.getPraiseCount();
                if (commentModel.isPraised()) {
                    commentModel.setPraised(false);
                    num--;
                } else {
                    num++;
                    commentModel.setPraised(true);
                }
                commentModel.setPraiseCount(num);
                // The position is looked up from the model at callback time, not captured at bind
                // time, so it follows the model if rows have shifted.
                notifyItemChanged(getItemPosition(commentModel));
            });
        });

//        点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(commentModel);
            }
        });
    }


    /**
     * Cap state read by getItemCount; mCount defaults to 3 but only applies once mIsShowOnlyCount
     * is true.
     */
    private boolean mIsShowOnlyCount;
    private int mCount = 3;

    public void setShowOnlyThree(boolean showOnlyThree) {
        setShowOnlyCount(showOnlyThree, 3);
    }

    /**
     * 只显示指定数目数据
     */
    public void setShowOnlyCount(boolean showOnlyCount, int count) {
        mIsShowOnlyCount = showOnlyCount;
        mCount = count;
        // A full refresh is needed because the visible item count may change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With the cap on and mCount 3, five replies report 3 and two replies report 2; with the
        // cap off, the full size is reported.
        if (mIsShowOnlyCount && super.getItemCount() > mCount) {
            return mCount;
        }
        return super.getItemCount();
    }
}
