/*
 * Serializable bean for a collect action: the collect type code, the id of the collected item, the
 * collect state and the user id. Each field is a String with a plain getter and setter and no
 * checks, so it holds exactly what was last set.
 */
package com.garvetra.app_user.ui.goods.bean.dto;

import java.io.Serializable;

public class CollectDTO implements Serializable {
    //收藏类型
    private String colTypeCode;
    //收藏Id
    private String linkId;
    //收藏状态
    private String userCollectEnum;
    //用户id
    private String userId;

    public String getColTypeCode() {
        return colTypeCode;
    }

    public void setColTypeCode(String colTypeCode) {
        this.colTypeCode = colTypeCode;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getUserCollectEnum() {
        return userCollectEnum;
    }

    public void setUserCollectEnum(String userCollectEnum) {
        this.userCollectEnum = userCollectEnum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
