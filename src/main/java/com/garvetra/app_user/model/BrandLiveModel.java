/*
 * Live item model that extends VideoModel with public brand fields: logo and brand image paths, an
 * investment range, brand name, company id and ascription type.
 */
package com.garvetra.app_user.model;

public class BrandLiveModel extends VideoModel {


    /**
     * 品牌logo地址
     */
    public String logoImgPath;

    /**
     * 品牌图片地址
     */
    public String brandImgPath;

    /**
     * 投资金额-起
     */
    public int minInvestmentExpenses;

    /**
     * 投资金额-止
     */
    public int maxInvestmentExpenses;
    /**
     * 品牌名称
     */
    public String brandName;
    /**
     * 公司id
     */
    public String companyId;

    /**
     * 归属类型
     */
    public int ascriptionType;
}
