package com.garvetra.app_user.ui.goods.bean.dto;

import java.io.Serializable;

/**
 * Request of a store's public profile; userId (the viewer) is left out when not logged in.
 */
public class StoreBasicInfoDTO implements Serializable {

    private String storeId;
    private String userId;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
