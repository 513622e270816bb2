/*
 * List result wrapper whose items are Brand records, via ListResultEntity.
 */
package com.garvetra.app_user.ui.brand.model;

import com.garvetra.app_user.bean.ListResultEntity;

public class BrandListModel extends ListResultEntity<Brand> {
}
