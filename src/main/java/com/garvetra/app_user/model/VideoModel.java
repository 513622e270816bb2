/*
 * Carries the data of one video or live room entry as a serializable bean: author details, room
 * and stream data, a nested RSVideoDetail, counters and audit fields. Several string getters, such
 * as those for nickname, avatar, liveId and roomId, turn null into an empty string, while others,
 * such as title, content and cover, return null when unset. Two accessors compute their result:
 * isDynamicVideo matches dynamicType against a fixed type code, and getFormatNickname shortens
 * long nicknames. Java serialization of an instance also writes streamInfo and dynamicDetailVO, so
 * any non-null RSVideoDetail held there must be serializable too.
 */
package com.garvetra.app_user.model;

import com.garvetra.app_user.ui.dynamic.model.RSVideoDetail;

import function.utils.EmptyUtil;

import java.io.Serializable;

/**
 * 直播间及视频信息
 */
public class VideoModel implements Serializable {

    //视频动态类型
    private final static  String DYNAMIC_TYPE_VIDEO="FH0018.02";

    /**
     * 用户信息 视频列表中
     */
    private String id;//ID
    /**
     * From id to dynamicType: avatar, nickname, profile, userType and publishTime read back ""
     * when null, while id and purpose read back null.
     */
    private String avatar;//头像
    private String nickname;//昵称
    private String profile;//用户简介
    private String userType; //用户类型
    private String purpose;//视频用途
    private String publishTime;//发布时间
    /**
     * dynamicType is compared verbatim in isDynamicVideo, so a value differing in case or spacing
     * from the type code counts as not a video.
     */
    private String dynamicType; //动态类型
    /**
     * 用户信息 直播间
     */
    private String liveId;//ID
    /**
     * account, like liveId and sessionId, reads back "" when null; title and goodsIds return null
     * when unset.
     */
    private String account; //用户标识
    private String title;//商品、直播标题
    //关联商品
    private String goodsIds;
    /**
     * audience is an int defaulting to 0; nothing here changes it except setAudience.
     */
    private int audience;//观看人数
    private String image;
    private String liveName;//直播流名称
    private String sessionId;

    /**
     * liveTime is stored as text and never parsed.
     */
    private String liveTime;//直播时间

    //当暂停主动播放时值为true
    private boolean pausePlay = false;
    //是否播放直播流
    private boolean playLiveStream = false;

    /**
     * getStreamInfo returns null until set, so callers must check before using it; the addresses
     * inside are null-safe through StreamInfoModel's own getters.
     */
    private StreamInfoModel streamInfo;
    //动态实体对象
    private RSVideoDetail dynamicDetailVO;
    private String content;
    private String dynamicId;//动态ID
    private int attentionType;
    /**
     * commentCount is set to 0 explicitly, the same value an int field gets by default;
     * praiseCount and viewCount start at 0 without it.
     */
    private int commentCount = 0;//评论数量
    //点赞数量
    private int praiseCount;
    private int viewCount;//浏览数量
    private boolean atTop;//是否置顶
    private String cover;//封面
    private boolean live;//是否直播
    private boolean praised;//是否点赞

    /**
     * status is an int while auditState is a String; the two are stored apart and never compared
     * here.
     */
    private int status;
    private String auditState;
    //审核失败原因
    private String auditRefuseReason;
    //直播预告
    private boolean liveTrailer;
    private String userId;

    /**
     * Reads isAttentionLive, which is declared further down; Java lets a method use a field
     * declared later in the class.
     */
    public boolean isAttentionLive() {
        return isAttentionLive;
    }

    public void setAttentionLive(boolean attentionLive) {
        isAttentionLive = attentionLive;
    }

    //是否关注直播
    private boolean isAttentionLive;

    /**
     * Returns true only for a video dynamic. The && runs equals only after EmptyUtil reports
     * dynamicType as not empty, so otherwise the result is false without comparing; the match is
     * exact and case-sensitive.
     */
    public boolean isDynamicVideo() {
        return EmptyUtil.isNotEmpty(dynamicType)&&dynamicType.equals(DYNAMIC_TYPE_VIDEO);
    }

