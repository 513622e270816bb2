/*
 * Holds one audience member's room and profile state: two mute flags, a role string, remaining
 * unmute time, follow relation, identity and profile text. All the String getters return "" in
 * place of null, so callers can show values without null checks. Setters store values exactly as
 * given. The follow relation is kept as a raw int and read as a yes/no through alrFollow.
 */
package com.garvetra.app_user.roomutil.commondef;

public class AudienceInfoModel {
    /**
     * alrMute and isMuted are separate flags with separate accessors; setting one never changes
     * the other.
     */
    private boolean alrMute;//是否禁言
    private String userType;//用户权限
    //禁言剩余解除时间
    private String unmuteTime;

    private int followType;//关注关系，1和3表示已关注

    public boolean isAlrMute() {
        return alrMute;
    }

    public void setAlrMute(boolean alrMute) {
        this.alrMute = alrMute;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUnmuteTime() {
        return unmuteTime == null ? "" : unmuteTime;
    }

    public void setUnmuteTime(String unmuteTime) {
        this.unmuteTime = unmuteTime;
    }

    /**
     * True only for followType 1 or 3; any other value reads as not followed, including the
     * default 0 of a new object.
     */
    public boolean alrFollow() {
        return followType == 1 || followType == 3;
    }

    /**
     * 是否被禁言
     */
    private boolean isMuted;

    /**
     * Reads isMuted, not alrMute.
     */
    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    /**
     * 用户ID
     */
    public String userId;
    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 用户头像
     */
    public String avatar;

    /**
     * userId, nickname and avatar are also public fields. Reading them directly bypasses these
     * getters and can yield null.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 个人简介
     */
    private String profile;
    /**
     * 粉丝数
     */
    private String followerNum;
    /**
     * 关注数
     */
    private String followNum;

    public String getProfile() {
        return profile == null ? "" : profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * Counts are kept as strings and never parsed here. An unset count comes back as "", not "0".
     */
    public String getFollowerNum() {
        return followerNum == null ? "" : followerNum;
    }

    public void setFollowerNum(String followerNum) {
        this.followerNum = followerNum;
    }

    public String getFollowNum() {
        return followNum == null ? "" : followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }
}
