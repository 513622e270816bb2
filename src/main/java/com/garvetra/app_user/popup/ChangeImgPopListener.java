package com.garvetra.app_user.popup;

/**
 * A callback interface with two no-argument click handlers for its implementer.
 */
public interface ChangeImgPopListener {
    void onClickEditImg();
    void onClickPhoto();
}
