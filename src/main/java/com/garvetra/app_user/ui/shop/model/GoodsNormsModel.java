package com.garvetra.app_user.ui.shop.model;

import java.io.Serializable;

/**
 * 直播秒杀商品的一个规格. The callers only count and list the specs; no field of a spec is read.
 */
public class GoodsNormsModel implements Serializable {
}
