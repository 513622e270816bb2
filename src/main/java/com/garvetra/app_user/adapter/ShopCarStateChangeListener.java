/*
 * Callbacks the cart screen receives from ShopCarAdapter for checked-state and quantity changes,
 * each keyed by cart id.
 */
package com.garvetra.app_user.adapter;

public interface ShopCarStateChangeListener {
    void StateChange(boolean State,String cartId);
    void goodStateAdd(int num,String cartId);
    void goodsStateJian(int num,String cartId);
}
