/*
 * Wraps a PopupWindow built from a PopupWindowBuilder and can dim the host activity window while
 * it shows. showAsDropDown lowers the window alpha before showing, and the dismiss listener sets
 * it back to 1 however the popup closes; both steps do nothing unless dimming was enabled.
 */
package com.wb.base.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的简单封装，由 PopupWindowBuilder 设置内容、大小和行为后创建
 */
public class CustomPopWindow {

    /**
     * Alpha given to the whole activity window while the popup is up; 1 is fully opaque.
     */
    private static final float DARK_ALPHA = 0.7f;
    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private final boolean mBackgroundDark;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mActivity = builder.activity;
        mBackgroundDark = builder.backgroundDark;
        mPopupWindow = new PopupWindow(builder.contentView, builder.width, builder.height);
        mPopupWindow.setFocusable(builder.focusable);
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A non-null background lets the popup handle outside touches and back presses on some
        // platform versions; transparent keeps the content's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every dismissal, whether by dissmiss, an outside touch or the back key,
                // so the dim is undone in each case.
                setWindowAlpha(1f);
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        if (!mBackgroundDark) {
            return;
        }
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        // Dims first, so the window is already darkened when the popup appears.
        setWindowAlpha(DARK_ALPHA);
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Activity activity;
        private View contentView;
        /**
         * Defaults: wrap_content size, focusable and outside-touchable on, no dimming.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean backgroundDark;

        public PopupWindowBuilder(Activity activity) {
            this.activity = activity;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        /**
         * Each create builds a new PopupWindow from the current settings, so one builder can
         * produce several popups.
         */
        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
