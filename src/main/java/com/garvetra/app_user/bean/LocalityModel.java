/*
 * Groups three count strings with a list of Locality entries, and each getter turns null into an
 * empty string or an empty list.
 */
package com.garvetra.app_user.bean;

import java.util.ArrayList;
import java.util.List;

public class LocalityModel {


    private String                toAanswered;//待答题
    private String                answered;//已答题
    private String                ignored;//已忽略

    private List<Locality> goodsSeckillRecordVo;

    public String getToAanswered() {
        return toAanswered ==null?"":toAanswered;
    }

    public void setToAanswered(String toAanswered) {
        this.toAanswered = toAanswered;
    }

    public String getAnswered() {
        return answered==null?"":answered;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }

    public String getIgnored() {
        return ignored==null?"":ignored;
    }

    public void setIgnored(String ignored) {
        this.ignored = ignored;
    }

    public List<Locality> getGoodsSeckillRecordVo() {

        // A null field yields a new ArrayList on every call that is never stored back, so items
        // added to the returned list are lost. Call setGoodsSeckillRecordVo to keep a list.
        if (goodsSeckillRecordVo==null)
        {
            return  new ArrayList<Locality>();
        }

        return goodsSeckillRecordVo;
    }

    public void setGoodsSeckillRecordVo(List<Locality> goodsSeckillRecordVo) {
        this.goodsSeckillRecordVo = goodsSeckillRecordVo;
    }
}
