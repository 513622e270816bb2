package com.garvetra.app_user.ui.dynamic.model;

/**
 * One row of the franchise application form's phone and industry lists: the text typed in it.
 */
public class ApplyInfo {

    private String content;

    public ApplyInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
