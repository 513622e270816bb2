/*
 * Stands in for the one-click login SDK's auth page look (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig).
 * The stand-in never draws the carrier auth page, so the builder takes the look settings and the
 * app's custom views without keeping them.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    ShanYanUIConfig() {
    }

    /**
     * Every setter drops its value and returns the same builder. In the SDK the builder keeps
     * these settings for drawing the auth page.
     */
    public static class Builder {

        public Builder setNavText(String value) {
            return this;
        }

        public Builder setNavTextSize(int value) {
            return this;
        }

        public Builder setLogoImgPath(Drawable value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setNumFieldOffsetBottomY(int value) {
            return this;
        }

        public Builder setNumberSize(int value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setNumberBold(boolean value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int value) {
            return this;
        }

        public Builder setSloganTextSize(int value) {
            return this;
        }

        public Builder setSloganTextColor(int value) {
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnOffsetBottomY(int value) {
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable value) {
            return this;
        }

        public Builder setCheckBoxHidden(boolean value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int value) {
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean value) {
            return this;
        }

        public Builder setPrivacySmhHidden(boolean value) {
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean value) {
            return this;
        }

        public Builder setAuthBGImgPath(Drawable value) {
            return this;
        }

        public Builder setAuthBgVideoPath(String value) {
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            return this;
        }

        public Builder setAuthNavHidden(boolean value) {
            return this;
        }

        public Builder setNavReturnImgPath(Drawable value) {
            return this;
        }

        public Builder setNavReturnImgHidden(boolean value) {
            return this;
        }

        public Builder setNavReturnBtnWidth(int value) {
            return this;
        }

        public Builder setNavReturnBtnHeight(int value) {
            return this;
        }

        public Builder setPrivacyNavReturnBtnOffsetX(int value) {
            return this;
        }

        public Builder setPrivacyNavReturnBtnOffsetY(int value) {
            return this;
        }

        public Builder setPrivacyNavReturnBtnOffsetRightX(int value) {
            return this;
        }

        public Builder setPrivacyText(String first, String second, String third, String fourth, String fifth) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setPrivacyActivityTranslateAnim(String enterAnim, String exitAnim) {
            return this;
        }

        /**
         * The view and its click callback are not kept, so the callback is never called here.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean inNavBar, ShanYanCustomInterface onClick) {
            return this;
        }

        /**
         * The config holds nothing, whatever setters were called before.
         */
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
