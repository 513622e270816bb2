/*
 * Holds three count-like strings plus a list of SeckillRecordGoods, with getters that never return
 * null. A missing string comes back as an empty string and a missing list as a new empty
 * ArrayList.
 */
package com.garvetra.app_user.bean;

import java.util.ArrayList;
import java.util.List;

public class ReplyModel {

    private String toAanswered;
    private String answered;
    private String ignored;
    private List<SeckillRecordGoods> goodsSeckillRecordVo;

    /**
     * An empty result covers both an unset field and an explicitly empty value; the getter cannot
     * tell them apart.
     */
    public String getToAanswered() {
        return toAanswered == null?"":toAanswered;
    }

    public void setToAanswered(String toAanswered) {
        this.toAanswered = toAanswered;
    }

    public String getAnswered() {
        return answered == null?"":answered;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }

    public String getIgnored() {
        return ignored == null?"":ignored;
    }

    public void setIgnored(String ignored) {
        this.ignored = ignored;
    }

    /**
     * The fallback list is created anew on each call and not stored, so items added to it are
     * lost; call setGoodsSeckillRecordVo to keep a list.
     */
    public List<SeckillRecordGoods> getGoodsSeckillRecordVo() {
        return goodsSeckillRecordVo == null?new ArrayList<>():goodsSeckillRecordVo;
    }

    public void setGoodsSeckillRecordVo(List<SeckillRecordGoods> goodsSeckillRecordVo) {
        this.goodsSeckillRecordVo = goodsSeckillRecordVo;
    }
}
