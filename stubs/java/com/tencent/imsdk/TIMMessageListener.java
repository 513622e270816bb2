/*
 * Stands in for the IM SDK's incoming message listener (com.tencent.imsdk.TIMMessageListener).
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true when the messages were consumed. */
    boolean onNewMessages(List<TIMMessage> messages);
}
