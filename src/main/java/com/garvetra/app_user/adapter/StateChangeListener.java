/*
 * Callbacks ShopCarGoodsAdapter raises for one goods entry, with the same signatures as
 * ShopCarStateChangeListener.
 */
package com.garvetra.app_user.adapter;

public interface StateChangeListener {
    void StateChange(boolean State,String cartId);
    void goodStateAdd(int num,String cartId);
    void goodsStateJian(int num,String cartId);
}
