package com.garvetra.app_user.ui.life.event;

import com.garvetra.app_user.ui.life.model.ShoppingAppraise;

/**
 * Posted on EventBus when a store's appraises change: type 1 one was published (lists reload),
 * type 2 shoppingAppraise was deleted (lists drop it).
 */
public class AppraiseEvent {
    public int type;
    public ShoppingAppraise shoppingAppraise;

    public AppraiseEvent(int type, ShoppingAppraise shoppingAppraise) {
        this.type = type;
        this.shoppingAppraise = shoppingAppraise;
    }
}
