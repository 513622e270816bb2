package com.garvetra.app_user.ui.life.event;

import com.garvetra.app_user.ui.life.model.AppraiseCommentList;

/**
 * Posted on EventBus when an appraise's replies change: type 1 one was sent (the list reloads),
 * type 2 comment was deleted (the list drops it).
 */
public class AppraiseCommentEvent {
    public int type;
    public AppraiseCommentList.Comment comment;

    public AppraiseCommentEvent(int type, AppraiseCommentList.Comment comment) {
        this.type = type;
        this.comment = comment;
    }
}
