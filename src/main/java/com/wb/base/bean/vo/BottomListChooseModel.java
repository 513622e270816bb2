/*
 * An item of a bottom-sheet list: the title that is shown and the value it stands for.
 */
package com.wb.base.bean.vo;

import java.io.Serializable;

/**
 * 底部列表选择项：显示的标题及对应的值
 */
public class BottomListChooseModel implements Serializable {

    private String title;
    /**
     * Kept apart from the title, so the displayed text can change without changing what a
     * selection yields.
     */
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
