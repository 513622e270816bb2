package com.garvetra.app_user.ui.brand.model;

import com.garvetra.app_user.bean.ListResultEntity;

/**
 * 品牌动态列表
 */
public class BrandDynamicListModel extends ListResultEntity<BrandDynamic> {
}