    public String getAccount() {
        return account==null?"":account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getProfile() {
        return profile==null?"":profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getPublishTime() {
        return publishTime==null?"":publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUserType() {
        return userType==null?"":userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getAudience() {
        return audience;
    }

    public void setAudience(int audience) {
        this.audience = audience;
    }

    /**
     * The flag starts false and changes only through setPausePlay; nothing in this class resets
     * it.
     */
    public boolean isPausePlay() {
        return pausePlay;
    }

    public void setPausePlay(boolean pausePlay) {
        this.pausePlay = pausePlay;
    }

    public boolean isPlayLiveStream() {
        return playLiveStream;
    }

    public void setPlayLiveStream(boolean playLiveStream) {
        this.playLiveStream = playLiveStream;
    }

    public String getSessionId() {
        return sessionId==null?"":sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAttentionType() {
        return attentionType;
    }

    /**
     * Like getRoomId, returns "" instead of null; both fields are declared below their accessors.
     */
    public String getRealTimeScreenshot() {
        return realTimeScreenshot==null?"":realTimeScreenshot;
    }

    public String getRoomId() {
        return roomId==null?"":roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    private String realTimeScreenshot;

    public void setRealTimeScreenshot(String realTimeScreenshot) {
        this.realTimeScreenshot = realTimeScreenshot;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public String getAuditRefuseReason() {
        return auditRefuseReason;
    }

    public void setAuditRefuseReason(String auditRefuseReason) {
        this.auditRefuseReason = auditRefuseReason;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    /**
     * heat is text and never parsed here; a caller needing a number must convert it.
     */
    private String heat;//热度

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    private String playUrl;//视频url

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * giftNum is a String, unlike the int counters, and returns null when unset.
     */
    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * Returns the stored RSVideoDetail itself, not a copy; changes made through it affect this
     * model.
     */
    public RSVideoDetail getDynamicDetailVO() {
        return dynamicDetailVO;
    }

    public void setDynamicDetailVO(RSVideoDetail dynamicDetailVO) {
        this.dynamicDetailVO = dynamicDetailVO;
    }

    //活动
    private boolean active;

    /**
     * imagePathCode, liveWallSticker and distance are plain strings returned unchanged, null when
     * unset.
     */
    private String imagePathCode;//背景
    private String liveWallSticker;//贴图
    private String distance;//距离

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public void setDynamicBizId(String dynamicBizId) {
        this.dynamicBizId = dynamicBizId;
    }

    private String dynamicBizId;//动态id

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    private String giftNum;//礼物数量

    private String roomId;//直播间id

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getLiveId() {
        return liveId==null?"":liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isAtTop() {
        return atTop;
    }

    public void setAtTop(boolean atTop) {
        this.atTop = atTop;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isLiveTrailer() {
        return liveTrailer;
    }

    public void setLiveTrailer(boolean liveTrailer) {
        this.liveTrailer = liveTrailer;
    }

    /**
     * userId reads "" when null, so an empty result may mean it was never set.
     */
    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePathCode() {
        return imagePathCode;
    }

    public void setImagePathCode(String imagePathCode) {
        this.imagePathCode = imagePathCode;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getLiveWallSticker() {
        return liveWallSticker;
    }

    public void setLiveWallSticker(String liveWallSticker) {
        this.liveWallSticker = liveWallSticker;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public StreamInfoModel getStreamInfo() {
        return streamInfo;
    }

    public void setStreamInfo(StreamInfoModel streamInfo) {
        this.streamInfo = streamInfo;
    }


    public boolean isActive() {
        return active;
    }
    public String getNickname() {
        return nickname==null?"":nickname;
    }
    // 昵称超过8个字符时截断并加省略号
    public String getFormatNickname() {
        // nick starts as "", so a nickname that EmptyUtil reports as empty yields "" rather than
        // null; the raw field is read, not getNickname.
        String nick="";
        if (EmptyUtil.isNotEmpty(nickname)){
            // length counts chars, so a 10-character name "abcdefghij" becomes "abcdefgh..." (11
            // chars), while an 8-character name is returned whole.
            if (nickname.length()>8){
                nick=nickname.substring(0,8)+"...";
            }else{
                nick=nickname;
            }
        }
        return nick;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    /**
     * active starts false and is only changed here; isActive reads it back unchanged.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
