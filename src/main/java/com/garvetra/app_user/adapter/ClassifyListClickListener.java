/*
 * Callback receiving a tap's outer row and inner item positions.
 */
package com.garvetra.app_user.adapter;

public interface ClassifyListClickListener {
    void rightInClick(int pFristPosition,int pSecondPosition);
}
