/*
 * Serializable bean for one live session with three separate time strings. Nothing here parses
 * them or checks that endTime follows startTime.
 */
package com.garvetra.app_user.ui.client.mine.model;

import java.io.Serializable;

/**
 * 带货直播的一场: 封面, 标题, 日期和起止时间.
 */
public class LiveDataModel implements Serializable {

    private String imagePath;
    private String title;
    private String time;
    private String startTime;
    private String endTime;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
