/*
 * A static hook taking the calling Activity; the class holds no state.
 */
package com.garvetra.app_user.helper;

import android.app.Activity;

public class TCHelper {

  public static void addLiveRoomListener(Activity context) {
  }
}
