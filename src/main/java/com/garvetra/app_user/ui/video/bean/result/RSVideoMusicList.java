package com.garvetra.app_user.ui.video.bean.result;

import java.io.Serializable;

/**
 * 背景音乐: a piece of music for videos, with its audio file, cover image, author and whether the
 * user keeps it among the favourites.
 */
public class RSVideoMusicList implements Serializable {

    private String id;
    private String audioName;
    private String audioPath;
    private String authorName;
    private String imagePath;
    private boolean collect;

    public String getId() {
        return id;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
