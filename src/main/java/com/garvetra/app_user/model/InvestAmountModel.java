/*
 * A serializable investment amount band with a numeric id and type and its range as display text,
 * all read-only.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;

/**
 * 投资金额区间
 */
public class InvestAmountModel implements Serializable {

    private int id;
    private String range;
    private int type;

    public int getId() {
        return id;
    }

    public String getRange() {
        return range;
    }

    public int getType() {
        return type;
    }
}
