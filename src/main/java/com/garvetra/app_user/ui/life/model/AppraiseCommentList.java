package com.garvetra.app_user.ui.life.model;

import java.util.ArrayList;

/**
 * One page of the replies to an appraise, with the total number of replies.
 */
public class AppraiseCommentList {
    public ArrayList<Comment> list;
    public String totals;

    /**
     * A reply; isAuthor is 1 when the logged-in user wrote it.
     */
    public static class Comment {
        public String id;
        public String avatar;
        public String nickName;
        public String createTime;
        public String content;
        public int isAuthor;
    }
}
