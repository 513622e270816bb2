/*
 * Stands in for the IM SDK's conversation (com.tencent.imsdk.TIMConversation): sends a message
 * through the in-process IM stand-in (see TIMManager).
 */
package com.tencent.imsdk;

/**
 * In this stub, sending checks login, content and group membership, then hands the message to
 * in-process listeners and posts the callback, instead of going through the IM service.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager im = TIMManager.getInstance();
        if (!im.isLoggedIn()) {
            im.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (message == null || message.getElementCount() == 0) {
            im.fail(callBack, TIMManager.ERR_INVALID_PARAMETERS, "empty message");
            return;
        }
        if (type == TIMConversationType.Group && !TIMGroupManager.getInstance().isMember(im.getLoginUser(), peer)) {
            im.fail(callBack, TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of " + peer);
            return;
        }
        message.stamp(im.getLoginUser(), this, System.currentTimeMillis() / 1000);
        im.deliver(message);
        if (type == TIMConversationType.Group) {
            im.callbackAfterSend(message);
        }
        im.succeed(callBack, message);
    }
}
