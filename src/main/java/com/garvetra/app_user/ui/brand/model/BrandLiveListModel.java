package com.garvetra.app_user.ui.brand.model;

import com.garvetra.app_user.bean.ListResultEntity;
import com.garvetra.app_user.model.BrandLiveModel;

/**
 * 品牌直播
 */
public class BrandLiveListModel extends ListResultEntity<BrandLiveModel> {
}
