/*
 * An immutable value for one cell: all three fields are set once in the constructor, and count is
 * kept as text, ready to show without formatting.
 */
package com.garvetra.app_user.ui.live.model;

/**
 * 直播数据表格的一格：标题、图标和数值
 */
public class LiveDataViewModel {
    private final String title;
    private final int resId;
    private final String count;

    public LiveDataViewModel(String title, int resId, String count) {
        this.title = title;
        this.resId = resId;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public String getCount() {
        return count;
    }
}
