package com.garvetra.app_user.ui.life.model;

import java.util.ArrayList;

/**
 * A store's appraises, one page under listResponse.
 */
public class ShoppingAppraiseList {
    public AppraiseList listResponse;

    public static class AppraiseList {
        public ArrayList<ShoppingAppraise> list;
    }
}
