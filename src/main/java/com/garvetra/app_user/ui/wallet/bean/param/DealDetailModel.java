/*
 * Row model for a transaction detail list. Each instance carries a row type from the four
 * constants, which getItemType hands to a multi-type adapter to choose a row layout, plus an
 * optional left title, right value and a listener for taps on the right side. The constructors
 * fill progressively more of these, so a row that shows no text can be built from its type alone.
 */
package com.garvetra.app_user.ui.wallet.bean.param;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 交易详情
 */
public class DealDetailModel implements MultiItemEntity, Serializable {
    /**
     * 交易信息样式一
     */
    public static final int TRADING_RECORD_MARK = 0;

    /**
     * 交易信息样式二
     */
    public static final int TRADING_RECORD_TITLE_NAME = 1;

    /**
     * 交易信息线
     */
    public static final int TRADING_RECORD_LINE = 2;

    /**
     * 交易信息样式三
     */
    public static final int TRADING_RECORD_TITLE_CHOOSE = 3;

    /**
     * Defaults to 0, the same value as TRADING_RECORD_MARK, when the no-argument constructor is
     * used and setItemType is never called.
     */
    private int itemType;

    // 左标题
    private String title;

    // 右说明
    private String value;

    // 右侧点击事件
    private DealDetailModelOnClickListener mlistener;

    public DealDetailModel() {
    }

    /**
     * Leaves title, value and listener null, for rows whose layout needs no text.
     */
    public DealDetailModel(int itemType) {
        this.itemType = itemType;
    }

    public DealDetailModel(int itemType,
                           String title, String value) {
        this.itemType = itemType;
        this.title = title;
        this.value = value;
    }

    public DealDetailModel(int itemType,
                           String title, String value, DealDetailModelOnClickListener mlistener) {
        this.itemType = itemType;
        this.title = title;
        this.value = value;
        this.mlistener = mlistener;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public DealDetailModelOnClickListener getMlistener() {
        return mlistener;
    }

    public void setMlistener(DealDetailModelOnClickListener mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Callback for the right-side action; the handler receives the row itself, so it can read its
     * title and value, and a Context supplied by the caller.
     */
    public interface DealDetailModelOnClickListener {
        void onRightClick(DealDetailModel model, Context context);
    }
}
