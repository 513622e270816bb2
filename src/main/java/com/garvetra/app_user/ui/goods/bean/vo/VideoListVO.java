package com.garvetra.app_user.ui.goods.bean.vo;

import java.io.Serializable;

/**
 * A video shown on the goods detail, by its description.
 */
public class VideoListVO implements Serializable {

    private String videoDesc;

    public String getVideoDesc() {
        return videoDesc;
    }
}
