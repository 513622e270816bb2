/*
 * Lists refresh events, each with a display title and a numeric code.
 */
package com.wb.base.enums;

/**
 * 类描述：刷新事件
 */
public enum RefreshEvent {

    /**
     * The codes run 0 to 5 in declaration order, which matches each constant's ordinal.
     */
    刷新评论("刷新评论", 0),
    图文发布成功("图文发布成功", 1),
    地址添加成功("地址添加成功", 2),
    视频发布成功("视频发布成功", 3),
    更新用户信息("更新用户信息", 4),
    关闭视频登录页("关闭视频登录页", 5),

    ;

    private String title;
    private int    code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    RefreshEvent(String title, int code) {
        this.title = title;
        this.code = code;
    }


}
