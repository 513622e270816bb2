/*
 * Carries the details of one image or video post as public fields: author, store, media, counts,
 * live and audit data. The counts and the publish time appear both raw and as preformatted
 * strings. Three audit-status code constants sit beside the auditState field, but nothing in the
 * class compares one with the other.
 */
package com.garvetra.app_user.ui.user.model;

import com.garvetra.app_user.model.RecommendShopModel;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets the object travel in Intent extras or a Bundle; every field's type,
 * storeInfo's RecommendShopModel included, must serialize too, or writing it fails at runtime.
 */
public class ImageVideoDetailBean implements Serializable {

    public static final String AUDIT_STATU_1 = "FH0019.01";
    public static final String AUDIT_STATU_2 = "FH0019.02";
    public static final String AUDIT_STATU_3 = "FH0019.03";

    public String dynamicId;
    public String userId;
    public String storeId;
    public String account;
    public String userName;
    public String avatar;
    public String userType;
    public String dynamicType;
    public String musicId;
    public String profile;
    public String cover;
    public String liveId;
    public String content;
    /**
     * Images arrive here as a single string, while imgList holds them as separate entries.
     */
    public String images;
    public String playUrl;
    public int viewCount;
    public int commentCount;
    public int shareCount;
    public int praiseCount;
    public String state;
    public String publishTime;
    public String liveTime;
    public String activeLiveTime;
    public String isLiving;
    public String auditState;
    public String auditTime;
    public String auditUser;
    public String auditRefuseReason;
    public String live;
    public String appName;
    public String attentionType;
    public RecommendShopModel storeInfo;
    public boolean praised;
    /**
     * These string forms sit beside the int counts so the UI can show ready-made text without
     * formatting the numbers itself.
     */
    public String commentCountStr;
    public String viewCountStr;
    public String shareCountStr;
    public String praiseCountStr;
    public String publishTimeStr;
    public List<String> imgList;

    public boolean liveTrailer; //是否是直播预告

}
