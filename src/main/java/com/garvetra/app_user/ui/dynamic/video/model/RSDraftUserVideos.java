package com.garvetra.app_user.ui.dynamic.video.model;

import java.io.Serializable;

/**
 * 视频草稿: a video saved on the server as a draft. Serializable, as it travels as the
 * "video_draft" extra to PublishVideoActiviy.
 */
public class RSDraftUserVideos implements Serializable {

    private String content;
    private String cover;
    private String playUrl;
    private String tencentFileId;
    private long duration;

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTencentFileId() {
        return tencentFileId;
    }

    public long getDuration() {
        return duration;
    }
}
