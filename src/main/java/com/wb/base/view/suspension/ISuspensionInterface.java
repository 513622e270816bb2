/*
 * Contract for items saying whether a suspension header shows, and with which tag.
 */
package com.wb.base.view.suspension;

public interface ISuspensionInterface {
    /**
     * 是否悬停
     */
    boolean isShowSuspension();

    /**
     * 获取悬停的name
     */
    String getSuspensionTag();
}
