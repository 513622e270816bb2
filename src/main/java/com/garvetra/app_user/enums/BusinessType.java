/*
 * Business types that pair a display title with a code from 1 to 3. Enum constants are shared, so
 * setTitle changes the title everywhere.
 */
package com.garvetra.app_user.enums;

/**
 * 营业类型 枚举
 * 是 1 品牌直营店, 2 品牌加盟店, 3 自营店
 */
public enum BusinessType {
  品牌直营店("品牌直营店", 1),
  品牌加盟店("品牌加盟店", 2),
  自营店("自营店", 3);

  private String title;
  private int code;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getCode() {
    return code;
  }

  BusinessType(String title, int code) {
    this.title = title;
    this.code = code;
  }


}
