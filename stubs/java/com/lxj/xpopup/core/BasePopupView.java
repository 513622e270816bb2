// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served). The popup is a
// full-screen FrameLayout shown as the content of a translucent Dialog. On the first show it
// inflates getImplLayoutId() (or builds its view in code), places it where its kind of popup goes
// (subclasses: center, bottom, drawer, attached to a view, under a view with a part shadow), and
// calls onCreate(); then onShow(). dismiss() closes the dialog and calls onDismiss(); a popup built
// with isDestroyOnDismiss, or whose activity is destroyed, goes on to onDestroy() / destroy().
// Touching outside the popup's own view dismisses it when dismissOnTouchOutside is set (the
// default). hasBlurBg dims like hasShadowBg (no blur here); enableDrag has no drag gesture to turn
// off.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BasePopupView extends FrameLayout {
    protected static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    public Dialog dialog;
    /** Holds the popup's own view; its size is limited by getPopupWidth / getMaxWidth / getMaxHeight. */
    protected FrameLayout implContainer;
    private boolean created;
    private boolean showing;
    private LifecycleEventObserver lifecycleObserver;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's own view; 0 when the subclass builds it in createImplView. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** 0 means the popup's own view decides its width. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 means the popup's own view decides its height. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Called once, after the popup's view is built, before it first shows. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Called when the popup is done with: after a dismiss with isDestroyOnDismiss, or when the
     * activity showing it is destroyed. */
    protected void onDestroy() {
        stopWatchingLifecycle();
        destroy();
    }

    /** Releases the dialog and what popupInfo holds. */
    public void destroy() {
        if (dialog != null) dialog.dismiss();
        showing = false;
        if (popupInfo != null) {
            popupInfo.atView = null;
            popupInfo.watchView = null;
            popupInfo.xPopupCallback = null;
            popupInfo = null;
        }
    }

    /** Builds the popup's own view. */
    protected View createImplView() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) return null;
        return LayoutInflater.from(getContext()).inflate(layoutId, implContainer, false);
    }

    /** Where the popup's own view goes in the full-screen root; each kind of popup overrides it. */
    protected FrameLayout.LayoutParams createImplLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** Whether the whole screen behind the popup is dimmed (part-shadow popups dim only below
     * their view). */
    protected boolean dimsWholeScreen() {
        return true;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    protected int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    protected int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            implContainer = new SizeLimitLayout(getContext());
            implContainer.setClickable(true);
            View impl = createImplView();
            if (impl != null) implContainer.addView(impl);
            addView(implContainer, createImplLayoutParams());
            setOnClickListener(v -> {
                if (popupInfo != null && popupInfo.dismissOnTouchOutside) dismiss();
            });
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        boolean dim = popupInfo.hasShadowBg || popupInfo.hasBlurBg;
        setBackgroundColor(dim && dimsWholeScreen() ? SHADOW_COLOR : Color.TRANSPARENT);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (dialog == null) dialog = createDialog();
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        showing = true;
        dialog.show();
        watchLifecycle();
        if (popupInfo.autoOpenSoftInput) openSoftInput();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        hideSoftInput();
        if (dialog != null) dialog.dismiss();
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) onDestroy();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo == null || popupInfo.dismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (popupInfo.hasStatusBarShadow) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            }
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return d;
    }

    private void watchLifecycle() {
        if (lifecycleObserver != null) return;
        Context context = getContext();
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof LifecycleOwner)) return;
        final Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
        lifecycleObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                showing = false;
                onDestroy();
            }
        };
        lifecycle.addObserver(lifecycleObserver);
    }

    private void stopWatchingLifecycle() {
        if (lifecycleObserver == null) return;
        Context context = getContext();
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleObserver = null;
    }

    private EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void openSoftInput() {
        final EditText editText = firstEditText(implContainer);
        if (editText == null) return;
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /** Measures the popup's own view within getPopupWidth / getPopupHeight / getMaxWidth /
     * getMaxHeight. */
    private class SizeLimitLayout extends FrameLayout {
        SizeLimitLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            widthMeasureSpec = limit(widthMeasureSpec, getPopupWidth(), getMaxWidth());
            heightMeasureSpec = limit(heightMeasureSpec, getPopupHeight(), getMaxHeight());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private int limit(int spec, int exact, int max) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (exact > 0) {
                return MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? exact : Math.min(exact, size),
                        MeasureSpec.EXACTLY);
            }
            if (max > 0) {
                if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                return MeasureSpec.makeMeasureSpec(Math.min(max, size), mode);
            }
            return spec;
        }
    }
}
