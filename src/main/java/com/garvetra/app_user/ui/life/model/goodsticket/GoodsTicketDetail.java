package com.garvetra.app_user.ui.life.model.goodsticket;

import com.garvetra.app_user.ui.life.model.Store;

/**
 * A ticket with the store it is shown for.
 */
public class GoodsTicketDetail {
    public GoodsTicket goodsTicketResponse;
    public Store storeDetailResponse;
}
