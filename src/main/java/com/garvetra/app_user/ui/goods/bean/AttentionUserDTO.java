/*
 * Serializable request object for following a user: the target user's id plus optional source,
 * target user type, room id and business id. The constructors fill different subsets of these
 * fields, and the private target id is read and written only through getUserId and setUserId.
 */
package com.garvetra.app_user.ui.goods.bean;

import java.io.Serializable;

public class AttentionUserDTO implements Serializable {

    public String bizId;
    public String roomId;
    public String source;
    public String toUserType;

    /**
     * 关注用户id
     */
    private String toUserId;

    public AttentionUserDTO() {
    }


    public AttentionUserDTO(String source, String toUserId) {
        this.source = source;
        this.toUserId = toUserId;
    }

    public AttentionUserDTO(String source, String toUserId, String toUserType) {
        this.source = source;
        this.toUserId = toUserId;
        this.toUserType = toUserType;
    }

    /**
     * The userId argument is stored in toUserId, the same field that getUserId returns.
     */
    public AttentionUserDTO(String source, String userId, String roomId, String bizId, String toUserType) {
        this.source = source;
        this.toUserId = userId;
        this.roomId = roomId;
        this.bizId = bizId;
        this.toUserType = toUserType;
    }

    public String getUserId() {
        return toUserId;
    }

    public void setUserId(String userId) {
        this.toUserId = userId;
    }
}
