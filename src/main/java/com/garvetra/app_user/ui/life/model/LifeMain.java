package com.garvetra.app_user.ui.life.model;

import com.garvetra.app_user.model.Category;
import com.garvetra.app_user.ui.brand.model.Banner;

import java.util.ArrayList;

/**
 * The local-life home of one city: top and middle banners, the category grid, the district gift,
 * the super-value tickets and the categories whose stores are listed below.
 */
public class LifeMain {
    public ArrayList<Banner> spaceAdvertise;
    public ArrayList<Banner> middleSpaceAdvertise;
    public ArrayList<Category> iconCategories;
    public BusinessGift businessGift;
    public ArrayList<SimpleGoodsTicket> superValueCoupon;
    public ArrayList<Category> categories;
}
