/*
 * A nested holder read as getMsg().getPlayUrls().get(i).getPlayUrl(); no field has a default or
 * setter here, so each level may be null.
 */
package com.garvetra.app_user.ui.live.model;

import java.util.List;

/**
 * 推流消息：带观看地址
 */
public class MsgUserPushEntity {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private List<PlayUrlBean> playUrls;

        public List<PlayUrlBean> getPlayUrls() {
            return playUrls;
        }
    }

    public static class PlayUrlBean {
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
