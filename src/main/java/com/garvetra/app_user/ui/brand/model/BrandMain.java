/*
 * Lists that make up the brand home screen: live entries, two category lists, popular and
 * recommended brands, and banner ads.
 */
package com.garvetra.app_user.ui.brand.model;

import com.garvetra.app_user.model.BrandLiveModel;
import com.garvetra.app_user.model.Category;

import function.data.BaseModel;

import java.util.ArrayList;

/**
 * 品牌首页数据
 */
public class BrandMain implements BaseModel {
    public ArrayList<BrandLiveModel> brandLive;
    public ArrayList<Category> categories;
    public ArrayList<Category> iconCategories;
    public ArrayList<Brand> popularityBrand;
    public ArrayList<Brand> recommendBrand;
    public ArrayList<Banner> spaceAdvertise;
}
