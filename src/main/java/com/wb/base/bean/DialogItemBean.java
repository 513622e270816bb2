/*
 * A single-choice dialog row: the text it shows and whether it is currently selected.
 */
package com.wb.base.bean;

import java.io.Serializable;

/**
 * 单选弹窗的一项：显示的文字及是否选中
 */
public class DialogItemBean implements Serializable {

    public String tagName;
    public boolean selected;

    public DialogItemBean(String tagName, boolean selected) {
        this.tagName = tagName;
        this.selected = selected;
    }
}
