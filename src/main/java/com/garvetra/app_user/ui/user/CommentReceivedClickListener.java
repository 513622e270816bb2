package com.garvetra.app_user.ui.user;

import android.view.View;

import com.garvetra.app_user.bean.MessageCommentBean;

import java.util.concurrent.atomic.AtomicReference;

// Forwards item clicks to the activity's view-holder callback with the captured state
public final class CommentReceivedClickListener implements View.OnClickListener {
    private final CommentReceivedActivity activity;
    private final AtomicReference firstReference;
    private final AtomicReference secondReference;
    private final MessageCommentBean.ListBean listBean;
    private final AtomicReference thirdReference;
    private final AtomicReference fourthReference;
    private final int position;

    /**
     * Holds the AtomicReference holders themselves, so values set through them after construction
     * are what onClick passes on. The position is fixed at construction.
     */
    public CommentReceivedClickListener(CommentReceivedActivity commentReceivedActivity, AtomicReference atomicReference, AtomicReference atomicReference2, MessageCommentBean.ListBean listBean, AtomicReference atomicReference3, AtomicReference atomicReference4, int i) {
        this.activity = commentReceivedActivity;
        this.firstReference = atomicReference;
        this.secondReference = atomicReference2;
        this.listBean = listBean;
        this.thirdReference = atomicReference3;
        this.fourthReference = atomicReference4;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in constructor order, with the clicked view last.
        this.activity._lambda$BindViewHolder$1$CommentReceivedActivity(this.firstReference, this.secondReference, this.listBean, this.thirdReference, this.fourthReference, this.position, view);
    }
}
