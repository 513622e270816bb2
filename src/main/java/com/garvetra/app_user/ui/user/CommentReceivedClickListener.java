/*
 * Routes a click on one received-comment item to CommentReceivedActivity.onPriseClick. The
 * constructor captures the activity, the item's bean, its position and four AtomicReference
 * holders, and onClick hands all of them on unchanged along with the clicked view.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;

import com.garvetra.app_user.bean.MessageCommentBean;

import java.util.concurrent.atomic.AtomicReference;

// Forwards item clicks to the activity's view-holder callback with the captured state
public final class CommentReceivedClickListener implements View.OnClickListener {
    private final CommentReceivedActivity activity;
    /**
     * The holders themselves are stored, not their contents, so onPriseClick sees whatever the
     * four references hold when the click happens rather than at construction.
     */
    private final AtomicReference commentOrReplyId;
    private final AtomicReference priseType;
    private final MessageCommentBean.ListBean listBean;
    private final AtomicReference dynamicBizId;
    private final AtomicReference dynamicType;
    private final int position;

    public CommentReceivedClickListener(CommentReceivedActivity activity, AtomicReference commentOrReplyId, AtomicReference priseType, MessageCommentBean.ListBean listBean, AtomicReference dynamicBizId, AtomicReference dynamicType, int position) {
        this.activity = activity;
        this.commentOrReplyId = commentOrReplyId;
        this.priseType = priseType;
        this.listBean = listBean;
        this.dynamicBizId = dynamicBizId;
        this.dynamicType = dynamicType;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onPriseClick(this.commentOrReplyId, this.priseType, this.listBean, this.dynamicBizId, this.dynamicType, this.position, view);
    }
}
