/*
 * Stands in for the IM SDK's message (com.tencent.imsdk.TIMMessage): elements, plus the sender,
 * conversation and time the in-process IM stand-in stamps on it when it is sent.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender = "";
    private TIMConversation conversation;
    private long timestamp;

    /** Returns 0 when added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    public String getSender() {
        return sender;
    }

    /** True when the user in front (while a listener runs: the user it belongs to) sent it. */
    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Seconds since the epoch at which it was sent. */
    public long timestamp() {
        return timestamp;
    }

    void stamp(String sender, TIMConversation conversation, long timestamp) {
        this.sender = sender;
        this.conversation = conversation;
        this.timestamp = timestamp;
    }
}
