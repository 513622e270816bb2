/*
 * Plain mutable holder that pairs a list of GoodsModel entries with three int counters through
 * getter and setter pairs; nothing is validated or copied, so the stored list reference is the one
 * callers passed in.
 */
package com.garvetra.app_user.ui.shop.model;

import com.garvetra.app_user.model.GoodsModel;

import java.util.List;

/**
 * 直播秒杀
 */
public class LiveSaleGoodsContainerModel {
    private int answered;
    /**
     * Null until set; getGoodsSeckillRecordVo returns the same reference that was set, so changes
     * through either side are seen by both.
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
