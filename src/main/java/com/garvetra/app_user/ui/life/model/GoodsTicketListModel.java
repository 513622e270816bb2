package com.garvetra.app_user.ui.life.model;

import java.util.ArrayList;

/**
 * One page of tickets.
 */
public class GoodsTicketListModel {
    public ArrayList<SimpleGoodsTicket> list;
}
