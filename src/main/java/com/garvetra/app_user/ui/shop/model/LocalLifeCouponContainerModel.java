/*
 * Plain mutable holder that pairs a list of GoodsModel entries with three int counters through
 * getter and setter pairs; values are stored and returned unchanged, with no checks on the counts
 * or the list.
 */
package com.garvetra.app_user.ui.shop.model;

import com.garvetra.app_user.model.GoodsModel;

import java.util.List;

/**
 * 本地生活
 */
public class LocalLifeCouponContainerModel {
    private int answered;
    /**
     * Null until set; the setter keeps the caller's reference rather than a copy, so later edits
     * to that list show through the getter.
     */
    private List<GoodsModel> goodsSeckillRecordVo;
    private int ignored;
    private int toAanswered;

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public List<GoodsModel> getGoodsSeckillRecordVo() {
        return goodsSeckillRecordVo;
    }

    public void setGoodsSeckillRecordVo(List<GoodsModel> goodsSeckillRecordVo) {
        this.goodsSeckillRecordVo = goodsSeckillRecordVo;
    }

    public int getIgnored() {
        return ignored;
    }

    public void setIgnored(int ignored) {
        this.ignored = ignored;
    }

    public int getToAanswered() {
        return toAanswered;
    }

    public void setToAanswered(int toAanswered) {
        this.toAanswered = toAanswered;
    }
}
