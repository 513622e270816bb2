/*
 * Plain mutable holder that pairs a list of GoodsModel entries with three int counters, exposed
 * through getter and setter pairs that store and return values exactly as given, with no
 * validation or copying.
 */
package com.garvetra.app_user.ui.shop.model;

import com.garvetra.app_user.model.GoodsModel;

import java.util.List;

public class GoodsDiscountContainerModel {
    private int answered;
    /**
     * Stays null until setGoodsSeckillRecordVo is called, and the getter hands back that same
     * reference, so callers share the list and must handle null.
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
