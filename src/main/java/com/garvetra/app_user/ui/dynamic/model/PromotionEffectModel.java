package com.garvetra.app_user.ui.dynamic.model;

/**
 * 推广效果 item: a title with its icon and count; the reach options use the title and selection.
 */
public class PromotionEffectModel {

    private String title;
    private int resId;
    private int count;
    private boolean select;

    public PromotionEffectModel() {
    }

    public PromotionEffectModel(String title, int resId, int count) {
        this.title = title;
        this.resId = resId;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public int getCount() {
        return count;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
