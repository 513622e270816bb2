/*
 * Callbacks for a menu expanding or collapsing and for a button clicked by index.
 */
package com.wb.base.view.sectormenu;

/**
 * 按钮点击事件接口
 */
public interface ButtonEventListener {
    void onExpand();
    void onCollapse();
    void onButtonClicked(int index);
}
