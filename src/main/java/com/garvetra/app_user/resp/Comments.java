/*
 * Holds the author, text, publish time, praise and reply counts of one comment, and the dynamic
 * item it belongs to.
 */
package com.garvetra.app_user.resp;

public class Comments {
    private  String avatar;
    private boolean authorPublish;
    private int commentId;
    private  String content;
    private int dynamicBizId;
    private  String dynamicType;
    private int praiseCount;
    private  boolean praised;
    private  String publishTime;
    private int replyCount;
    private  int userId;
    private  String userName;

}
