/*
 * Describes one dynamic post for display: content, images or video, live state, author, store,
 * audit state and counters, mapped by Gson from the annotated keys. It also holds view state that
 * callers set through setters, such as playback flags, the browsed image index, an ad marker and
 * attached ads. The two list getters substitute a fresh empty list for null. isDynamicVideo
 * derives the video case from dynamicType.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;
import com.garvetra.app_user.model.RecommendShopModel;

import function.utils.EmptyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageTextDetailBean implements Serializable {

    /**
     * isDynamicVideo treats a post as video only when dynamicType equals this code exactly.
     */
    public static final String DYNAMIC_TYPE_VIDEO = "FH0018.02";
    /**
     * 复用 关注直播间列表
     */
    @SerializedName("attentionLiveList")
    public List<UserMineBean> attentionLiveList;

    /**
     * 图片列表
     */
    @SerializedName("images")
    public String images;

    /**
     * 图片列表
     */
    @SerializedName("imageList")
    public List<String> imageList;

    //腾讯云文件id
    public String tencentFileId;
    //视频地址
    public String cacheVideoUrl;

    //视频时长
    public String videoDuration;
    //是否是视频
    public boolean isVideo;//是否是视频
    /**
     * playUrl : 播放回放地址
     */
    @SerializedName("playUrl")
    public String playUrl;

    /**
     * content : string
     * dynamicId : string
     * dynamicType : string
     * publishTime : string
     * state : string
     */
    //动态id
    @SerializedName("dynamicId")
    public String dynamicId;
    //音乐id
    @SerializedName("musicId")
    public String musicId;
    //内容
    @SerializedName("content")
    public String content;
    //动态类型：
    @SerializedName("dynamicType")
    public String dynamicType;
    //是否是直播中
    @SerializedName("isLiving")
    public String isLiving;

    //发布时间
    @SerializedName("publishTime")
    public String publishTime;
    //状态
    @SerializedName("state")
    public String state;
    //审核状态：FH0011_AUDIT_TYPE-REGISTER_STATUS
    @SerializedName("auditState")
    public String auditState;
    //审核原因
    @SerializedName("auditRefuseReason")
    public String auditRefuseReason;
    //审核时间
    @SerializedName("auditTime")
    public String auditTime;
    //审核人
    @SerializedName("auditUser")
    public String auditUser;
    //门店信息
    @SerializedName("storeInfo")
    public RecommendShopModel storeInfo;
    //临时缓存
    public String uniquelyIdentifies;
    //是否生活录屏
    @SerializedName("liveTrailer")
    public boolean liveTrailer;

    /**
     * live is a boolean while isLiving above is a String; the two come from separate keys and
     * nothing here keeps them consistent.
     */
    @SerializedName("live")
    public boolean live;

    public String activeLiveTime;//动态直播的时长

    /**
     * 发布时间
     */
    @SerializedName("publishTimeStr")
    public String publishTimeStr;

    /**
     * 用户id
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 门店id
     */
    @SerializedName("storeId")
    public String storeId;
    /**
     * 用户名称
     */
    @SerializedName("userName")
    public String userName;

    /**
     * 头像
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 用户类型
     */
    @SerializedName("userType")
    public String userType;

    @SerializedName("appName")
    public String appName;

    @SerializedName("account")
    public String account;

    /**
     * 收藏状态
     */
    @SerializedName("attentionType")
    public int attentionType;

    @SerializedName("liveTime")
    public String liveTime;

    /**
     * 点赞状态
     */
    @SerializedName("praised")
    public boolean praised;

    /**
     * Cover : string  动态封面
     */
    @SerializedName("cover")
    public String cover;
    /**
     * imgList : ["string"]
     */


    @SerializedName("imgList")
    public List<String> imgList;

    /**
     * Index into the post's images for the browse position. It is public and also reachable
     * through a getter and setter that add no range check.
     */
    public int imageBrowsePosition;


    /**
     * viewCount : 浏览量
     */
    @SerializedName("viewCount")
    public int viewCount;

    /**
     * viewCountStr : 浏览量
     */
    @SerializedName("viewCountStr")
    public String viewCountStr;

    /**
     * praiseCount : 点赞数
     */
    @SerializedName("praiseCount")
    public int praiseCount;

    /**
     * praiseCountStr : 点赞数
     */
    @SerializedName("praiseCountStr")
    public String praiseCountStr;

    /**
     * Each counter comes twice: an int for arithmetic and a preformatted String for display. They
     * are separate keys and neither is derived from the other here.
     */
    @SerializedName("commentCount")
    public int commentCount;
    /**
     * commentCountStr : 评论数
     */
    @SerializedName("commentCountStr")
    public String commentCountStr;
    /**
     * shareCount : 分享数
     */
    @SerializedName("shareCount")
    public int shareCount;

    /**
     * shareCountStr : 分享数
     */
    @SerializedName("shareCountStr")
    public String shareCountStr;


    public boolean isResumePlay() {
        return resumePlay;
    }

    public void setResumePlay(boolean resumePlay) {
        this.resumePlay = resumePlay;
    }

    private boolean resumePlay;

    /**
     * Returns a new empty list when the field is null, without storing it, so items added to that
     * list are lost. Use setAttentionLiveList to attach a list.
     */
    public List<UserMineBean> getAttentionLiveList() {
        if (attentionLiveList == null) return new ArrayList<>();
        return attentionLiveList;
    }

    public void setAttentionLiveList(List<UserMineBean> attentionLiveList) {
        this.attentionLiveList = attentionLiveList;
    }

    public int getImageBrowsePosition() {
        return imageBrowsePosition;
    }

    public void setImageBrowsePosition(int imageBrowsePosition) {
        this.imageBrowsePosition = imageBrowsePosition;
    }

    public boolean isPlayVideo() {
        return playVideo;
    }

    public void setPlayVideo(boolean playVideo) {
        this.playVideo = playVideo;
    }

    public boolean isPausePlay() {
        return pausePlay;
    }

    public void setPausePlay(boolean pausePlay) {
        this.pausePlay = pausePlay;
    }

    /**
     * playVideo and pausePlay are independent flags. Nothing here stops both from being true at
     * once, so callers decide which one wins.
     */
    private boolean playVideo;//播放视频

    private boolean pausePlay; //暂停播放

    /**
     * Marks a post that belongs to the followed live rooms list, whose entries are held in
     * attentionLiveList.
     */
    private boolean isAttentionLive;//是否是关注直播间的列表

    public boolean isAttentionLive() {
        return isAttentionLive;
    }

    public void setAttentionLive(boolean attentionLive) {
        isAttentionLive = attentionLive;
    }

    public boolean isAd() {
        return isAd;
    }

    /**
     * dynamicType must pass EmptyUtil.isNotEmpty before equals runs. A value of FH0018.02 gives
     * true and any other code gives false.
     */
    public boolean isDynamicVideo() {
        return EmptyUtil.isNotEmpty(dynamicType) && dynamicType.equals(DYNAMIC_TYPE_VIDEO);
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    /**
     * Set only through setAd and read through isAd; nothing in this class derives it from the
     * post's own fields.
     */
    private boolean isAd;

    /**
     * 广告信息
     */
    private List<AdInfoModel> adInfoModel;

    /**
     * Like getAttentionLiveList, a null field yields a fresh empty list that is not stored.
     * Callers never get null but must call setAdInfoModel to keep changes.
     */
    public List<AdInfoModel> getAdInfoModel() {
        if (adInfoModel == null) {
            return new ArrayList<>();
        }
        return adInfoModel;
    }

    public void setAdInfoModel(List<AdInfoModel> adInfoModel) {
        this.adInfoModel = adInfoModel;
    }
}
