/*
 * Serializable holder for one reply's content and its gmtModify timestamp. The timestamp is kept
 * as an unparsed string.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.vo;

import java.io.Serializable;

/**
 * 评价下的一条回复.
 */
public class AppraiseDetailListVO implements Serializable {

    private String content;
    private String gmtModify;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }
}
