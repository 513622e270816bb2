package com.garvetra.app_user.ui.life.model;

import java.util.ArrayList;

/**
 * One page of stores.
 */
public class StoreListModel {
    public ArrayList<Store> list;
}
