/*
 * Serializable bean for one usage-record row. Every field exists on every row whatever its
 * viewType, so fields a row does not use keep Java defaults: 0 for the ints and null for the
 * strings.
 */
package com.garvetra.app_user.ui.client.mine.model;

import java.io.Serializable;

/**
 * 大礼包使用记录的一行. viewType 1 为合计行 (使用次数和节约金额), 0 为一条记录.
 */
public class GiftBageRecordModel implements Serializable {

    private int viewType;
    private String name;
    private String descriptions;
    /**
     * Amounts are strings while counts are ints, so summing sendprice values needs parsing, but
     * num can be added directly.
     */
    private String sendprice;
    private int num;
    private String useDate;
    private int numTotal;
    private String sendpriceTotal;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getSendprice() {
        return sendprice;
    }

    public void setSendprice(String sendprice) {
        this.sendprice = sendprice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public int getNumTotal() {
        return numTotal;
    }

    public void setNumTotal(int numTotal) {
        this.numTotal = numTotal;
    }

    public String getSendpriceTotal() {
        return sendpriceTotal;
    }

    public void setSendpriceTotal(String sendpriceTotal) {
        this.sendpriceTotal = sendpriceTotal;
    }
}
