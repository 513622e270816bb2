/*
 * Plain data holder for one brand live-broadcast listing: images, investment range, labels,
 * licences, company and review fields. Unlike Brand it is not Parcelable, so it cannot be put into
 * a Bundle as a Parcelable.
 */
package com.garvetra.app_user.ui.brand.model;

import function.data.BaseModel;

public class BrandLive implements BaseModel {
    public String id;
    public String liveId;
    public String title;
    public String logoImgPath;
    public String brandImgPath;
    public String realTimeScreenshot;
    public String cover;
    /**
     * Array fields may hold several image paths or labels each.
     */
    public String[] authImgsPath;
    public String merchantExpiresTime;
    public String authorizationEndTime;
    public String brandCode;
    public String brandName;
    public String maxInvestmentExpenses;
    public String minInvestmentExpenses;
    public String information;
    public String audience;
    public int ascriptionType;
    public int allowInvestment;
    public String[] labels;
    public String[] otherLicense;
    public String companyId;
    public int auditStatus;
    public String rejectReason;
    public int storeCount;
    public String authenticationLevel;
    public String authenticationLevelName;
}
