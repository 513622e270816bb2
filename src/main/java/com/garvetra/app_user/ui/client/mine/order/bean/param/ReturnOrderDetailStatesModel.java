/*
 * Immutable description of one progress step, fixed at construction with no setters.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import android.graphics.Color;

/**
 * 退货进度的一步. now: true 为当前步骤, false 为已过/未到的步骤, null 为关闭; 不给文字颜色时用默认深色.
 */
public class ReturnOrderDetailStatesModel {

    /**
     * Boxed Boolean so it can hold a third, null state. Callers must null-check before unboxing,
     * or a NullPointerException follows.
     */
    private Boolean now;
    private String time;
    private String title;
    private int image;
    private int textColor;

    public ReturnOrderDetailStatesModel(Boolean now, String time, String title, int image) {
        // Delegates with the default colour parsed from its hex string, so both constructors store
        // a packed colour int in textColor.
        this(now, time, title, image, Color.parseColor("#222222"));
    }

    public ReturnOrderDetailStatesModel(Boolean now, String time, String title, int image, int textColor) {
        this.now = now;
        this.time = time;
        this.title = title;
        this.image = image;
        this.textColor = textColor;
    }

    public Boolean getNow() {
        return now;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public int getTextColor() {
        return textColor;
    }
}
