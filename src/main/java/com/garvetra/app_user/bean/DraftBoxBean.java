/*
 * Saves a post draft: text, image URLs or video details, with isVideo and isHaveImg as separate
 * flags and createTime kept as a long.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 草稿箱数据保存
 */
public class DraftBoxBean implements Serializable {

    public String content;

    public List<String> imgUrls;

    public boolean isVideo;
    public boolean isHaveImg;


    public String tencentFileId; //腾讯云返回的文件fileId
    public String coverUrl; //封面
    public String videoUrl;  //视频
    public String videoDuration; //时长
    public String liveTime; //动态直播时间

    public boolean liveTrailer;//是否生活录屏

    public long createTime;//草稿的创建时间
}
