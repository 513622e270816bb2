/*
 * A plain data holder marked as a BaseModel, with public, mutable fields and no behavior of its
 * own.
 */
package com.garvetra.app_user.ui.goods.model;

import com.garvetra.app_user.model.Images;

import function.data.BaseModel;

import java.util.ArrayList;

/**
 * 品牌商品：id、名称、标签文字 title、指导价与图片（type "1" 为主图）
 */
public class Goods implements BaseModel {
    public String id;
    public String name;
    public String title;
    public String guidePrice;
    public ArrayList<Images> imgs;
}
