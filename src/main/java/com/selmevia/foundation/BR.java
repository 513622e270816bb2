/*
 * Gives each bindable property name its own small integer id, which binding classes compare in
 * setVariable and pass to notifyPropertyChanged.
 */
package com.selmevia.foundation;

public class BR {
  public static final int _all = 0;

  public static final int avatarUrl = 1;

  public static final int choosePosition = 2;

  public static final int dataIsEmpty = 3;

  public static final int listener = 4;

  public static final int liveName = 5;

  public static final int model = 6;

  public static final int nickName = 7;

  public static final int showLiveTime = 8;

  public static final int viewModel = 9;
}
