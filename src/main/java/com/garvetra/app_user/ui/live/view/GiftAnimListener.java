/*
 * Callback through which a gift item tells its container that its display time has run out,
 * passing the item's slot index.
 */
package com.garvetra.app_user.ui.live.view;

public interface GiftAnimListener {
    /**
     * 礼物动画结束
     * @param postion
     */
    public void giftAnimEnd(int postion);
}
