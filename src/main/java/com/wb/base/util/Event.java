/*
 * Event payload with an int code and optional data; there are no setters, and the one-argument
 * constructor leaves data null.
 */
package com.wb.base.util;

/**
 * EventBus 事件：事件码见 EventCode，可带一份数据
 */
public class Event<T> {

    private int eventCode;
    private T data;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public Event(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
