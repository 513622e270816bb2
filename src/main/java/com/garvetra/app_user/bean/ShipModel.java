package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 店铺的配送方式
 */
public class ShipModel implements Serializable {


}
