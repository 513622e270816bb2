/*
 * Holds one live room in public fields: its ID, info text, name, the creator's user ID, the
 * audience play URL and the list of anchors currently pushing.
 */
package com.garvetra.app_user.roomutil.commondef;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间信息：房间（IM 群）ID、创建者和观看地址
 */
public class RoomInfo {
    public String roomID;
    public String roomInfo;
    public String roomName;
    /**
     * 创建者（主播）的用户ID
     */
    public String roomCreator;
    /**
     * 观众观看主播画面的地址
     */
    public String mixedPlayURL;
    public List<AnchorInfo> pushers;

    public RoomInfo(String roomID, String roomInfo, String roomName, String roomCreator, String mixedPlayURL, List<AnchorInfo> pushers) {
        this.roomID = roomID;
        this.roomInfo = roomInfo;
        this.roomName = roomName;
        this.roomCreator = roomCreator;
        this.mixedPlayURL = mixedPlayURL;
        // A null pushers argument becomes a new empty list, so code that reads pushers after
        // construction gets a list, never null.
        this.pushers = pushers == null ? new ArrayList<>() : pushers;
    }
}
