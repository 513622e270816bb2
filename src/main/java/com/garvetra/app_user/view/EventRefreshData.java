/*
 * Carries a position and a title as one event value; getTitle turns a null title into an empty
 * string so readers never get null from it.
 */
package com.garvetra.app_user.view;

public class EventRefreshData {
    private int positon;
    private String title;

    public EventRefreshData(int postion, String title){
        positon = postion;
        this.title = title;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
