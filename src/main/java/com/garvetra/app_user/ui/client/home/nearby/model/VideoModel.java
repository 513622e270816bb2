/*
 * Plain serializable data holder for one nearby video or live entry, with a getter and setter for
 * each field and no logic or validation. Every field is a primitive or a String, so Java
 * serialization can write an instance without extra work. Fields left unset keep Java defaults:
 * null for strings, 0 for counts and false for flags.
 */
package com.garvetra.app_user.ui.client.home.nearby.model;

import java.io.Serializable;

public class VideoModel implements Serializable{

	private boolean atTop;
	private String auditState;
	private String cover;
	/**
	 * Kept as text exactly as received, with no unit or number conversion here.
	 */
	private String distance;  //距离
	private String dynamicBizId;  // 动态ID
	private String liveId;
	private String liveTime;
	/**
	 * The praise and view counts are ints, so a holder that shows them must convert them to text
	 * itself.
	 */
	private int praiseCount;
	private int viewCount;
	/**
	 * Image address kept separately from cover; nothing in this class relates the two.
	 */
	private String image;
	private boolean live; // 是否正在直播
	private boolean praised;  //  是否点过赞啦
	private boolean liveTrailer; // 是否有直播预告

	public String getAuditState() {
		return auditState;
	}

	public void setAuditState(String auditState) {
		this.auditState = auditState;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDynamicBizId() {
		return dynamicBizId;
	}

	public void setDynamicBizId(String dynamicBizId) {
		this.dynamicBizId = dynamicBizId;
	}

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public String getLiveTime() {
		return liveTime;
	}

	public void setLiveTime(String liveTime) {
		this.liveTime = liveTime;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public boolean isAtTop() {
		return atTop;
	}

	public void setAtTop(boolean atTop) {
		this.atTop = atTop;
	}

	public boolean isLive() {
		return live;
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	public boolean isPraised() {
		return praised;
	}

	public void setPraised(boolean praised) {
		this.praised = praised;
	}

	public boolean isLiveTrailer() {
		return liveTrailer;
	}

	public void setLiveTrailer(boolean liveTrailer) {
		this.liveTrailer = liveTrailer;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
