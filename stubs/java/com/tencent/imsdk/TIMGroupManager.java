/*
 * Stands in for the IM SDK's group manager (com.tencent.imsdk.TIMGroupManager). In the in-process
 * IM stand-in a group (a live room) exists while somebody is in it: the user in front (see
 * TIMManager) joins and quits by group id, and only members may send to it.
 */
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    /** The groups each user is in. */
    private final Map<String, Set<String>> joined = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        TIMManager im = TIMManager.getInstance();
        if (!im.isLoggedIn()) {
            im.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupId)) {
            im.fail(callBack, TIMManager.ERR_INVALID_PARAMETERS, "group id is required");
        } else {
            synchronized (joined) {
                joined.computeIfAbsent(im.getLoginUser(), user -> new HashSet<>()).add(groupId);
            }
            im.succeed(callBack);
        }
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMManager im = TIMManager.getInstance();
        boolean wasMember;
        synchronized (joined) {
            Set<String> groups = joined.get(im.getLoginUser());
            wasMember = groups != null && groups.remove(groupId);
        }
        if (wasMember) {
            im.succeed(callBack);
        } else {
            im.fail(callBack, TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of " + groupId);
        }
    }

    boolean isMember(String user, String groupId) {
        synchronized (joined) {
            return joined.containsKey(user) && joined.get(user).contains(groupId);
        }
    }

    void leaveAll() {
        synchronized (joined) {
            joined.clear();
        }
    }
}
