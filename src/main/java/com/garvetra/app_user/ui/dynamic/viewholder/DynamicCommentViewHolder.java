/*
 * Renders one comment on a post together with a nested list of its replies. initView caches the
 * views and sets up the reply RecyclerView; updateUI fills in the author, text, time, avatar,
 * author badge and praise box. It then either builds a fresh ReplayAdapter through initReplay or
 * clears the list when there is no reply list. The replies start collapsed to three rows, and a
 * toggle button switches between that and the full list, updating its own text and arrow icon.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.comment.adapter.ReplayAdapter;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.garvetra.app_user.ui.comment.model.CommentReplayModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.List;

/**
 * 动态评论holder
 */

public class DynamicCommentViewHolder extends CommonViewHolder<CommentModel> {

    private RelativeLayout layoutContent;
    private CircleImageView ivUserHead;
    private LinearLayout layoutTop;
    private TextView txtUserName;
    private TextView txtUserType;
    private TextView txtCommentTime;
    private TextView txtComment;
    /**
     * Public, unlike the other views; this holder only sets its checked state and text and
     * attaches no listener to it.
     */
    public CheckedTextView ckPrize;
    private RecyclerView replayList;
    private CheckedTextView txtAllReplay;

    private Context context;
    /**
     * A new adapter is created on every initReplay call. The toggle listener reads this field when
     * clicked, so it acts on the adapter from the latest bind.
     */
    private ReplayAdapter replayAdapter;

    public DynamicCommentViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    protected void initView(View rootView) {
        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        ivUserHead = (CircleImageView) findViewById(R.id.iv_user_head);
        txtAllReplay = (CheckedTextView) findViewById(R.id.txt_all_replay);
        layoutTop = (LinearLayout) findViewById(R.id.layout_top);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtUserType = (TextView) findViewById(R.id.txt_user_type);
        txtCommentTime = (TextView) findViewById(R.id.txt_comment_time);
        txtComment = (TextView) findViewById(R.id.txt_comment);
        ckPrize = (CheckedTextView) findViewById(R.id.ck_prize);
        replayList = (RecyclerView) findViewById(R.id.replay_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        replayList.setLayoutManager(linearLayoutManager);
        replayList.setHasFixedSize(true);
        replayList.setItemAnimator(null);
        //不允许嵌套滑动
        replayList.setNestedScrollingEnabled(false);
    }

    @Override
    public void updateUI(Context context, CommentModel commentModel) {
        txtUserName.setText(StringUtil.getString(commentModel.getUserName()));
        txtComment.setText(StringUtil.getString(commentModel.getContent()));
        txtCommentTime.setText(commentModel.getPublishTime());
        ImageLoader.loadImage(context, ivUserHead, commentModel.getAvatar());

        boolean isAuthor = commentModel.isAuthorPublish();
        //是否是作者发布
        txtUserType.setVisibility(isAuthor ? View.VISIBLE : View.GONE);
        ckPrize.setChecked(commentModel.isPraised());
        // Zero or fewer praises give empty text: e.g. 0 shows nothing and 12 shows "12".
        ckPrize.setText(commentModel.getPraiseCount() > 0 ? "" + commentModel.getPraiseCount() : "");

        final List<CommentReplayModel> commentReplayModels = commentModel.getReplyVOS();
        // A null reply list clears the adapter and hides the toggle, so a recycled row does not
        // keep the previous comment's replies. An empty list still goes through initReplay.
        if (commentReplayModels != null) {
            initReplay(commentModel, commentReplayModels);
        } else {
            replayList.setAdapter(null);
            txtAllReplay.setVisibility(View.GONE);
        }
    }

    private void initReplay(CommentModel commentModel, List<CommentReplayModel> commentReplayModels) {

        // The toggle is shown only when there are more than three replies. With 5 replies it is
        // visible and reads "展开剩余2条回复" (show remaining 2 replies); with 3 or fewer it stays
        // hidden.
        txtAllReplay.setVisibility(commentReplayModels.size() > 3 ? View.VISIBLE : View.GONE);
        // Each bind resets the toggle to unchecked with no icon, since the previous bind may have
        // left a recycled row expanded.
        txtAllReplay.setChecked(false);
        txtAllReplay.setCompoundDrawables(null, null, null, null);
        txtAllReplay.setText(String.format("展开剩余%s条回复", commentReplayModels.size() - 3));

        replayAdapter = new ReplayAdapter(commentModel);
        replayAdapter.setNewInstance(commentReplayModels);
        replayAdapter.setShowOnlyCount(true, 3);
        replayList.setAdapter(replayAdapter);

        // Each click flips the checked state first and then reads it. Checked shows all replies
        // with icon_arrow_down and "点击收起" (tap to collapse); unchecked goes back to three replies
        // with icon_arrow_up and the remaining-count text.
        txtAllReplay.setOnClickListener(v -> {
            txtAllReplay.toggle();
            if (txtAllReplay.isChecked()) {
                replayAdapter.setShowOnlyCount(false, commentReplayModels.size());
            } else {
                replayAdapter.setShowOnlyCount(true, 3);
            }

            Drawable drawable = context.getResources().getDrawable(txtAllReplay.isChecked() ? R.mipmap.icon_arrow_down : R.mipmap.icon_arrow_up);
            // setCompoundDrawables draws the drawable using the bounds already set on it, so they
            // are set here to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtAllReplay.setCompoundDrawables(null, null, drawable, null);
            txtAllReplay.setText(txtAllReplay.isChecked() ? "点击收起" : String.format("展开剩余%s条回复", commentReplayModels.size() - 3));

        });


    }


}
