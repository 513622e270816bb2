/*
 * A typed list result whose entries are Goods, with all behaviour inherited from ListResultEntity.
 */
package com.garvetra.app_user.ui.goods.model;

import com.garvetra.app_user.bean.ListResultEntity;

public class GoodsListModel extends ListResultEntity<Goods> {
}
